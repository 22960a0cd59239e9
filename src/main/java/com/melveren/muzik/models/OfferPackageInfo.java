package com.melveren.muzik.models;

import com.google.gson.g_2;
import com.google.gson.j_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An offer package built from one JSON object. Every field is optional. A key is applied only when
 * t(key) holds and q(key).j() is false. Otherwise the field keeps its default, so a missing key
 * and a key that fails that test look the same afterwards.
 */
public class OfferPackageInfo {
    private String id;
    private String name;
    private String price;
    /**
     * Primitive fields (creditCount, the has* flags, studentMaxAge) read 0 or false when their key
     * is skipped. Absence therefore cannot be told apart from a real 0 or false.
     */
    private int creditCount;
    private boolean hasStreamProperty;
    /**
     * Boxed flags stay null when skipped. This lets callers tell an unset flag from an explicit
     * false.
     */
    Boolean isActive;
    List<PackageRoleCreditDetail> packageRoleCredits;
    String description;
    Double mobilePrice;
    Double inAppPurchasePrice;
    boolean hasMobileStream;
    Boolean isAllowedInternationalContentDownload;
    String saleSource;
    String cosmosPromotionPackageId;
    String cosmosPromotionAddOnId;

    public String getCosmosXDSLPackageId() {
        return cosmosXDSLPackageId;
    }

    public void setCosmosXDSLPackageId(String cosmosXDSLPackageId) {
        this.cosmosXDSLPackageId = cosmosXDSLPackageId;
    }

    public String getCosmosXDSLAddOnId() {
        return cosmosXDSLAddOnId;
    }

    public void setCosmosXDSLAddOnId(String cosmosXDSLAddOnId) {
        this.cosmosXDSLAddOnId = cosmosXDSLAddOnId;
    }

    String cosmosXDSLPackageId;
    String cosmosXDSLAddOnId;
    public String getCosmosPromotionPackageId() {
        return cosmosPromotionPackageId;
    }

    public void setCosmosPromotionPackageId(String cosmosPromotionPackageId) {
        this.cosmosPromotionPackageId = cosmosPromotionPackageId;
    }

    public String getCosmosPromotionAddOnId() {
        return cosmosPromotionAddOnId;
    }

    public void setCosmosPromotionAddOnId(String cosmosPromotionAddOnId) {
        this.cosmosPromotionAddOnId = cosmosPromotionAddOnId;
    }

    String saleChannel;
    String studentCheckURL;
    Boolean isStudent;
    Boolean isPremium;
    int studentMaxAge;
    /**
     * Starts at 0 so that getEpinPackageEndDate returns 0 when the key is skipped, instead of
     * unboxing null.
     */
    Long epinPackageEndDate=0L;
    Long expireDate;
    String renevalDate;
    Integer maxNumberOfSubscriptions;
    Boolean multiSubEnabled;
    Boolean isMasterUser;
    List<IdAndMsisdn> existingSubscriptions;
    String packageGroup;
    Period period;
    Date createTime;
    Date updateTime;
    List<PackageInfoTypeDetail> packageTypes;

    /**
     * The keys are independent of each other, so the order of these blocks does not matter. Each
     * block writes only its own field.
     */
    public OfferPackageInfo(j_2 offerDetail) {

        if (offerDetail.t("id")) {
            if (!offerDetail.q("id").j()) {
                setId(offerDetail.q("id").h());
            }
        }
        if (offerDetail.t("name")) {
            if (!offerDetail.q("name").j()) {
                setName(offerDetail.q("name").h());
            }
        }
        if (offerDetail.t("price")) {
            if (!offerDetail.q("price").j()) {
                // The price is kept as the text of a double. A JSON 10 becomes "10.0" and 9.9
                // stays "9.9", so compare it as a number, not as a string.
                setPrice(String.valueOf(offerDetail.q("price").b()));
            }
        }
        if (offerDetail.t("creditCount")) {
            if (!offerDetail.q("creditCount").j()) {
                // The int is turned into text and parsed back through setCreditCount(String), so
                // the stored value is unchanged: 5 becomes "5" and then 5 again.
                setCreditCount(String.valueOf(offerDetail.q("creditCount").c()));
            }
        }
        if (offerDetail.t("hasStreamProperty")) {
            if (!offerDetail.q("hasStreamProperty").j()) {
                setHasStreamProperty(offerDetail.q("hasStreamProperty").a());
            }
        }
        if (offerDetail.t("isActive")) {
            if (!offerDetail.q("isActive").j()) {
                setActive(offerDetail.q("isActive").a());
            }
        }
        if (offerDetail.t("packageRoleCredits")) {
            if (!offerDetail.q("packageRoleCredits").j()) {
                setPackageRoleCredits(offerDetail.q("packageRoleCredits").d());
            }
        }
        if (offerDetail.t("description")) {
            if (!offerDetail.q("description").j()) {
                setDescription(offerDetail.q("description").h());
            }
        }
        if (offerDetail.t("mobilePrice")) {
            if (!offerDetail.q("mobilePrice").j()) {
                setMobilePrice(offerDetail.q("mobilePrice").b());
            }
        }
        if (offerDetail.t("inAppPurchasePrice")) {
            if (!offerDetail.q("inAppPurchasePrice").j()) {
                setInAppPurchasePrice(offerDetail.q("inAppPurchasePrice").b());
            }
        }
        if (offerDetail.t("hasMobileStream")) {
            if (!offerDetail.q("hasMobileStream").j()) {
                setHasMobileStream(offerDetail.q("hasMobileStream").a());
            }
        }
        if (offerDetail.t("isAllowedInternationalContentDownload")) {
            if (!offerDetail.q("isAllowedInternationalContentDownload").j()) {
                setAllowedInternationalContentDownload(offerDetail.q("isAllowedInternationalContentDownload").a());
            }
        }
        if (offerDetail.t("saleSource")) {
            if (!offerDetail.q("saleSource").j()) {
                setSaleSource(offerDetail.q("saleSource").h());
            }
        }
        if (offerDetail.t("saleChannel")) {
            if (!offerDetail.q("saleChannel").j()) {
                setSaleChannel(offerDetail.q("saleChannel").h());
            }
        }
        if (offerDetail.t("studentCheckURL")) {
            if (!offerDetail.q("studentCheckURL").j()) {
                setStudentCheckURL(offerDetail.q("studentCheckURL").h());
            }
        }
        if (offerDetail.t("isStudent")) {
            if (!offerDetail.q("isStudent").j()) {
                setStudent(offerDetail.q("isStudent").a());
            }
        }
        if (offerDetail.t("isPremium")) {
            if (!offerDetail.q("isPremium").j()) {
                setPremium(offerDetail.q("isPremium").a());
            }
        }
        if (offerDetail.t("studentMaxAge")) {
            if (!offerDetail.q("studentMaxAge").j()) {
                setStudentMaxAge(offerDetail.q("studentMaxAge").c());
            }
        }
        if (offerDetail.t("expireDate")) {
            if (!offerDetail.q("expireDate").j()) {
                setExpireDate(offerDetail.q("expireDate").g());
            }
        }

        if (offerDetail.t("renevalDate")) {
            if (!offerDetail.q("renevalDate").j()) {
                setRenevalDate(offerDetail.q("renevalDate").h());
            }
        }
        if (offerDetail.t("maxNumberOfSubscriptions")) {
            if (!offerDetail.q("maxNumberOfSubscriptions").j()) {
                setMaxNumberOfSubscriptions(offerDetail.q("maxNumberOfSubscriptions").c());
            }
        }
        if (offerDetail.t("multiSubEnabled")) {
            if (!offerDetail.q("multiSubEnabled").j()) {
                setMultiSubEnabled(offerDetail.q("multiSubEnabled").a());
            }
        }
        if (offerDetail.t("isMasterUser")) {
            if (!offerDetail.q("isMasterUser").j()) {
                setMasterUser(offerDetail.q("isMasterUser").a());
            }
        }
        if (offerDetail.t("existingSubscriptions")) {
            if (!offerDetail.q("existingSubscriptions").j()) {
                setExistingSubscriptions(offerDetail.q("existingSubscriptions").d());
            }
        }
        if (offerDetail.t("packageGroup")) {
            if (!offerDetail.q("packageGroup").j()) {
                setPackageGroup(offerDetail.q("packageGroup").h());
            }
        }

        if (offerDetail.t("period")) {
            if (!offerDetail.q("period").j()) {
                setPeriod(offerDetail.q("period").e());
            }
        }
        if (offerDetail.t("createTime")) {
            if (!offerDetail.q("createTime").j()) {
                // setCreateTime takes this number as milliseconds since the epoch. updateTime
                // below is handled the same way.
                setCreateTime(offerDetail.q("createTime").g());
            }
        }
        if (offerDetail.t("updateTime")) {
            if (!offerDetail.q("updateTime").j()) {
                setUpdateTime(offerDetail.q("updateTime").g());
            }
        }

        if (offerDetail.t("epinPackageEndDate")) {
            if (!offerDetail.q("epinPackageEndDate").j()) {
                setEpinPackageEndDate(offerDetail.q("epinPackageEndDate").g());
            }
        }

        if (offerDetail.t("packageTypes")) {
            if (!offerDetail.q("packageTypes").j()) {
                setPackageTypes(offerDetail.q("packageTypes").d());
            }
        }
        if (offerDetail.t("cosmosPromotionPackageId")) {
            if (!offerDetail.q("cosmosPromotionPackageId").j()) {
                setCosmosPromotionPackageId(offerDetail.q("cosmosPromotionPackageId").h());
            }
        }
        if (offerDetail.t("cosmosPromotionAddOnId")) {
            if (!offerDetail.q("cosmosPromotionAddOnId").j()) {
                setCosmosPromotionAddOnId(offerDetail.q("cosmosPromotionAddOnId").h());
            }
        }
        if (offerDetail.t("cosmosXDSLPackageId")) {
            if (!offerDetail.q("cosmosXDSLPackageId").j()) {
                setCosmosXDSLPackageId(offerDetail.q("cosmosXDSLPackageId").h());
            }
        }
        if (offerDetail.t("cosmosXDSLAddOnId")) {
            if (!offerDetail.q("cosmosXDSLAddOnId").j()) {
                setCosmosXDSLAddOnId(offerDetail.q("cosmosXDSLAddOnId").h());
            }
        }
    }

    public Boolean getActive() {
        return isActive;
    }

    public Boolean getAllowedInternationalContentDownload() {
        return isAllowedInternationalContentDownload;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public String getDescription() {
        return description;
    }

    public long getEpinPackageEndDate() {
        return epinPackageEndDate;
    }

    public List<IdAndMsisdn> getExistingSubscriptions() {
        return existingSubscriptions;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getId() {
        return id;
    }

    public Double getInAppPurchasePrice() {
        return inAppPurchasePrice;
    }

    public Integer getMaxNumberOfSubscriptions() {
        return maxNumberOfSubscriptions;
    }

    public Double getMobilePrice() {
        return mobilePrice;
    }

    public Boolean getMultiSubEnabled() {
        return multiSubEnabled;
    }

    public String getName() {
        return name;
    }

    public String getPackageGroup() {
        return packageGroup;
    }

    public List<PackageRoleCreditDetail> getPackageRoleCredits() {
        return packageRoleCredits;
    }

    public List<PackageInfoTypeDetail> getPackageTypes() {
        return packageTypes;
    }

    public Period getPeriod() {
        return period;
    }

    public Boolean getPremium() {
        return isPremium;
    }

    public String getPrice() {
        return price;
    }

    public String getRenevalDate() {
        return renevalDate;
    }

    public String getSaleChannel() {
        return saleChannel;
    }

    public String getSaleSource() {
        return saleSource;
    }

    public Boolean getStudent() {
        return isStudent;
    }

    public String getStudentCheckURL() {
        return studentCheckURL;
    }

    public int getStudentMaxAge() {
        return studentMaxAge;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public boolean isHasMobileStream() {
        return hasMobileStream;
    }

    public boolean isHasStreamProperty() {
        return hasStreamProperty;
    }

    public Boolean isMasterUser() {
        return isMasterUser;
    }

    /**
     * Returns the same field as getStudent.
     */
    public Boolean isStudent() {
        return isStudent;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAllowedInternationalContentDownload(Boolean allowedInternationalContentDownload) {
        isAllowedInternationalContentDownload = allowedInternationalContentDownload;
    }

    /**
     * Wraps epoch milliseconds in a new Date. A value of 0 gives the epoch itself.
     */
    public void setCreateTime(Long createTime) {
        this.createTime=new Date(createTime);
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a plain integer, such as
     * "5.0" or "".
     */
    public void setCreditCount(String creditCount) {
        this.creditCount = Integer.parseInt(creditCount);
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEpinPackageEndDate(Long epinPackageEndDate) {
        this.epinPackageEndDate = epinPackageEndDate;
    }

    public void setExistingSubscriptions(List<IdAndMsisdn> existingSubscriptions) {
        this.existingSubscriptions = existingSubscriptions;
    }

    /**
     * Builds one IdAndMsisdn per array element, in array order, and replaces the whole list. An
     * empty array leaves an empty list, not null.
     */
    public void setExistingSubscriptions(g_2 package_info_type_details) {
        List<IdAndMsisdn> package_info_type_detailList = new ArrayList<>();
        for (int i = 0; i < package_info_type_details.size(); i++) {
            IdAndMsisdn package_info_type_detail = new IdAndMsisdn(package_info_type_details.p(i).e());
            package_info_type_detailList.add(package_info_type_detail);
        }
        this.existingSubscriptions = package_info_type_detailList;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setHasMobileStream(boolean hasMobileStream) {
        this.hasMobileStream = hasMobileStream;
    }

    public void setHasStreamProperty(boolean hasStreamProperty) {
        this.hasStreamProperty = hasStreamProperty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInAppPurchasePrice(Double inAppPurchasePrice) {
        this.inAppPurchasePrice = inAppPurchasePrice;
    }

    public void setMasterUser(Boolean masterUser) {
        isMasterUser = masterUser;
    }

    public void setMaxNumberOfSubscriptions(Integer maxNumberOfSubscriptions) {
        this.maxNumberOfSubscriptions = maxNumberOfSubscriptions;
    }

    public void setMobilePrice(Double mobilePrice) {
        this.mobilePrice = mobilePrice;
    }

    public void setMultiSubEnabled(Boolean multiSubEnabled) {
        this.multiSubEnabled = multiSubEnabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageGroup(String packageGroup) {
        this.packageGroup = packageGroup;
    }

    /**
     * One PackageRoleCreditDetail per element, in array order. The previous list is replaced
     * rather than extended.
     */
    public void setPackageRoleCredits(g_2 package_info_role_credit_details) {
        List<PackageRoleCreditDetail> package_roles_credits = new ArrayList<>();
        for (int i = 0; i < package_info_role_credit_details.size(); i++) {
            PackageRoleCreditDetail package_info_role_credit_detail = new PackageRoleCreditDetail(package_info_role_credit_details.p(i).e());
            package_roles_credits.add(package_info_role_credit_detail);
        }
        this.packageRoleCredits = package_roles_credits;
    }

    /**
     * One PackageInfoTypeDetail per element, in array order. The old list is replaced, and an
     * empty array gives an empty list.
     */
    public void setPackageTypes(g_2 package_info_type_details) {
        List<PackageInfoTypeDetail> package_info_type_detailList = new ArrayList<>();
        for (int i = 0; i < package_info_type_details.size(); i++) {
            PackageInfoTypeDetail package_info_type_detail = new PackageInfoTypeDetail(package_info_type_details.p(i).e());
            package_info_type_detailList.add(package_info_type_detail);
        }
        this.packageTypes = package_info_type_detailList;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * This is the overload the constructor uses. It builds a new Period from the nested object and
     * replaces any earlier one.
     */
    public void setPeriod(j_2 period) {
        this.period = new Period(period);
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenevalDate(String renevalDate) {
        this.renevalDate = renevalDate;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public void setSaleSource(String saleSource) {
        this.saleSource = saleSource;
    }

    public void setStudent(Boolean student) {
        isStudent = student;
    }

    public void setStudentCheckURL(String studentCheckURL) {
        this.studentCheckURL = studentCheckURL;
    }

    public void setStudentMaxAge(int studentMaxAge) {
        this.studentMaxAge = studentMaxAge;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime=new Date(updateTime);
    }
}
