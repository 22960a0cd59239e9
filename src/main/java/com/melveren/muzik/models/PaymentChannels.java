/*
 * Wraps the "paymentChannels" array of a JSON response as a list of id and name pairs. The outer
 * constructor builds the list only when the key is present and not null; each element then goes to
 * the inner PaymentChannel constructor.
 */
package com.melveren.muzik.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PaymentChannels {
    /**
     * Stays null when the response has no usable "paymentChannels" key, so callers of the getter
     * must handle null.
     */
    private List<PaymentChannel> paymentChannelList;

    public PaymentChannels(JsonObject paymentChannels) {
        if (paymentChannels.has("paymentChannels") && !paymentChannels.get("paymentChannels").isJsonNull()) {
            setPaymentChannelList(paymentChannels.get("paymentChannels").getAsJsonArray());
        }
    }

    public List<PaymentChannel> getPaymentChannelList() {
        return paymentChannelList;
    }

    public void setPaymentChannelList(JsonArray paymentChannels) {
        // Replaces any earlier list instead of appending to it.
        paymentChannelList  = new ArrayList<>();
        for (int i=0; i<paymentChannels.size(); i++) {
            paymentChannelList.add(new PaymentChannel(paymentChannels.get(i).getAsJsonObject()));
        }
    }

    /**
     * Non-static inner class, so every PaymentChannel object keeps a reference to the
     * PaymentChannels object that created it.
     */
    public class PaymentChannel {

        private int id;
        private String name;

        public PaymentChannel(JsonObject paymentChannel) {

            // Unlike the outer constructor, there is no presence check here, so a missing "id" or
            // "name" throws. The id is read as text and then parsed, so both 42 and "42" give 42,
            // while "abc" throws NumberFormatException.
            setId(Integer.parseInt(paymentChannel.get("id").getAsString()));
            setName(paymentChannel.get("name").getAsString());

        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
