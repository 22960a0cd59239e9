package com.melveren.muzik.models;

import com.google.gson.j_2;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the default one is computed from the class shape. Changing
 * fields or methods breaks reading instances serialized before the change.
 */
public class IdAndMsisdn implements Serializable {

    /**
     * Boxed Long, so an id that fails its checks stays null rather than becoming 0.
     */
    Long id;
    String msisdn;

    public IdAndMsisdn(j_2 jSon){
        if(jSon.t("id")&&!jSon.q("id").j()){
            this.setId(jSon.q("id").g());
        }
        if(jSon.t("msisdn")&&!jSon.q("msisdn").j()){
            this.setMsisdn(jSon.q("msisdn").h());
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
