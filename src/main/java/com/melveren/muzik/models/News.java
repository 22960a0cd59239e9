/*
 * Fetches one news item from the news endpoint, caches it as banner news and opens the detail
 * screen with it. It also models a news item parsed from JSON or passed between screens as a
 * Parcelable. getActualContent sends the request and, on success, goes through getNews and the
 * JsonObject constructor. It then saves or updates the OfflineManager copy before starting
 * ActualContentActivity with the item under "actual". The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.melveren.muzik.models;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import offline.OfflineManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.actual.ActualContentActivity;

public class News implements Parcelable {

    /**
     * Lets Android rebuild a News from a Parcel, for example when reading the "actual" intent
     * extra.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        public News[] newArray(int size) {
            return new News[size];
        }
    };
    private String id;
    private String header;
    private String newsText;
    private String newsDate;
    private int contentType;
    private Image image;
    private String latitude;
    private String longitude;
    private RedirectInfo redirectInfo;
    private String eventDate;

    /**
     * Failures go to ErrorMessageHelper. A reply without a readable news object is dropped, and no
     * screen opens.
     */
    public static void getActualContent(BaseActivity baseActivity, String newsId) {
        new ApiRequest(baseActivity, new ResultListener() {
            @Override
            public void fail(JsonObject response, int errorCode) {
                ErrorMessageHelper.showError(baseActivity, response, errorCode);
            }

            @Override
            public void success(JsonObject response) {
                News news = getNews(response);
                if (news == null) {
                    return;
                }
                Intent actualActivity = new Intent(baseActivity, ActualContentActivity.class);
                // The cached entry is looked up by the requested newsId, not by the id in the
                // reply. An existing entry is updated; otherwise the item is saved.
                if (OfflineManager.getInstance(baseActivity).getBannerNews(newsId) != null) {
                    OfflineManager.getInstance(baseActivity).updateBannerNews(news);
                } else {
                    OfflineManager.getInstance(baseActivity).saveBannerNews(news);
                }
                actualActivity.putExtra("actual", news);
                baseActivity.startActivity(actualActivity);
            }
        }).request(RequestBodies.newsRequest(newsId), ApiEndpoints.news);
    }

    /**
     * Returns null when "news" is missing or is not an object. A missing key gives null, which
     * makes the constructor throw; a non-object makes getAsJsonObject throw. Both are caught here.
     */
    public static News getNews(JsonObject result) {
        try {
            JsonObject news = result.getAsJsonObject("news");
            return new News(news);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each key is read only when present and not JSON null. contentType arrives as text and is
     * parsed to int, so non-integer text throws out of the constructor, and getNews catches it.
     * imgInfo becomes an Image and redirectInfos a RedirectInfo.
     */
    public News(JsonObject news) {
        if (news.has("id") && !news.get("id").isJsonNull())
            setId(news.get("id").getAsString());
        if (news.has("contentType") && !news.get("contentType").isJsonNull())
            setContentType(news.get("contentType").getAsString());
        if (news.has("newsDate") && !news.get("newsDate").isJsonNull())
            setNewsDate(news.get("newsDate").getAsString());
        if (news.has("header") && !news.get("header").isJsonNull())
            setHeader(news.get("header").getAsString());
        if (news.has("newsText") && !news.get("newsText").isJsonNull())
            setNewsText(news.get("newsText").getAsString());
        if (news.has("imgInfo") && !news.get("imgInfo").isJsonNull())
            setImage(news.get("imgInfo").getAsJsonObject());
        if (news.has("latitude") && !news.get("latitude").isJsonNull())
            setLatitude(news.get("latitude").getAsString());
        if (news.has("longitude") && !news.get("longitude").isJsonNull())
            setLongitude(news.get("longitude").getAsString());
        if (news.has("redirectInfos") && !news.get("redirectInfos").isJsonNull())
            setRedirectInfo(news.get("redirectInfos").getAsJsonArray());
        if (news.has("eventDate") && !news.get("eventDate").isJsonNull())
            setEventDate(news.get("eventDate").getAsString());

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both together.
     */
    public News(Parcel source) {
        id = source.readString();
        header = source.readString();
        newsText = source.readString();
        newsDate = source.readString();
        contentType = source.readInt();
        image = source.readParcelable(Image.class.getClassLoader());
        latitude = source.readString();
        longitude = source.readString();
        redirectInfo = source.readParcelable(RedirectInfo.class.getClassLoader());
        eventDate = source.readString();
    }

    public int getContentType() {
        return contentType;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsText() {
        return newsText;
    }

    public RedirectInfo getRedirectInfo() {
        return redirectInfo;
    }

    /**
     * Integer.parseInt turns "3" into 3 and throws on empty or non-integer text.
     */
    public void setContentType(String contentType) {
        this.contentType = Integer.parseInt(contentType);
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(JsonObject image) {
        this.image = new Image(image);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public void setNewsText(String newsText) {
        this.newsText = newsText;
    }

    /**
     * Keeps only the first redirect entry. An empty array or a non-object entry is caught and
     * logged, which leaves redirectInfo as it was (null on a new object).
     */
    public void setRedirectInfo(JsonArray redirectInfo) {
        try {
            JsonObject json = redirectInfo.get(0).getAsJsonObject();
            this.redirectInfo = new RedirectInfo(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Image and RedirectInfo are written with writeParcelable, which records a null so that
     * readParcelable returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(header);
        dest.writeString(newsText);
        dest.writeString(newsDate);
        dest.writeInt(contentType);
        dest.writeParcelable(image, flags);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeParcelable(redirectInfo, flags);
        dest.writeString(eventDate);
    }
}
