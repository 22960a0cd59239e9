/*
 * Holds one list row's view type and its phone strings, and each constructor treats its input
 * differently. A single string is stored in display format. An array is converted entry by entry
 * to international format, keeping order. An ArrayList is kept exactly as given, with no
 * formatting.
 */
package com.melveren.muzik.models;

import java.util.ArrayList;

import phone.PhoneNumberFormatter;

//her bir item bilgisi burada tutulacaktır
public class AddPhoneItemModel {

    private int viewType;
    private ArrayList<String> data = null;
    PhoneNumberFormatter transform;

    public AddPhoneItemModel(int viewType, String whichData) {
        transform = new PhoneNumberFormatter();
        this.viewType = viewType;
        data = new ArrayList<String>();
        data.add(transform.formatForDisplay(whichData));
    }

    public AddPhoneItemModel(int viewType, String[] whichData) {
        this.viewType = viewType;
        data = new ArrayList<>();
        String phoneNumber;
        transform = new PhoneNumberFormatter();
        // An empty array gives an empty list.
        for (int i = 0; i < whichData.length; i++) {
            //dönüştürme işlemi
            phoneNumber = transform.toInternational(whichData[i]);

            data.add(phoneNumber);
        }
    }

    public AddPhoneItemModel(int viewType, ArrayList<String> whichData) {
        this.viewType = viewType;
        data = new ArrayList<>();
        transform = new PhoneNumberFormatter();
        // Stores the caller's list itself, so later changes on either side show in both; the list
        // built two lines above is dropped.
        data = whichData;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> whichData) {
        data = whichData;
    }
}
