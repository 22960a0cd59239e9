/*
 * Shows a login web page in a full-screen dialog with no title, fades it in and out, and turns
 * navigations to "response" URLs into commands. present() must run first, because it builds the
 * dialog, views and animations that close(), onConfigurationChanged and processUrl use later. The
 * WebView client stops URLs starting with http(s)://response, checks that the page on screen has
 * the same scheme, host and port as loginUrl, and hands the raw URL to processUrl. processUrl
 * reads the JSON in the "r" query parameter and, according to its cmd, shows an alert, opens an
 * external link, closes the dialog, or reports a login. Page start and finish show and hide a
 * separate loading dialog that is built on first use.
 */
package com.melveren.sdk.android.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.melveren.muzik.R;
import com.melveren.sdk.android.listeners.LoginListener;
import com.melveren.sdk.android.models.Size;
import com.melveren.sdk.android.tasks.LoginResultTask;
import com.melveren.sdk.android.utils.SizeUtil;
import com.melveren.sdk.android.utils.Validations;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends Presenter {
  
  public static final String TAG = "LoginPresenter";
  
  /**
   * Marks a navigation as a response to handle rather than load; both prefixes are matched with
   * case-sensitive startsWith on the whole URL.
   */
  public static final String HTTP_PREFIX = "http://response";
  public static final String HTTPS_PREFIX = "https://response";
  
  /**
   * Query parameter whose value is the URL-encoded JSON command, as in "?r=%7B...%7D".
   */
  public static final String URL_RESPONSE_KEY = "r";
  
  /**
   * The cmd values processUrl acts on; any other value is logged and then ignored.
   */
  public static final String CMD_EX_LINK = "ex_link";
  public static final String CMD_JS_ALERT = "js_alert";
  public static final String CMD_CLOSE_PAGE = "close_page";
  public static final String CMD_LOGIN = "login";
  
  /**
   * cmd and obj are read from the top-level JSON object; url, msg and isSuccess are read from
   * inside obj.
   */
  public static final String ATTR_CMD = "cmd";
  public static final String ATTR_OBJ = "obj";
  public static final String ATTR_URL = "url";
  public static final String ATTR_MSG = "msg";
  public static final String ATTR_IS_SUCCESS = "isSuccess";
  
  //UI elements
  public Activity activity;
  public String loginUrl;
  public Dialog webViewDialog;
  public Dialog loadingViewDialog;
  public WebView webView;
  public View animatedLayout;
  public View resizableLayout;
  public View loadingResizableLayout;
  public View btnClose;
  /**
   * Becomes true only when the open fade ends and false only when the close fade ends, so it is
   * still false while the page fades in.
   */
  public boolean isVisible = false;
  /**
   * Latest result of SizeUtil.getLoginSize: the screen size sizes each dialog window, and the
   * width and height size the resizable layouts inside.
   */
  public Size size;
  
  //animation holders
  public Animation animOpen;
  /**
   * Both fades are rebuilt by setupAnimations on each call to present().
   */
  public Animation animClose;
  
  /**
   * Held by showLoading and hideLoading, which also synchronize on the presenter itself.
   */
  public final Object loadingDialogLock = new Object();
  
  //listeners
  public LoginListener loginListener;
  
  /**
   * Only stores its arguments and builds no UI until present(). loginListener may be null, and
   * every call through it is null-checked.
   */
  public LoginPresenter(Activity activity, String loginUrl, LoginListener loginListener) {
    this.activity = activity;
    this.loginListener = loginListener;
    this.loginUrl = loginUrl;
  }
  
  /**
   * Builds two one-second alpha fades. The opening fade hides the close button until it ends, then
   * shows it and sets isVisible. The closing fade hides the button and dismisses the dialog only
   * at the end, so the fade is seen before the window goes.
   */
  private void setupAnimations() {
    //this is open animation
    animOpen = new AlphaAnimation(0.0f , 1.0f);
    animOpen.setDuration(1000);
    animOpen.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        btnClose.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        btnClose.setVisibility(View.VISIBLE);
        isVisible = true;
      }
    });

    //this is hideAnimation

    animClose = new AlphaAnimation(1.0f, 0.0f);
    animClose.setDuration(1000);

    animClose.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        btnClose.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        // webViewDialog is dismissed here rather than in close(), so the dialog stays on screen
        // for the full fade.
        webViewDialog.dismiss();
        isVisible = false;
      }
    });
  }
  
  /**
   * Looks up the four border views in the dialog's content, so setContentView must already have
   * run, and hides all of them.
   */
  private void setupBorders() {
    View leftBorder = webViewDialog.findViewById(R.id.leftborder);
    View rightBorder = webViewDialog.findViewById(R.id.rightborder);
    View topBorder = webViewDialog.findViewById(R.id.topborder);
    View bottomBorder = webViewDialog.findViewById(R.id.bottomborder);
    
    topBorder.setVisibility(View.GONE);
    bottomBorder.setVisibility(View.GONE);
    leftBorder.setVisibility(View.GONE);
    rightBorder.setVisibility(View.GONE);
  }
  
  /**
   * Starts the fade-in; isVisible changes only in the animation's end callback.
   */
  private void open() {
    animatedLayout.startAnimation(animOpen);
  }
  
  /**
   * Starts the fade-out; the dismiss happens when animClose ends. Only the close button passes
   * isCancel true and so reports onCancel; command-driven closes pass false and report nothing.
   */
  private void close(boolean isCancel) {
    animatedLayout.startAnimation(animClose);

    if (isCancel) {
      if (this.loginListener != null) {
        this.loginListener.onCancel();
      }
    }
  }

  @Override
  public boolean isVisible() {
    return this.isVisible;
  }
  
  @Override
  public boolean isHeartbeatPresenter() {
    return false;
  }
  
  /**
   * Recomputes size after a rotation or similar change and applies it to the login dialog and, if
   * it was created, the loading dialog. It uses webViewDialog and resizableLayout, so present()
   * must have run first.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
   size = SizeUtil.getLoginSize(activity);
   webViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());
   resizableLayout.getLayoutParams().width = size.getWidth();
   resizableLayout.getLayoutParams().height = size.getHeight();
   
   if (loadingViewDialog != null) {
     loadingViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());
     loadingResizableLayout.getLayoutParams().width = size.getWidth();
     loadingResizableLayout.getLayoutParams().height = size.getHeight();
   }
   Log.d(TAG, "size.width: " + size.getWidth() + " size.height: " + size.getHeight());
  }
  
  /**
   * Builds and shows the login dialog, sets up the WebView, starts loading loginUrl and fades the
   * content in.
   */
  @SuppressLint("SetJavaScriptEnabled")
  public void present() {
    size = SizeUtil.getLoginSize(activity);
    
    setupAnimations();
    
    // No title and a transparent background leave only the layout's own content visible.
    webViewDialog = new Dialog(activity);
    webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    webViewDialog.setContentView(R.layout.ttnetsdk_webviewdialog);
    
    animatedLayout = webViewDialog.findViewById(R.id.animatedLayout);
    resizableLayout = webViewDialog.findViewById(R.id.resizableLayout);
    webView  = (WebView) webViewDialog.findViewById(R.id.webview);
    btnClose = webViewDialog.findViewById(R.id.close);
    
    // Back and outside touches can't dismiss the dialog; only the close button or a response
    // command closes it.
    webViewDialog.setCancelable(false);
    // The window fills the screen size while the resizable layout takes the smaller login width
    // and height inside it.
    webViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());
    resizableLayout.getLayoutParams().width = size.getWidth();
    resizableLayout.getLayoutParams().height = size.getHeight();
    
    setupBorders();
    
    // The dialog is shown before the WebView is set up and loaded, so the first page loads inside
    // a visible window.
    webViewDialog.show();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    
    // Wide viewport plus overview mode scale the page to fit the WebView's width.
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    
    // This client sends response URLs to processUrl and shows or hides the loading dialog for each
    // page.
    webView.setWebViewClient(new CustomWebViewClient());
    webView.setWebChromeClient(new CustomWebChromeClient());
    webView.loadUrl(loginUrl);
    
    open();
    
    // The listener is set after open(), but the button stays GONE until the fade ends, so it can't
    // be pressed earlier.
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        close(true);
      }
    });
  }
  
  public class CustomWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
      
      Log.d(TAG, "LoginPresenter shouldOverrideUrlLoading: " + url);
      
      String decodedUrl = "";
      try {
        
        // Decoding lets the prefix test match an encoded response URL; "%7B" becomes "{" and "%22"
        // becomes a quote.
        decodedUrl = URLDecoder.decode(url, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        Log.e(TAG, "Cannot decode url: " + url);
        // With UTF-8 unavailable, only encoded quotes are restored by hand.
        decodedUrl = url.replace("%22", "\"");
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "Cannot decode url: " + url);
        // A malformed escape, such as a lone "%", makes decode throw, so the raw URL is tested as
        // is.
        decodedUrl = url;
      }
      
      Log.d(TAG, "Decoded url: " + decodedUrl);
      
      // Returning false lets the WebView load every other URL normally. The prefix test runs on
      // the decoded URL, while processUrl gets the raw URL and decodes the "r" value itself.
      if (!(decodedUrl.startsWith(HTTP_PREFIX) || 
          decodedUrl.startsWith(HTTPS_PREFIX))) {
        return false;
      }
      
      // view.getUrl() is the page currently shown. Returning true here still keeps the WebView
      // from navigating to the response URL, even though nothing is processed.
      if (!isLoginOrigin(view.getUrl())) {
        Log.e(TAG, "Response url ignored, page is not on the login origin: " + view.getUrl());
        return true;
      }
      
      //try to process raw url
      processUrl(url);
      
      return true;
    }
    
    /**
     * Every page start, including redirects, shows the loading dialog, and every finish hides it
     * again.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      LoginPresenter.this.showLoading(); 
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      LoginPresenter.this.hideLoading();
    }
  };
  
  /**
   * Adds no overrides, so it keeps the default WebChromeClient behavior.
   */
  public class CustomWebChromeClient extends WebChromeClient {

  }; // end WebChromeClient
  
  private boolean isLoginOrigin(String pageUrl) {
    if (pageUrl == null || loginUrl == null) {
      return false;
    }
    Uri page = Uri.parse(pageUrl);
    Uri login = Uri.parse(loginUrl);
    return login.getScheme() != null
        && login.getScheme().equalsIgnoreCase(page.getScheme())
        && login.getHost() != null
        && login.getHost().equalsIgnoreCase(page.getHost())
        && login.getPort() == page.getPort();
  }
  
  /**
   * Turns a raw response URL into an action. It checks the prefix again, takes the "r" value,
   * URL-decodes it, parses it as a JSON object, requires non-null cmd and obj, then dispatches.
   * Each rejection is logged and returns without closing the dialog.
   */
  @SuppressLint("NewApi")
  public void processUrl(String url) {
    
    if (Validations.isEmpty(url)) {
      Log.e(TAG, "Url cannot be empty");
      return;
    }
    
    if (!(url.startsWith(HTTP_PREFIX) || 
        url.startsWith(HTTPS_PREFIX))) {
      Log.e(TAG, "Url must start with '"+HTTP_PREFIX+"' or '"+HTTPS_PREFIX+"' to process");
      return;
    }
    
    String jsonString = "";
    
    try {
      String queryString = url.split("\\?", 2)[1];
      
      if (queryString.contains("&")) {
        String[] params = queryString.split("&");
        
        String[] param = null;
        for (String p : params) {
          // Each pair is split at its first "=", so a value may contain "="; the first parameter
          // named "r" wins. An "r" with no "=" throws on param[1] and is caught below.
          param = p.split("=", 2);
          if (param[0].equals(URL_RESPONSE_KEY)) {
            jsonString = param[1];
            break;
          }
        }
      } else {
        String[] param = queryString.split("=", 2);
        if (param[0].equals(URL_RESPONSE_KEY)) {
          jsonString = param[1];
        }
      }
      // The value is decoded once here, so "%7B%7D" becomes "{}".
      jsonString = URLDecoder.decode(jsonString, "UTF-8");
    } catch (Exception e) {
      Log.e(TAG, "Cannot parse url: "+url + " Error message: " + e.getMessage());
      return;
    }
    
    // An "r" parameter that is missing leaves jsonString empty, and processing stops here.
    if (Validations.isEmpty(jsonString)) {
      Log.e(TAG, "jsonString parsed from url cannot be empty");
      return;
    }
    
    JsonObject jsonObject = null;
    try {
      jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      Log.e(TAG, "Cannot parse jsonString");
      return;
    }
    
    if (jsonObject == null) {
      Log.e(TAG, "jsonObject cannot be null");
      return;
    }
    
    // An attribute that is missing and one set to JSON null are both rejected.
    if (jsonObject.get(ATTR_CMD) == null) {
      Log.e(TAG, "There is no '"+ATTR_CMD+"' attribute in jsonObject");
      return;
    } else if (jsonObject.get(ATTR_CMD).isJsonNull()) {
      Log.e(TAG, "There is no '"+ATTR_CMD+"' attribute in jsonObject");
      return;
    }
    
    if (jsonObject.get(ATTR_OBJ) == null) {
      Log.e(TAG, "There is no '"+ATTR_OBJ+"' attribute in jsonObject");
      return;
    } else if (jsonObject.get(ATTR_OBJ).isJsonNull()) {
      Log.e(TAG, "There is no '"+ATTR_OBJ+"' attribute in jsonObject");
      return;
    }
    
    // cmd must be readable as a string and obj must be a JSON object. A cmd matching none of the
    // four branches does nothing and leaves the dialog open.
    String cmd = jsonObject.get(ATTR_CMD).getAsString();
    JsonObject objObject = jsonObject.get(ATTR_OBJ).getAsJsonObject();
    
    Log.d(TAG, "cmd: " + cmd + " obj: " + objObject.toString());
    
    //process cmd and obj now
    if (cmd.equals(CMD_JS_ALERT)) {
      // js_alert shows msg in a cancelable alert and leaves the login dialog open.
      String msg = objObject.get(ATTR_MSG).getAsString();
      
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(msg)
         .setCancelable(true)
         .setTitle(android.R.string.dialog_alert_title)
         .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
           }
         });
      AlertDialog alert = builder.create();
      alert.show();
    } else if (cmd.equals(CMD_EX_LINK)) {
      // ex_link opens url through an ACTION_VIEW intent, then fades the dialog out without
      // onCancel.
      Uri uri = Uri.parse(objObject.get(ATTR_URL).getAsString());
      Intent i = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(i);
      
      //close
      close(false);
    } else if (cmd.equals(CMD_CLOSE_PAGE)) {
      // close_page closes at once when isSuccess is true. Otherwise it shows msg in an alert that
      // can't be cancelled and closes only after OK is pressed.
      final String msg = objObject.get(ATTR_MSG).getAsString();
      boolean isSuccess = objObject.get(ATTR_IS_SUCCESS).getAsBoolean();
      
      if (isSuccess) {
        //close
        close(false);
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg)
           .setCancelable(false)
           .setTitle(android.R.string.dialog_alert_title)
           .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                LoginPresenter.this.close(false);
             }
           });
        AlertDialog alert = builder.create();
        alert.show();
      }
      
    } else if (cmd.equals(CMD_LOGIN)) {
      // login copies each obj value as a string, so {"id":"7","name":"x"} gives {id=7, name=x}.
      // The same map is passed to LoginResultTask and to onSuccess before the dialog fades out.
      HashMap<String, String> usersInfo = new HashMap<String, String>();
      
      for (Map.Entry<String, JsonElement> entry : objObject.entrySet()) {
        usersInfo.put(entry.getKey(), entry.getValue().getAsString());
      }
      
      //Trigger LoginResultTask here.
      LoginResultTask loginResultTask = new LoginResultTask(activity, usersInfo);
      loginResultTask.execute();
      
      if (loginListener != null) {
        loginListener.onSuccess(usersInfo);
      }
      
      //close
      close(false);
    }
  }
  
  /**
   * Called from onPageStarted. The locks cover only posting the runnable; the null check, creation
   * and show run later on the UI thread. The dialog is built on the first call and reused after
   * that.
   */
  private synchronized void showLoading() {
    // The loading dialog is created lazily and shown on the UI thread.
    synchronized (loadingDialogLock) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (loadingViewDialog == null) {
            loadingViewDialog = new Dialog(activity);
            
            loadingViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingViewDialog.setContentView(R.layout.ttnetsdk_loading);
            
            loadingResizableLayout = loadingViewDialog.findViewById(R.id.resizableLayout);
            
            loadingViewDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            // Every dismissal, including the one hideLoading makes after a page finishes, calls
            // stopLoading on the WebView.
            loadingViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {
                if (webView != null) {
                  webView.stopLoading();
                }
              }
            });
            // Sized from the size that present() set, using the same screen and layout dimensions
            // as the login dialog.
            loadingViewDialog.getWindow().setLayout(size.getScreenWidth(), size.getScreenHeight());
            loadingResizableLayout.getLayoutParams().width = size.getWidth();
            loadingResizableLayout.getLayoutParams().height = size.getHeight();
          }
          
          loadingViewDialog.show();
        }
      });
    }
  }
  
  /**
   * Unlike showLoading, this runs on the calling thread. It does nothing if the dialog was never
   * created or isn't showing.
   */
  private synchronized void hideLoading() {
    synchronized (loadingDialogLock) {
      if (loadingViewDialog == null) {
        return;
      }
      
      if (loadingViewDialog.isShowing()) {
        loadingViewDialog.dismiss();
      }
    }
  }
  
}
