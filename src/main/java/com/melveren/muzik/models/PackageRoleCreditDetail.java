/*
 * Turns one package-role-credit JSON object into a Serializable model holding a credit number, a
 * role, an active flag and a list of relation entries. The constructor reads each key only when it
 * is present and not JSON null, so absent keys leave the field defaults in place. Each entry in
 * "relatedPackageRoleCreditList" becomes a PackageRoleCreditRelationDetail, which in turn builds
 * further PackageRoleCreditDetail objects, so parsing recurses as deep as the JSON nests.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageRoleCreditDetail implements Serializable {
    Role role;
    int credit;
    /**
     * Starts empty, so the getter returns an empty list rather than null when the JSON has no
     * relation array.
     */
    List<PackageRoleCreditRelationDetail> packageRoleCreditRelationDetailList = new ArrayList<>();
    /**
     * Boxed so that a missing or null "active" key stays null instead of becoming false.
     */
    Boolean active;

    /**
     * With "credit" absent, credit stays 0 and role stays null.
     */
    public PackageRoleCreditDetail(JsonObject packageRoleCredit) {
        if (packageRoleCredit.has("credit") && !packageRoleCredit.get("credit").isJsonNull()) {
            setCredit(packageRoleCredit.get("credit").getAsInt());
        }

        if (packageRoleCredit.has("role") && !packageRoleCredit.get("role").isJsonNull()) {
            setRole(packageRoleCredit.getAsJsonObject("role"));
        }

        if (packageRoleCredit.has("active") && !packageRoleCredit.get("active").isJsonNull()) {
            setActive(packageRoleCredit.get("active").getAsBoolean());
        }

        if (packageRoleCredit.has("relatedPackageRoleCreditList") && !packageRoleCredit.get("relatedPackageRoleCreditList").isJsonNull()) {
            setPackageRoleCreditRelationDetailList(packageRoleCredit.get("relatedPackageRoleCreditList").getAsJsonArray());
        }
    }

    public Boolean getActive() {
        return active;
    }

    public int getCredit() {
        return credit;
    }

    public List<PackageRoleCreditRelationDetail> getPackageRoleCreditRelationDetailList() {
        return packageRoleCreditRelationDetailList;
    }

    public Role getRole() {
        return role;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setPackageRoleCreditRelationDetailList(JsonArray packageRoleCreditRelationDetails) {
        // Builds a fresh list on every call, so calling it again replaces the earlier entries
        // instead of appending to them.
        this.packageRoleCreditRelationDetailList = new ArrayList<>();
        for (int i = 0; i < packageRoleCreditRelationDetails.size(); i++) {
            // Each array element must be a JSON object; getAsJsonObject throws on anything else
            // and aborts the whole constructor.
            PackageRoleCreditRelationDetail packageRoleCreditRelationDetail = new PackageRoleCreditRelationDetail(packageRoleCreditRelationDetails.get(i).getAsJsonObject());
            packageRoleCreditRelationDetailList.add(packageRoleCreditRelationDetail);
        }
    }

    public void setRole(JsonObject role) {
        this.role = new Role(role);
    }
}
