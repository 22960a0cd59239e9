/*
 * Holds songs returned for a radio category and starts playing them. getRadioItems sends a
 * RADIO_CATEGORY_SONGS request. On success its listener parses the response into a RadioItems and,
 * when any song came back, hands the list to PlayerManager starting at index 0 and logs an
 * analytics event; failures go to ErrorMessageHelper. The class is Parcelable, but only the song
 * list is written to a Parcel.
 */
package com.melveren.muzik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.player.PlayerManager;

import analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class RadioItems implements Parcelable
{
    /**
     * Not written to a Parcel, so an instance rebuilt from one reports 0.
     */
    private int songCount;
    private List<Song> songList;

    public RadioItems()
    {
        // The no-arg, JSON and Parcel constructors all start with an empty list, so getSongList is
        // not null after any of them.
        songList = new ArrayList<>();
    }

    public RadioItems(JsonObject jsonObject)
    {
        songList = new ArrayList<>();

        // Read as a string and parsed by setSongCount, so a non-numeric value throws
        // NumberFormatException and stops the constructor before the songs are read.
        if (jsonObject.has("songCount") && !jsonObject.get("songCount").isJsonNull())
            setSongCount(jsonObject.get("songCount").getAsString());

        if (jsonObject.has("songs") && !jsonObject.get("songs").isJsonNull())
            setSongList(jsonObject.get("songs").getAsJsonArray());
    }

    public RadioItems(Parcel in)
    {
        songList = new ArrayList<>();

        // Reads only the typed Song list, matching writeToParcel; songCount stays 0.
        in.readTypedList(songList, Song.CREATOR);
    }

    public static final Creator<RadioItems> CREATOR = new Creator<RadioItems>()
    {
        @Override
        public RadioItems createFromParcel(Parcel in)
        {
            return new RadioItems(in);
        }

        @Override
        public RadioItems[] newArray(int size)
        {
            return new RadioItems[size];
        }
    };

    /**
     * Requests the category's songs with its id, its type and the fixed arguments 50 and 0, then
     * plays them as a radio list. An empty result does nothing and shows no message.
     */
    public static void getRadioItems(BaseActivity activity, final RadioCategory radioCategory)
    {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void success(JsonObject jsonObject)
            {
                final RadioItems radioItems = new RadioItems(jsonObject);
                if (radioItems.getSongList().size() != 0)
                {
                    // Playback starts at index 0 of the returned list and also receives the
                    // category, its id as text and its name.
                    PlayerManager.getInstance(activity).playRadioList(radioItems.getSongList(), 0, radioCategory, String.valueOf(radioCategory.getId()), radioCategory.getName(), "");
                    EventTracker.track(activity, "Radio", "Dinlemeye ba\u015flad\u0131", radioCategory.getName());

                }
            }

            @Override
            public void fail(JsonObject jsonObject, int httpStatusCode)
            {
                ErrorMessageHelper.showError(activity, jsonObject, httpStatusCode);
            }
        };

        new ApiRequest(activity, resultListener).request(RequestBodies.categoryRequest(radioCategory.getId(), radioCategory.getType(), 50, 0), ApiEndpoints.RADIO_CATEGORY_SONGS);
    }


    public int getSongCount()
    {
        return songCount;
    }

    public List<Song> getSongList()
    {
        return songList;
    }

    public void setSongCount(String songCount)
    {
        this.songCount = Integer.parseInt(songCount);
    }

    /**
     * Replaces any earlier list with a new one built from the array.
     */
    public void setSongList(JsonArray jsonArray)
    {
        songList = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++)
        {
            JsonObject songInfo = jsonArray.get(i).getAsJsonObject();
            Song song = new Song(songInfo);
            songList.add(song);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList calls each Song's own writeToParcel, and Song.CREATOR reads the songs
        // back in the Parcel constructor.
        dest.writeTypedList(songList);
    }
}
