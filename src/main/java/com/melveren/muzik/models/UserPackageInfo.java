/*
 * Holds one subscription package parsed from a Gson JsonObject. The constructor reads each known
 * key only when it is present and not JSON null, and passes the value to a matching setter.
 * Scalars are stored directly. A few flags arrive as text and become booleans by comparison with
 * "true". The three arrays and the period object become lists or objects of helper types, each
 * built from its own JSON object. Keys that are absent leave fields at their defaults, and the
 * no-argument constructor starts with empty lists that setters then fill.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserPackageInfo {

    /**
     * Fields have package access, so classes in this package can read and write them without going
     * through the setters.
     */
    String name;
    String id;
    /**
     * Primitive flags such as this read false when their key is missing, which cannot be told
     * apart from an explicit false.
     */
    boolean hasStreamProperty;
    /**
     * Boxed Long, so an absent key leaves it null; the long getters unbox it, so they need a value
     * to have been set first.
     */
    Long expireDate;
    Long createTime;
    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    String renevalDate;
    String saleChannel;
    boolean isAllowedInternationalContentDownload;
    boolean isPremium;
    /**
     * The Boolean fields stay null when their key is missing or JSON null, giving three states:
     * true, false and not sent.
     */
    Boolean isActive;
    Boolean hasMobileStream;
    Boolean isStudent;
    Boolean multiSubEnabled;
    Boolean isMasterUser;

    String packageGroup;
    String description, saleSource, studentCheckURL;
    Double mobilePrice, inAppPurchasePrice;
    /**
     * Stays 0 when maxNumberOfSubscriptions is not in the JSON, the same as an explicit 0.
     */
    int maxNumberOfSubscriptions;
    /**
     * Stays null unless a non-null period object was present or setPeriod was called.
     */
    Period period;

    String cosmosPromotionPackageId;
    String cosmosPromotionAddOnId;
    String cosmosXDSLPackageId;
    String cosmosXDSLAddOnId;

    /**
     * The lists start empty so their getters never return null, even when the matching array key
     * is absent; the JSON setters swap in a new list rather than appending.
     */
    List<PackageRoleCreditDetail> packageRoleCredits = new ArrayList<>();
    List<IdAndMsisdn> existingSubscriptions = new ArrayList<>();
    List<PackageInfoTypeDetail> packageTypes = new ArrayList<>();


    /**
     * Each block checks has() and isJsonNull() first because Gson's getAs calls throw on a
     * JsonNull. A present key of the wrong kind, such as an object where a string is expected,
     * still throws from its getAs call and aborts construction, and the exception reaches the
     * caller.
     */
    public UserPackageInfo(JsonObject userThPackageInfo) {
        if (userThPackageInfo.has("id") && !userThPackageInfo.get("id").isJsonNull()) {
            setId(userThPackageInfo.get("id").getAsString());
        }
        if (userThPackageInfo.has("name") && !userThPackageInfo.get("name").isJsonNull()) {
            setName(userThPackageInfo.get("name").getAsString());
        }
        if (userThPackageInfo.has("hasStreamProperty") && !userThPackageInfo.get("hasStreamProperty").isJsonNull()) {
            // getAsString turns a JSON boolean true into the text "true", so both true and "true"
            // end up true in the String setter; "TRUE", "1" or "yes" give false.
            setHasStreamProperty(userThPackageInfo.get("hasStreamProperty").getAsString());
        }
        if (userThPackageInfo.has("expireDate") && !userThPackageInfo.get("expireDate").isJsonNull()) {
            setExpireDate(userThPackageInfo.get("expireDate").getAsLong());
        }
        if (userThPackageInfo.has("createTime") && !userThPackageInfo.get("createTime").isJsonNull()) {
            setCreateTime(userThPackageInfo.get("createTime").getAsLong());
        }
        if (userThPackageInfo.has("renevalDate") && !userThPackageInfo.get("renevalDate").isJsonNull()) {
            setRenevalDate(userThPackageInfo.get("renevalDate").getAsString());
        }
        if (userThPackageInfo.has("saleChannel") && !userThPackageInfo.get("saleChannel").isJsonNull()) {
            setSaleChannel(userThPackageInfo.get("saleChannel").getAsString());
        }
        if (userThPackageInfo.has("isAllowedInternationalContentDownload") && !userThPackageInfo.get("isAllowedInternationalContentDownload").isJsonNull()) {
            // Goes through the String overload, so only the exact text "true" (or JSON true) sets
            // the flag; the boolean setter setAllowedInternationalContentDownload is not used
            // here.
            setIsAllowedInternationalContentDownload(userThPackageInfo.get("isAllowedInternationalContentDownload").getAsString());
        }
        if (userThPackageInfo.has("isPremium") && !userThPackageInfo.get("isPremium").isJsonNull()) {
            setPremium(userThPackageInfo.get("isPremium").getAsString());
        }
        if (userThPackageInfo.has("isActive") && !userThPackageInfo.get("isActive").isJsonNull()) {
            // These five keys use getAsBoolean and the Boolean setters, unlike the text-compared
            // flags above; a JSON string here is parsed with Boolean.parseBoolean, so "TRUE"
            // counts as true.
            setActive(userThPackageInfo.get("isActive").getAsBoolean());
        }
        if (userThPackageInfo.has("hasMobileStream") && !userThPackageInfo.get("hasMobileStream").isJsonNull()) {
            setHasMobileStream(userThPackageInfo.get("hasMobileStream").getAsBoolean());
        }
        if (userThPackageInfo.has("isStudent") && !userThPackageInfo.get("isStudent").isJsonNull()) {
            setStudent(userThPackageInfo.get("isStudent").getAsBoolean());
        }
        if (userThPackageInfo.has("multiSubEnabled") && !userThPackageInfo.get("multiSubEnabled").isJsonNull()) {
            setMultiSubEnabled(userThPackageInfo.get("multiSubEnabled").getAsBoolean());
        }
        if (userThPackageInfo.has("isMasterUser") && !userThPackageInfo.get("isMasterUser").isJsonNull()) {
            setMasterUser(userThPackageInfo.get("isMasterUser").getAsBoolean());
        }
        if (userThPackageInfo.has("packageRoleCredits") && !userThPackageInfo.get("packageRoleCredits").isJsonNull()) {
            // Every element of this array must be a JSON object; a string or number element makes
            // getAsJsonObject throw inside the setter and stops the constructor.
            setPackageRoleCredits(userThPackageInfo.get("packageRoleCredits").getAsJsonArray());
        }
        if (userThPackageInfo.has("existingSubscriptions") && !userThPackageInfo.get("existingSubscriptions").isJsonNull()) {
            setExistingSubscriptions(userThPackageInfo.get("existingSubscriptions").getAsJsonArray());
        }
        if (userThPackageInfo.has("packageTypes") && !userThPackageInfo.get("packageTypes").isJsonNull()) {
            setPackageTypes(userThPackageInfo.get("packageTypes").getAsJsonArray());
        }
        if (userThPackageInfo.has("packageGroup") && !userThPackageInfo.get("packageGroup").isJsonNull()) {
            setPackageGroup(userThPackageInfo.get("packageGroup").getAsString());
        }
        if (userThPackageInfo.has("period") && !userThPackageInfo.get("period").isJsonNull()) {
            // Must be a JSON object; Period builds itself from it, and a non-object value throws
            // here.
            setPeriod(userThPackageInfo.get("period").getAsJsonObject());
        }

        if (userThPackageInfo.has("description") && !userThPackageInfo.get("description").isJsonNull()) {
            setDescription(userThPackageInfo.get("description").getAsString());
        }
        if (userThPackageInfo.has("saleSource") && !userThPackageInfo.get("saleSource").isJsonNull()) {
            setSaleSource(userThPackageInfo.get("saleSource").getAsString());
        }
        if (userThPackageInfo.has("studentCheckURL") && !userThPackageInfo.get("studentCheckURL").isJsonNull()) {
            setStudentCheckURL(userThPackageInfo.get("studentCheckURL").getAsString());
        }

        if (userThPackageInfo.has("mobilePrice") && !userThPackageInfo.get("mobilePrice").isJsonNull()) {
            // Prices stay null, not 0.0, when missing or JSON null, so callers must check before
            // unboxing.
            setMobilePrice(userThPackageInfo.get("mobilePrice").getAsDouble());
        }

        if (userThPackageInfo.has("inAppPurchasePrice") && !userThPackageInfo.get("inAppPurchasePrice").isJsonNull()) {
            setInAppPurchasePrice(userThPackageInfo.get("inAppPurchasePrice").getAsDouble());
        }
        if (userThPackageInfo.has("maxNumberOfSubscriptions") && !userThPackageInfo.get("maxNumberOfSubscriptions").isJsonNull()) {
            setMaxNumberOfSubscriptions(userThPackageInfo.get("maxNumberOfSubscriptions").getAsInt());
        }

        if (userThPackageInfo.has("cosmosPromotionPackageId") && !userThPackageInfo.get("cosmosPromotionPackageId").isJsonNull()) {
            setCosmosPromotionPackageId(userThPackageInfo.get("cosmosPromotionPackageId").getAsString());
        }
        if (userThPackageInfo.has("cosmosPromotionAddOnId") && !userThPackageInfo.get("cosmosPromotionAddOnId").isJsonNull()) {
            setCosmosPromotionAddOnId(userThPackageInfo.get("cosmosPromotionAddOnId").getAsString());
        }
        if (userThPackageInfo.has("cosmosXDSLPackageId") && !userThPackageInfo.get("cosmosXDSLPackageId").isJsonNull()) {
            setCosmosXDSLPackageId(userThPackageInfo.get("cosmosXDSLPackageId").getAsString());
        }
        if (userThPackageInfo.has("cosmosXDSLAddOnId") && !userThPackageInfo.get("cosmosXDSLAddOnId").isJsonNull()) {
            setCosmosXDSLAddOnId(userThPackageInfo.get("cosmosXDSLAddOnId").getAsString());
        }

    }


    public Boolean getActive() {
        return isActive;
    }

    public String getCosmosPromotionAddOnId() {
        return cosmosPromotionAddOnId;
    }

    public String getCosmosPromotionPackageId() {
        return cosmosPromotionPackageId;
    }

    public String getCosmosXDSLAddOnId() {
        return cosmosXDSLAddOnId;
    }

    public String getCosmosXDSLPackageId() {
        return cosmosXDSLPackageId;
    }

    /**
     * Call only after createTime has been set, by the JSON key or setCreateTime, since unboxing a
     * null Long throws NullPointerException.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list, not a copy, so additions or removals by a caller show up in this
     * object.
     */
    public List<IdAndMsisdn> getExistingSubscriptions() {
        return existingSubscriptions;
    }

    /**
     * Same precondition as getCreateTime: expireDate must have been set, or unboxing the null Long
     * throws NullPointerException.
     */
    public long getExpireDate() {
        return expireDate;
    }

    public Boolean getHasMobileStream() {
        return hasMobileStream;
    }

    public String getId() {
        return id;
    }

    public Double getInAppPurchasePrice() {
        return inAppPurchasePrice;
    }

    public Boolean getMasterUser() {
        return isMasterUser;
    }

    public int getMaxNumberOfSubscriptions() {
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

    /**
     * Returns false for an explicit false and for a missing key alike.
     */
    public boolean isAllowedInternationalContentDownload() {
        return isAllowedInternationalContentDownload;
    }

    public boolean isHasStreamProperty() {
        return hasStreamProperty;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Boolean counterpart of setIsAllowedInternationalContentDownload(String); this one stores the
     * value as given, with no text comparison.
     */
    public void setAllowedInternationalContentDownload(boolean allowedInternationalContentDownload) {
        isAllowedInternationalContentDownload = allowedInternationalContentDownload;
    }

    public void setCosmosPromotionAddOnId(String cosmosPromotionAddOnId) {
        this.cosmosPromotionAddOnId = cosmosPromotionAddOnId;
    }

    public void setCosmosPromotionPackageId(String cosmosPromotionPackageId) {
        this.cosmosPromotionPackageId = cosmosPromotionPackageId;
    }

    public void setCosmosXDSLAddOnId(String cosmosXDSLAddOnId) {
        this.cosmosXDSLAddOnId = cosmosXDSLAddOnId;
    }

    public void setCosmosXDSLPackageId(String cosmosXDSLPackageId) {
        this.cosmosXDSLPackageId = cosmosXDSLPackageId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Discards the previous list and builds a new one with one IdAndMsisdn per element, in array
     * order; an empty array leaves an empty list. References taken earlier through the getter
     * still point to the old list and do not see the new entries.
     */
    public void setExistingSubscriptions(JsonArray existingSubscriptions) {

        this.existingSubscriptions = new ArrayList<>();

        for (int i = 0; i < existingSubscriptions.size(); i++) {
            JsonObject ess = existingSubscriptions.get(i).getAsJsonObject();
            IdAndMsisdn idAndMsisdn = new IdAndMsisdn(ess);

            this.existingSubscriptions.add(idAndMsisdn);
        }

    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setHasMobileStream(Boolean hasMobileStream) {
        this.hasMobileStream = hasMobileStream;
    }

    /**
     * String overload used by the constructor: only the exact, case-sensitive "true" yields true.
     * A null argument throws NullPointerException, which the constructor avoids by checking
     * isJsonNull first.
     */
    public void setHasStreamProperty(String hasStreamProperty) {
        this.hasStreamProperty = hasStreamProperty.equals("true");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInAppPurchasePrice(Double inAppPurchasePrice) {
        this.inAppPurchasePrice = inAppPurchasePrice;
    }

    /**
     * Same exact-match rule as setHasStreamProperty(String): "true" gives true, and "True" or "1"
     * give false.
     */
    public void setIsAllowedInternationalContentDownload(String isAllowedInternationalContentDownload) {
        this.isAllowedInternationalContentDownload = isAllowedInternationalContentDownload.equals("true");
    }

    public void setMasterUser(Boolean masterUser) {
        isMasterUser = masterUser;
    }

    public void setMaxNumberOfSubscriptions(int maxNumberOfSubscriptions) {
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
     * Same replace-and-rebuild pattern as setExistingSubscriptions, with one
     * PackageRoleCreditDetail per array element in order.
     */
    public void setPackageRoleCredits(JsonArray packageRoleCredits) {

        this.packageRoleCredits = new ArrayList<>();

        for (int i = 0; i < packageRoleCredits.size(); i++) {
            JsonObject prc = packageRoleCredits.get(i).getAsJsonObject();
            PackageRoleCreditDetail packageRoleCreditDetail = new PackageRoleCreditDetail(prc);

            this.packageRoleCredits.add(packageRoleCreditDetail);
        }

    }

    /**
     * Same replace-and-rebuild pattern, with one PackageInfoTypeDetail per array element in order.
     */
    public void setPackageTypes(JsonArray packageTypes) {

        this.packageTypes = new ArrayList<>();

        for (int i = 0; i < packageTypes.size(); i++) {
            JsonObject pt = packageTypes.get(i).getAsJsonObject();
            PackageInfoTypeDetail packageInfoTypeDetail = new PackageInfoTypeDetail(pt);

            this.packageTypes.add(packageInfoTypeDetail);
        }

    }

    /**
     * Builds a new Period from the object on each call, replacing any earlier one.
     */
    public void setPeriod(JsonObject period) {
        this.period = new Period(period);
    }

    /**
     * Text form of the premium flag: "true" sets it, while "false", "yes" or "" clear it.
     */
    public void setPremium(String premium) {
        this.isPremium = premium.equals("true");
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

    /**
     * Shares its name with the String version: a String argument picks the parsing overload, and a
     * boolean picks this one, which stores the value directly.
     */
    public void setHasStreamProperty(boolean hasStreamProperty) {
        this.hasStreamProperty = hasStreamProperty;
    }

    /**
     * Boolean overload of setPremium, storing the value with no text comparison.
     */
    public void setPremium(boolean premium) {
        this.isPremium = premium;
    }

    /**
     * Leaves every scalar at its default (null, false or 0) and the three lists empty, for filling
     * through setters.
     */
    public UserPackageInfo() {
    }

}
