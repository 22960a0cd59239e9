/*
 * Reads a numeric id and an msisdn string from JSON into a Serializable holder.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class IdAndMsisdn implements Serializable {

    /**
     * Boxed so that it stays null, not 0, when the JSON has no id or a JSON null id.
     */
    Long id;
    String msisdn;

    public IdAndMsisdn(JsonObject jSon){
        if(jSon.has("id")&&!jSon.get("id").isJsonNull()){
            this.setId(jSon.get("id").getAsLong());
        }
        if(jSon.has("msisdn")&&!jSon.get("msisdn").isJsonNull()){
            this.setMsisdn(jSon.get("msisdn").getAsString());
        }
    }

    public Long getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
