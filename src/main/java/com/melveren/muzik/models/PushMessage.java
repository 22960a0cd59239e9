/*
 * Turns an incoming push notification into a Parcelable message model. The Intent constructor
 * takes the parcelable extra "com.melveren.sdk.remotemsg", pulls its string data map from either a
 * Firebase RemoteMessage or an HMS push RemoteMessage, and passes that map to seven setters. Each
 * setter catches its own exceptions, so one bad key cannot stop the rest. writeToParcel and the
 * Parcel constructor move the same seven fields in the same order.
 */
package com.melveren.muzik.models;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;


public class PushMessage implements Parcelable
{
    private String msg;
    private String contentId;
    private int contentType;
    private String largeImageURL;
    private String redirectURL;
    private String title;
    private boolean playSound;


    public PushMessage()
    {

    }

    /**
     * Fields are filled only when the intent carries "com.melveren.sdk.remotemsg". Otherwise every
     * field keeps its default: null strings, contentType 0 and playSound false.
     */
    public PushMessage(Intent intent)
    {
        if (intent != null && intent.getParcelableExtra("com.melveren.sdk.remotemsg") != null)
        {
            // Stays null when the extra is neither type. Each setter then hits a
            // NullPointerException and falls back: msg, largeImageURL and redirectURL become "",
            // title gets the fixed default, playSound is false, contentId stays null and
            // contentType stays 0.
            Map<String, String> stringMap = null;

            // the payload is either a Firebase message or the SDK's own message type
            if (intent.getParcelableExtra("com.melveren.sdk.remotemsg") instanceof RemoteMessage)
            {
                RemoteMessage remoteMessage = intent.getParcelableExtra("com.melveren.sdk.remotemsg");
                if (remoteMessage != null) stringMap = remoteMessage.getData();
            }
            else if (intent.getParcelableExtra("com.melveren.sdk.remotemsg") instanceof com.huawei.hms.push.RemoteMessage)
            {
                com.huawei.hms.push.RemoteMessage pushPayload = intent.getParcelableExtra("com.melveren.sdk.remotemsg");
                if (pushPayload != null) stringMap = pushPayload.getDataOfMap();
            }


            setMsg(stringMap);
            setContentId(stringMap);
            setContentType(stringMap);
            setLargeImageURL(stringMap);
            setRedirectURL(stringMap);
            setPlaySound(stringMap);
            setTitle(stringMap);
        }


    }

    /**
     * Reads in writeToParcel's order; playSound comes back from a byte, where 1 means true.
     */
    public PushMessage(Parcel in)
    {
        msg = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        largeImageURL = in.readString();
        redirectURL = in.readString();
        title = in.readString();
        playSound = in.readByte() == 1;
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>()
    {
        @Override
        public PushMessage createFromParcel(Parcel in)
        {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size)
        {
            return new PushMessage[size];
        }
    };

    /**
     * String.valueOf turns a missing key into the four-character text "null", not a Java null. A
     * null map is swallowed by the empty catch, leaving contentId null.
     */
    private void setContentId(Map<String, String> stringMap)
    {
        try
        {
            contentId = String.valueOf(stringMap.get("contentId"));
        }
        catch (Exception e)
        {

        }
    }



    public String getContentId()
    {
        return contentId;
    }

    public int getContentType()
    {
        return contentType;
    }

    public String getLargeImageURL()
    {
        return largeImageURL;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getRedirectURL()
    {
        return redirectURL;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * A missing key becomes "null", which makes parseInt throw, and the empty catch keeps the
     * previous value, 0 for a new object. For example "3" gives 3, while "abc" leaves 0.
     */
    private void setContentType(Map<String, String> stringMap)
    {
        try
        {
            contentType = Integer.parseInt(String.valueOf(stringMap.get("contentType")));
        }
        catch (Exception e)
        {

        }
    }

    /**
     * A missing key gives the text "null"; "" is set only when the map itself is null.
     */
    private void setLargeImageURL(Map<String, String> stringMap)
    {
        try
        {
            largeImageURL = String.valueOf(stringMap.get("largeImageURL"));
        }
        catch (Exception e)
        {
            largeImageURL = "";
        }
    }

    /**
     * Prefers "main_message" and falls back to "message" only when the first key is missing or
     * null, which shows up as the "null" text from String.valueOf. If both keys are missing, msg
     * ends as "null".
     */
    private void setMsg(Map<String, String> stringMap)
    {
        try
        {
            msg = String.valueOf(stringMap.get("main_message"));

            if ("null".equals(msg))
            {
                msg = String.valueOf(stringMap.get("message"));
            }
        }
        catch (Exception e)
        {
            msg = "";
        }

    }

    /**
     * True only for the exact value "sound.wav". A missing key makes equals throw
     * NullPointerException, which gives false.
     */
    private void setPlaySound(Map<String, String> stringMap)
    {
        try
        {
            playSound = stringMap.get("sound").equals("sound.wav");
        }
        catch (Exception e)
        {
            playSound = false;
        }
    }

    /**
     * A missing key gives the text "null"; "" is set only when the map is null.
     */
    private void setRedirectURL(Map<String, String> stringMap)
    {
        try
        {
            redirectURL = String.valueOf(stringMap.get("redirectURL"));
        }
        catch (Exception e)
        {
            redirectURL = "";
        }
    }

    /**
     * A missing key, a null value or "" all give the fixed default title; any other text is kept
     * as sent.
     */
    public void setTitle(Map<String, String> stringMap)
    {
        try
        {
            title = String.valueOf(stringMap.get("title"));

            if ("".equals(title) || "null".equals(title))
            {
                title = "MUUD";
            }
        }
        catch (Exception e)
        {
            title = "MUUD";
        }
    }

    public boolean playSound()
    {
        return playSound;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(msg);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeString(largeImageURL);
        dest.writeString(redirectURL);
        dest.writeString(title);
        dest.writeByte((byte) (playSound ? 1 : 0));
    }
}
