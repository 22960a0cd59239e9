/*
 * Maps one offer-package JSON object onto a Serializable model. The constructor walks a fixed list
 * of keys and hands each usable value to the matching public setter, which does any conversion.
 * The price becomes decimal text, createTime and updateTime become Date objects built from
 * millisecond longs, and the nested packageRoleCredits, existingSubscriptions and packageTypes
 * arrays and the period object become PackageRoleCreditDetail, IdAndMsisdn, PackageInfoTypeDetail
 * and Period instances. After construction the getters read the stored fields back and the public
 * setters can overwrite them; no state is shared between instances.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An offer package built from one JSON object. Every field is optional. A key is applied only when
 * has(key) holds and get(key).isJsonNull() is false. Otherwise the field keeps its default, so a missing key
 * and a key that fails that test look the same afterwards.
 */
public class OfferPackageInfo implements Serializable {
    private String id;
    private String name;
    private String price;
    /**
     * Primitive, so it reads 0 when creditCount was not applied; studentMaxAge behaves the same,
     * and hasStreamProperty and hasMobileStream read false.
     */
    private int creditCount;
    private boolean hasStreamProperty;
    /**
     * The wrapper-typed fields from here on (Boolean, Double, Integer, Long, String, List) stay
     * null when their key is not applied, so callers of getActive, getPremium and similar getters
     * must treat null as a third state besides true and false.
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

    /**
     * Declared below their accessors but filled the same way, by the last two blocks of the
     * constructor.
     */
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
     * Starts at 0L, unlike expireDate, so getEpinPackageEndDate can unbox it and return 0 when the
     * key is missing; the constructor stores only values from getAsLong here, and those are never
     * null.
     */
    Long epinPackageEndDate=0L;
    /**
     * Null until set; getExpireDate turns that null into 0, so a missing expireDate and an
     * explicit 0 look the same to callers.
     */
    Long expireDate;
    /**
     * Kept as the raw JSON string; unlike expireDate or createTime it is not converted to a number
     * or a Date.
     */
    String renevalDate;
    Integer maxNumberOfSubscriptions;
    Boolean multiSubEnabled;
    Boolean isMasterUser;
    List<IdAndMsisdn> existingSubscriptions;
    String packageGroup;
    Period period;
    /**
     * Built by setCreateTime and setUpdateTime from a long, which the Date constructor reads as
     * milliseconds since the epoch.
     */
    Date createTime;
    Date updateTime;
    List<PackageInfoTypeDetail> packageTypes;

    /**
     * Each value is converted with a Gson getAs call before its setter runs, and no block catches
     * exceptions, so a value of the wrong shape (for example an object under name or a non-array
     * under packageTypes) throws and no instance is returned. A null offerDetail fails at the
     * first has call.
     */
    public OfferPackageInfo(JsonObject offerDetail) {

        if (offerDetail.has("id")) {
            if (!offerDetail.get("id").isJsonNull()) {
                setId(offerDetail.get("id").getAsString());
            }
        }
        if (offerDetail.has("name")) {
            if (!offerDetail.get("name").isJsonNull()) {
                setName(offerDetail.get("name").getAsString());
            }
        }
        // The price is read as a double and stored as its decimal text: a JSON 10 becomes "10.0"
        // and 9.99 becomes "9.99", so whole amounts reach callers with a trailing .0.
        if (offerDetail.has("price")) {
            if (!offerDetail.get("price").isJsonNull()) {
                setPrice(String.valueOf(offerDetail.get("price").getAsDouble()));
            }
        }
        // The int is turned into text and the String overload of setCreditCount parses it back, so
        // the stored value equals the JSON integer: 5 becomes "5" and then 5 again.
        if (offerDetail.has("creditCount")) {
            if (!offerDetail.get("creditCount").isJsonNull()) {
                setCreditCount(String.valueOf(offerDetail.get("creditCount").getAsInt()));
            }
        }
        if (offerDetail.has("hasStreamProperty")) {
            if (!offerDetail.get("hasStreamProperty").isJsonNull()) {
                setHasStreamProperty(offerDetail.get("hasStreamProperty").getAsBoolean());
            }
        }
        if (offerDetail.has("isActive")) {
            if (!offerDetail.get("isActive").isJsonNull()) {
                setActive(offerDetail.get("isActive").getAsBoolean());
            }
        }
        // Hands the whole array to setPackageRoleCredits, which builds a new list with one
        // PackageRoleCreditDetail per element.
        if (offerDetail.has("packageRoleCredits")) {
            if (!offerDetail.get("packageRoleCredits").isJsonNull()) {
                setPackageRoleCredits(offerDetail.get("packageRoleCredits").getAsJsonArray());
            }
        }
        if (offerDetail.has("description")) {
            if (!offerDetail.get("description").isJsonNull()) {
                setDescription(offerDetail.get("description").getAsString());
            }
        }
        if (offerDetail.has("mobilePrice")) {
            if (!offerDetail.get("mobilePrice").isJsonNull()) {
                setMobilePrice(offerDetail.get("mobilePrice").getAsDouble());
            }
        }
        if (offerDetail.has("inAppPurchasePrice")) {
            if (!offerDetail.get("inAppPurchasePrice").isJsonNull()) {
                setInAppPurchasePrice(offerDetail.get("inAppPurchasePrice").getAsDouble());
            }
        }
        if (offerDetail.has("hasMobileStream")) {
            if (!offerDetail.get("hasMobileStream").isJsonNull()) {
                setHasMobileStream(offerDetail.get("hasMobileStream").getAsBoolean());
            }
        }
        if (offerDetail.has("isAllowedInternationalContentDownload")) {
            if (!offerDetail.get("isAllowedInternationalContentDownload").isJsonNull()) {
                setAllowedInternationalContentDownload(offerDetail.get("isAllowedInternationalContentDownload").getAsBoolean());
            }
        }
        if (offerDetail.has("saleSource")) {
            if (!offerDetail.get("saleSource").isJsonNull()) {
                setSaleSource(offerDetail.get("saleSource").getAsString());
            }
        }
        if (offerDetail.has("saleChannel")) {
            if (!offerDetail.get("saleChannel").isJsonNull()) {
                setSaleChannel(offerDetail.get("saleChannel").getAsString());
            }
        }
        if (offerDetail.has("studentCheckURL")) {
            if (!offerDetail.get("studentCheckURL").isJsonNull()) {
                setStudentCheckURL(offerDetail.get("studentCheckURL").getAsString());
            }
        }
        if (offerDetail.has("isStudent")) {
            if (!offerDetail.get("isStudent").isJsonNull()) {
                setStudent(offerDetail.get("isStudent").getAsBoolean());
            }
        }
        if (offerDetail.has("isPremium")) {
            if (!offerDetail.get("isPremium").isJsonNull()) {
                setPremium(offerDetail.get("isPremium").getAsBoolean());
            }
        }
        if (offerDetail.has("studentMaxAge")) {
            if (!offerDetail.get("studentMaxAge").isJsonNull()) {
                setStudentMaxAge(offerDetail.get("studentMaxAge").getAsInt());
            }
        }
        // getAsLong yields a primitive, which selects setExpireDate(long) and is boxed into the
        // Long field, so the field is non-null from here on.
        if (offerDetail.has("expireDate")) {
            if (!offerDetail.get("expireDate").isJsonNull()) {
                setExpireDate(offerDetail.get("expireDate").getAsLong());
            }
        }

        if (offerDetail.has("renevalDate")) {
            if (!offerDetail.get("renevalDate").isJsonNull()) {
                setRenevalDate(offerDetail.get("renevalDate").getAsString());
            }
        }
        if (offerDetail.has("maxNumberOfSubscriptions")) {
            if (!offerDetail.get("maxNumberOfSubscriptions").isJsonNull()) {
                setMaxNumberOfSubscriptions(offerDetail.get("maxNumberOfSubscriptions").getAsInt());
            }
        }
        if (offerDetail.has("multiSubEnabled")) {
            if (!offerDetail.get("multiSubEnabled").isJsonNull()) {
                setMultiSubEnabled(offerDetail.get("multiSubEnabled").getAsBoolean());
            }
        }
        if (offerDetail.has("isMasterUser")) {
            if (!offerDetail.get("isMasterUser").isJsonNull()) {
                setMasterUser(offerDetail.get("isMasterUser").getAsBoolean());
            }
        }
        // Resolves to the JsonArray overload of setExistingSubscriptions, not the List one.
        if (offerDetail.has("existingSubscriptions")) {
            if (!offerDetail.get("existingSubscriptions").isJsonNull()) {
                setExistingSubscriptions(offerDetail.get("existingSubscriptions").getAsJsonArray());
            }
        }
        if (offerDetail.has("packageGroup")) {
            if (!offerDetail.get("packageGroup").isJsonNull()) {
                setPackageGroup(offerDetail.get("packageGroup").getAsString());
            }
        }

        // A JSON object here goes through setPeriod(JsonObject), which wraps it in a new Period.
        if (offerDetail.has("period")) {
            if (!offerDetail.get("period").isJsonNull()) {
                setPeriod(offerDetail.get("period").getAsJsonObject());
            }
        }
        // createTime and updateTime must be numeric millisecond values; each becomes a Date
        // through its setter.
        if (offerDetail.has("createTime")) {
            if (!offerDetail.get("createTime").isJsonNull()) {
                setCreateTime(offerDetail.get("createTime").getAsLong());
            }
        }
        if (offerDetail.has("updateTime")) {
            if (!offerDetail.get("updateTime").isJsonNull()) {
                setUpdateTime(offerDetail.get("updateTime").getAsLong());
            }
        }

        if (offerDetail.has("epinPackageEndDate")) {
            if (!offerDetail.get("epinPackageEndDate").isJsonNull()) {
                setEpinPackageEndDate(offerDetail.get("epinPackageEndDate").getAsLong());
            }
        }

        if (offerDetail.has("packageTypes")) {
            if (!offerDetail.get("packageTypes").isJsonNull()) {
                setPackageTypes(offerDetail.get("packageTypes").getAsJsonArray());
            }
        }
        // The four cosmos ids are plain strings; no block depends on another, so the order of
        // these blocks has no effect on the result.
        if (offerDetail.has("cosmosPromotionPackageId")) {
            if (!offerDetail.get("cosmosPromotionPackageId").isJsonNull()) {
                setCosmosPromotionPackageId(offerDetail.get("cosmosPromotionPackageId").getAsString());
            }
        }
        if (offerDetail.has("cosmosPromotionAddOnId")) {
            if (!offerDetail.get("cosmosPromotionAddOnId").isJsonNull()) {
                setCosmosPromotionAddOnId(offerDetail.get("cosmosPromotionAddOnId").getAsString());
            }
        }
        if (offerDetail.has("cosmosXDSLPackageId")) {
            if (!offerDetail.get("cosmosXDSLPackageId").isJsonNull()) {
                setCosmosXDSLPackageId(offerDetail.get("cosmosXDSLPackageId").getAsString());
            }
        }
        if (offerDetail.has("cosmosXDSLAddOnId")) {
            if (!offerDetail.get("cosmosXDSLAddOnId").isJsonNull()) {
                setCosmosXDSLAddOnId(offerDetail.get("cosmosXDSLAddOnId").getAsString());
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

    /**
     * Unboxes the Long field. It returns 0 for a missing key because the field starts at 0L, but a
     * null passed to setEpinPackageEndDate would make this call throw NullPointerException.
     */
    public long getEpinPackageEndDate() {
        return epinPackageEndDate;
    }

    public List<IdAndMsisdn> getExistingSubscriptions() {
        return existingSubscriptions;
    }

    /**
     * Maps the null left by a missing key to 0L and returns any stored value unchanged, so callers
     * always get a primitive.
     */
    public long getExpireDate() {
        return expireDate == null ? 0L : expireDate;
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

    /**
     * getStudent and isStudent both return the same isStudent field, including its null state.
     */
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
     * The Long argument is unboxed for the Date constructor, so passing null throws
     * NullPointerException; the constructor only calls this with a value from getAsLong.
     */
    public void setCreateTime(Long createTime) {
        this.createTime=new Date(createTime);
    }

    /**
     * Parses decimal integer text; input such as "5.0" throws NumberFormatException. The
     * constructor always passes String.valueOf of an int, which parses back to the same number.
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
     * Builds a fresh list with one IdAndMsisdn per array element, in array order, and replaces any
     * earlier list; an empty array gives an empty list rather than null. Every element must be a
     * JSON object, since getAsJsonObject throws IllegalStateException for anything else.
     */
    public void setExistingSubscriptions(JsonArray package_info_type_details) {
        List<IdAndMsisdn> package_info_type_detailList = new ArrayList<>();
        for (int i = 0; i < package_info_type_details.size(); i++) {
            IdAndMsisdn package_info_type_detail = new IdAndMsisdn(package_info_type_details.get(i).getAsJsonObject());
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
     * Same pattern as setExistingSubscriptions: a new list with one PackageRoleCreditDetail per
     * object element, replacing any previous list.
     */
    public void setPackageRoleCredits(JsonArray package_info_role_credit_details) {
        List<PackageRoleCreditDetail> package_roles_credits = new ArrayList<>();
        for (int i = 0; i < package_info_role_credit_details.size(); i++) {
            PackageRoleCreditDetail package_info_role_credit_detail = new PackageRoleCreditDetail(package_info_role_credit_details.get(i).getAsJsonObject());
            package_roles_credits.add(package_info_role_credit_detail);
        }
        this.packageRoleCredits = package_roles_credits;
    }

    /**
     * Same pattern again for PackageInfoTypeDetail; for example, a three-element array yields a
     * three-entry list in the same order.
     */
    public void setPackageTypes(JsonArray package_info_type_details) {
        List<PackageInfoTypeDetail> package_info_type_detailList = new ArrayList<>();
        for (int i = 0; i < package_info_type_details.size(); i++) {
            PackageInfoTypeDetail package_info_type_detail = new PackageInfoTypeDetail(package_info_type_details.get(i).getAsJsonObject());
            package_info_type_detailList.add(package_info_type_detail);
        }
        this.packageTypes = package_info_type_detailList;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * Builds a new Period from the object on every call, while the Period(Period) overload stores
     * the given instance as is.
     */
    public void setPeriod(JsonObject period) {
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

    /**
     * Same as setCreateTime: the argument is unboxed, so null throws, and the long is read as
     * epoch milliseconds.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime=new Date(updateTime);
    }
}
