package com.melveren.muzik.models;

import com.google.gson.j_2;

public class CheckStudent {
    String token;

    /**
     * token stays null unless the "token" key passes both checks.
     */
    public CheckStudent(j_2 jSon){
    if(jSon.t("token")&&!jSon.q("token").j()){
        this.setToken(jSon.q("token").h());
    }
}

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
