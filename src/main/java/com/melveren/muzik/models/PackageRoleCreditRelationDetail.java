/*
 * Holds one link between two package-role credits plus a "roleOrder" number, parsed from a JSON
 * object. Both linked credits are parsed with the PackageRoleCreditDetail constructor, which can
 * itself read a list of relations, so the two classes call each other until the JSON nesting ends.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class PackageRoleCreditRelationDetail implements Serializable {
    PackageRoleCreditDetail packageRoleCredit;
    PackageRoleCreditDetail relatedPackageRoleCredit;
    /**
     * Stays 0 when "roleOrder" is missing or null, so 0 cannot be told apart from an absent value.
     */
    int roleOrder;

    /**
     * Each of the three keys is optional; a missing credit object leaves that reference null.
     */
    public PackageRoleCreditRelationDetail(JsonObject packageRoleCreditRelationDetail) {
        if (packageRoleCreditRelationDetail.has("roleOrder") && !packageRoleCreditRelationDetail.get("roleOrder").isJsonNull()) {
            setRoleOrder(packageRoleCreditRelationDetail.get("roleOrder").getAsInt());
        }

        if (packageRoleCreditRelationDetail.has("packageRoleCredit") && !packageRoleCreditRelationDetail.get("packageRoleCredit").isJsonNull()) {
            setPackageRoleCredit(packageRoleCreditRelationDetail.get("packageRoleCredit").getAsJsonObject());
        }

        if (packageRoleCreditRelationDetail.has("relatedPackageRoleCredit") && !packageRoleCreditRelationDetail.get("relatedPackageRoleCredit").isJsonNull()) {
            setRelatedPackageRoleCredit(packageRoleCreditRelationDetail.get("relatedPackageRoleCredit").getAsJsonObject());
        }
    }

    public PackageRoleCreditDetail getPackageRoleCredit() {
        return packageRoleCredit;
    }

    public PackageRoleCreditDetail getRelatedPackageRoleCredit() {
        return relatedPackageRoleCredit;
    }

    public int getRoleOrder() {
        return roleOrder;
    }

    public void setPackageRoleCredit(JsonObject packageRoleCredit) {
        // Builds a new detail object from the JSON, so any relations nested inside it are parsed
        // right away.
        this.packageRoleCredit = new PackageRoleCreditDetail(packageRoleCredit);
    }

    public void setRelatedPackageRoleCredit(JsonObject relatedPackageRoleCredit) {
        // The related side is parsed the same way and can hold its own relation list too.
        this.relatedPackageRoleCredit = new PackageRoleCreditDetail(relatedPackageRoleCredit);
    }

    public void setRoleOrder(int roleOrder) {
        this.roleOrder = roleOrder;
    }
}
