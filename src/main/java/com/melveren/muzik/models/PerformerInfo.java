/*
 * Parses a performer-detail response and fetches and opens a performer page. getPerformerInfo
 * sends a request for one performer id; on success it parses the response, clears the albums of
 * the similar performers, saves or updates the offline banner copy, passes the performer as Gson
 * JSON to PerformerActivity and sends two analytics events. On failure it hands the error to
 * ErrorMessageHelper.
 */
package com.melveren.muzik.models;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.muzik.songs.PerformerActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.analytics.ObsalioEventManager;

import app.base.BaseActivity;

import offline.OfflineManager;

import tracking.Analytics;

public class PerformerInfo {
	
	/**
	 * Starts as an empty Performer, so getPerformer never returns null even when the response has
	 * no "performer" key.
	 */
	private Performer performer = new Performer();
	/**
	 * The constructor never sets this; it only changes through setStatusCode and otherwise stays
	 * 0.
	 */
	private int       statusCode;

	public PerformerInfo(JsonObject performerInfo){
		if (performerInfo.has("performer") && !performerInfo.get("performer").isJsonNull()) {
			setPerformer(performerInfo.get("performer").getAsJsonObject());
		}
	}

	public static void getPerformerInfo(final BaseActivity context, final String performerId, final String criterion, final String searchId){
		// A null or empty id returns without sending any request or calling either listener
		// method.
		if (performerId != null && !"".equals(performerId)) {
			ResultListener performerListener = new ResultListener() {
				@Override
				public void success(JsonObject response) {
					PerformerInfo performerInfo = new PerformerInfo(response);
					Performer performer = performerInfo.getPerformer();

					// Emptying each similar performer's album list means neither the offline copy
					// nor the intent extra carries those albums.
					for (int i=0; i<performer.getSimilarPerformerList().size(); i++){
						performer.getSimilarPerformerList().get(i).setAlbumList(new JsonArray());
					}

					// Any exception in this block skips the remaining steps. For example, if
					// saving offline throws, the page is not opened and no analytics events are
					// sent.
					try {
						// Checks the offline store for this id to decide between updating an
						// existing banner entry and saving a new one.
						if (OfflineManager.getInstance(context).getBannerPerformer(performerId) != null) {
							OfflineManager.getInstance(context).updateBannerPerformer(performer);
						} else {
							OfflineManager.getInstance(context).saveBannerPerformer(performer);
						}

						Gson gson = new Gson();
						Intent performerPage = new Intent(context, PerformerActivity.class);
						// The whole performer is sent as a JSON string under the "performer" key,
						// so the receiving activity has to parse it back with Gson.
						performerPage.putExtra("performer", gson.toJson(performer));
						context.startActivity(performerPage);

						ObsalioEventManager.sendPerformerClickEvent(criterion, performer.getId(), searchId);

						Bundle performerAnalyticsPayload = new Bundle();
						// The analytics keys and the event name are used exactly as written here.
						performerAnalyticsPayload.putString("SanatciAdi", performer.getName());
						performerAnalyticsPayload.putString("SanatciID", performer.getId());
						Analytics.instance.logEvent(context, "Sanatci_Profil", performerAnalyticsPayload);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
                public void fail (JsonObject error, int code)
                {
                    ErrorMessageHelper.showError(context, error, code);
                }
			};
			ApiRequest apiRequest = new ApiRequest(context, performerListener);
			apiRequest.request(RequestBodies.performerRequest(performerId), ApiEndpoints.performerDetail);

		}
	}
	
	public Performer getPerformer() {
		return this.performer;
	}
	
	public int getStatusCode() {
		return this.statusCode;
	}
	
	public void setPerformer(JsonObject performer) {
		this.performer = new Performer(performer);
	}
	
	/**
	 * Throws NumberFormatException if the text is not a plain integer, for example "200 OK".
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = Integer.parseInt(statusCode);
	}
}
