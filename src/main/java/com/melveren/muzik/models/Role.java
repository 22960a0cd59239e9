package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Role implements Serializable {

    String name;
    String roleType;

    /**
     * Each field is copied only when its key is present and isJsonNull() is false. Otherwise name and
     * roleType stay null.
     */
    public Role(JsonObject json) {
        if (json.has("name")) {
            if(!json.get("name").isJsonNull()){
                this.setName(json.get("name").getAsString());
            }
        }
        if (json.has("roleType")) {
            if(!json.get("roleType").isJsonNull()){
                this.setRoleType(json.get("roleType").getAsString());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
