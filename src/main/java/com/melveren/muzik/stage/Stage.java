/*
 * Static helpers shared by the stage screens. One opens the tabbed main activity, optionally
 * carrying a share URL. The others load a stage URL into a WebView with the user id and session
 * key as request headers.
 */
package com.melveren.muzik.stage;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.base.BaseActivity;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;

import java.util.HashMap;
import java.util.Map;

public class Stage {

	public static String X_USER_ID = "X-USER-ID";
	public static String X_SESSION_KEY = "X-SESSION-KEY";

	public static void callStageFragment(BaseActivity con ,String shareUrl) {
		Intent intent = new Intent(con, TabbedMainActivity.class);
		Bundle bundle = new Bundle();
		// The key strings are the same as StageFragment.STAGE_SHARE_URL and
		// STAGE_SHARE_URL_BUNDLE.
		if(shareUrl != null){
			bundle.putString("stage_share_url", shareUrl);
			intent.putExtra("stage_share_url_bundle", bundle);
		}
		con.startActivity(intent);
	}

	public static Map<String, String> getHeaders() {
		Login loginSingleton = Login.getInstance();

		// A new map is built on every call, so each load sends the id and key the Login singleton
		// holds at that moment.
		Map<String, String> headerValues = new HashMap<>();
		headerValues.put(X_USER_ID, loginSingleton.getUserInfo().getId());
		headerValues.put(X_SESSION_KEY, loginSingleton.getKey());

		return headerValues;
	}

	public static void injectHeaders(WebView webView, String stageUrl) {
		webView.loadUrl(stageUrl, getHeaders());
	}

}
