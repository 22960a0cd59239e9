/*
 * Holds a user profile read from JSON and passed between Android components as a Parcelable. The
 * JSON constructor copies seven string keys, leaving any field null when its key is absent or JSON
 * null. writeToParcel and the Parcel constructor move the same seven strings in the same order,
 * and CREATOR uses that constructor to rebuild instances.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

public class ProfileUser implements Parcelable
{
    private String id;
    private String name;
    private String surname;
    private String birthDate;
    private String gender;
    private String avatarPath;
    private String defaultAvatarPath;


    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ProfileUser()
    {

    }

    /**
     * Every value is read with getAsString, so a numeric or boolean JSON value is kept as its text
     * form, while a nested object makes getAsString throw.
     */
    public ProfileUser(JsonObject jsonObject)
    {
        if (jsonObject.has("id") && !jsonObject.get("id").isJsonNull())
            setId(jsonObject.get("id").getAsString());

        if (jsonObject.has("name") && !jsonObject.get("name").isJsonNull())
            setName(jsonObject.get("name").getAsString());

        if (jsonObject.has("surname") && !jsonObject.get("surname").isJsonNull())
            setSurname(jsonObject.get("surname").getAsString());

        // birthDate and gender are kept as the raw strings from the response; nothing here parses
        // or checks them.
        if (jsonObject.has("birthDate") && !jsonObject.get("birthDate").isJsonNull())
            setBirthDate(jsonObject.get("birthDate").getAsString());

        if (jsonObject.has("gender") && !jsonObject.get("gender").isJsonNull())
            setGender(jsonObject.get("gender").getAsString());

        if (jsonObject.has("avatarPath") && !jsonObject.get("avatarPath").isJsonNull())
            setAvatarPath(jsonObject.get("avatarPath").getAsString());

        if (jsonObject.has("defaultAvatarPath") && !jsonObject.get("defaultAvatarPath").isJsonNull())
            setDefaultAvatarPath(jsonObject.get("defaultAvatarPath").getAsString());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value into the wrong field.
     */
    public ProfileUser(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        surname = in.readString();
        birthDate = in.readString();
        gender = in.readString();
        avatarPath = in.readString();
        defaultAvatarPath = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild ProfileUser objects from a Parcel, for example when one is
     * passed as an Intent extra.
     */
    public static final Creator<ProfileUser> CREATOR = new Creator<ProfileUser>()
    {
        @Override
        public ProfileUser createFromParcel(Parcel in)
        {
            return new ProfileUser(in);
        }

        @Override
        public ProfileUser[] newArray(int size)
        {
            return new ProfileUser[size];
        }
    };

    public String getAvatarPath()
    {
        return avatarPath;
    }

    public String getBirthDate()
    {
        return birthDate;
    }

    public String getDefaultAvatarPath()
    {
        return defaultAvatarPath;
    }

    public String getGender()
    {
        return gender;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getSurname()
    {
        return surname;
    }


    public void setAvatarPath(String avatarPath)
    {
        this.avatarPath = avatarPath;
    }

    public void setBirthDate(String birthDate)
    {
        this.birthDate = birthDate;
    }

    public void setDefaultAvatarPath(String defaultAvatarPath)
    {
        this.defaultAvatarPath = defaultAvatarPath;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSurname(String surname)
    {
        this.surname = surname;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so fields left unset by the JSON constructor come back as
     * null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(birthDate);
        dest.writeString(gender);
        dest.writeString(avatarPath);
        dest.writeString(defaultAvatarPath);
    }
}
