/*
 * Holds one radio entry parsed from JSON and is Serializable, so it can be stored or passed as a
 * whole object. The constructor fills id, type, name and three image paths. color and radioColor
 * are not read from JSON and stay 0 and null until a setter is called.
 */
package com.melveren.muzik.models;

import android.graphics.Color;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class RadioItem implements Serializable
{
    private String id;
    int type;
    private String name;
    private String imageWeb;
    private String imageMobileLarge;
    private String imageMobileMax;
    int color;
    RadioColor radioColor;

    public RadioItem(JsonObject jsonObject)
    {
        if (jsonObject.has("id") && !jsonObject.get("id").isJsonNull())
            setId(jsonObject.get("id").getAsString());

        // getAsInt throws NumberFormatException when the value is not numeric, which stops the
        // constructor before name and the image paths are read.
        if (jsonObject.has("type") && !jsonObject.get("type").isJsonNull())
            setType(jsonObject.get("type").getAsInt());

        if (jsonObject.has("name") && !jsonObject.get("name").isJsonNull())
            setName(jsonObject.get("name").getAsString());

        if (jsonObject.has("imageWeb") && !jsonObject.get("imageWeb").isJsonNull())
            setImageWeb(jsonObject.get("imageWeb").getAsString());

        if (jsonObject.has("imageMobileLarge") && !jsonObject.get("imageMobileLarge").isJsonNull())
            setImageMobileLarge(jsonObject.get("imageMobileLarge").getAsString());

        if (jsonObject.has("imageMobileMax") && !jsonObject.get("imageMobileMax").isJsonNull())
            setImageMobileMax(jsonObject.get("imageMobileMax").getAsString());
    }



    public int getColor()
    {
        return color;
    }

    /**
     * Parses the stored string on each call: "12" gives 12, while a null or non-numeric id such as
     * "abc" throws NumberFormatException.
     */
    public int getId()
    {
        return Integer.parseInt(id);
    }

    public String getImageMobileLarge()
    {
        return imageMobileLarge;
    }

    public String getImageMobileMax()
    {
        return imageMobileMax;
    }

    public String getImageWeb()
    {
        return imageWeb;
    }

    public String getName()
    {
        return name;
    }

    public RadioColor getRadioColor()
    {
        return radioColor;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Packs the four RadioColor components into one ARGB int through Color.argb, with alpha in the
     * top byte: alpha 255, red 255, green 0 and blue 0 give 0xFFFF0000. Only color is set, not the
     * radioColor field.
     */
    public void setColor(RadioColor radioColor)
    {
        this.color = Color.argb(radioColor.getAlpha(), radioColor.getRed(), radioColor.getGreen(), radioColor.getBlue());
    }

    /**
     * Takes an already packed ARGB int and stores it as it is.
     */
    public void setColor(int color)
    {
        this.color = color;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImageMobileLarge(String imageMobileLarge)
    {
        this.imageMobileLarge = imageMobileLarge;
    }

    public void setImageMobileMax(String imageMobileMax)
    {
        this.imageMobileMax = imageMobileMax;
    }

    public void setImageWeb(String imageWeb)
    {
        this.imageWeb = imageWeb;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setRadioColor(RadioColor radioColor)
    {
        this.radioColor = radioColor;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
