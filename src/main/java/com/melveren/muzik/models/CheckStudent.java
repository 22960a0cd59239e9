/*
 * Reads the token string from a JSON object; the token stays null when the key is missing or JSON
 * null.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

public class CheckStudent {
    String token;

    public CheckStudent(JsonObject jSon){
    if(jSon.has("token")&&!jSon.get("token").isJsonNull()){
        this.setToken(jSon.get("token").getAsString());
    }
}

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
