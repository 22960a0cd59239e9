/*
 * Shows a web page, chosen by the MenuInfo in the starting intent, in a WebView under a toolbar
 * titled from the same MenuInfo. When the page opens a file input, FileChooserChromeClient stores
 * the WebView callback in filePathCallback, may create a camera output file whose path goes to
 * photoPath, and launches a chooser with request code 1. onActivityResult then answers the stored
 * callback with the picked content URI or the photo path and clears it, so each chooser request is
 * answered once. The static helpers only read or write these instance fields for the inner class.
 */
package com.melveren.muzik.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.models.MenuInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DynamicMenuActivity extends BaseActivity {
	public WebSettings webSettings;
	public MenuInfo menuInfo;
	/**
	 * Key under which the starting intent must carry a parcelable MenuInfo; onCreate reads it, and
	 * both setup methods dereference it, so the extra must be present.
	 */
	public static String menuInfoExtraKey = "menuinfo";

	/**
	 * Pending callback of the current file chooser request on API 21 and later; set in
	 * onShowFileChooser, then answered and cleared in onActivityResult.
	 */
	public ValueCallback<Uri[]> filePathCallback;

	/**
	 * Single-URI callback answered by the pre-Lollipop branch of onActivityResult, which uses
	 * cameraImageUri when the result has no intent.
	 */
	public ValueCallback<Uri> uploadMessage;
	public Uri cameraImageUri = null;
	/**
	 * Holds "file:" plus the absolute path of the last camera output file, so a Uri can be parsed
	 * from it when the camera returns no data.
	 */
	public String photoPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setupToolbar and setupWebView, which read the title and the URL from
		// menuInfo.
		menuInfo = getIntent().getParcelableExtra(menuInfoExtraKey);
		setContentView(R.layout.activity_oses);
		setupToolbar();
		setupWebView();

	}

	public final void setupToolbar() {
		Toolbar t = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(t);
		getSupportActionBar().setTitle(menuInfo.getTitle());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	public final void setupWebView() {
		WebView wv = findViewById(R.id.wv_oses);
		final ProgressBar pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
		wv.getSettings().setJavaScriptEnabled(true);
		// The loading indicator is hidden when a page finishes; nothing here shows it again for
		// later navigations.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pbLoading.setVisibility(View.GONE);
			}
		});
		webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowFileAccess(true);
		wv.setWebChromeClient(new FileChooserChromeClient());
		wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		wv.loadUrl(menuInfo.getUrl());
	}

	public class FileChooserChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(WebView webView,
		                                 ValueCallback<Uri[]> filePathCallback,
		                                 FileChooserParams fileChooserParams) {
			// Double check that we don't have any existing callbacks
			if (getFilePathCallback(DynamicMenuActivity.this) != null) {
				// The WebView expects each file request to receive a value once, so an unanswered
				// earlier one is completed with null (read as cancelled) before the new callback
				// replaces it.
				getFilePathCallback(DynamicMenuActivity.this).onReceiveValue(null);
			}
			DynamicMenuActivity.this.setFilePathCallback(DynamicMenuActivity.this, filePathCallback);

			//Photo & File
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera option is offered only if an installed activity handles image capture.
			if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
				// Create the File where the photo should go
				File photoFile = null;
				try {
					// If the file can't be created, the IOException is swallowed and photoFile
					// stays null, which drops the camera option below.
					photoFile = createImageFileFromActivity(DynamicMenuActivity.this);
					takePictureIntent.putExtra("PhotoPath", getPhotoPath(DynamicMenuActivity.this));
				} catch (IOException ex) {
					// Error occurred while creating the File
				}

				// Continue only if the File was successfully created
				if (photoFile != null) {
					// Stored with the file: scheme so onActivityResult can turn it straight into a
					// Uri with Uri.parse.
					setPhotoPath(DynamicMenuActivity.this, "file:" + photoFile.getAbsolutePath());
					// Asks the camera app to write the full image to this file, which is why a
					// camera result may arrive without data.
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				} else {
					takePictureIntent = null;
				}
			}

			Intent	contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
			contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
			contentSelectionIntent.setType("image/*");

			Intent[] intentArray;
			if (takePictureIntent != null) {
				intentArray = new Intent[]{takePictureIntent};
			} else {
				intentArray = new Intent[0];
			}
			Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
			chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
			chooserIntent.putExtra(Intent.EXTRA_TITLE, "İşlem Seçin");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

			// Request code 1 is what onActivityResult checks before answering filePathCallback;
			// returning true tells the WebView the callback will be answered.
			startActivityForResult(chooserIntent, 1);
			return true;
		}
	}

	public static File createImageFileFromActivity(DynamicMenuActivity activity) throws IOException {
		return activity.createImageFile();
	}

	public static ValueCallback setFilePathCallback(DynamicMenuActivity activity, ValueCallback<Uri[]> filePathCallback) {
		activity.filePathCallback = filePathCallback;
		return filePathCallback;


	}

	public final File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File imageFile = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);
		return imageFile;
	}

	public static ValueCallback getFilePathCallback(DynamicMenuActivity activity) {

		return activity.filePathCallback;
	}

	public static String getPhotoPath(DynamicMenuActivity activity) {
		return activity.photoPath;
	}

	public static String setPhotoPath(DynamicMenuActivity activity, String photoPath) {
		activity.photoPath = photoPath;
		return photoPath;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow, enabled in setupToolbar, behaves like the back key.
			case android.R.id.home: {
				onBackPressed();
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Other request codes, or a result with no pending callback, go to the superclass
			// unchanged.
			if (requestCode != 1 || this.filePathCallback == null) {
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			}
			// Stays null for a cancelled result or when no URI is found; passing null tells the
			// WebView the selection was cancelled.
			Uri[] results = null;
			// Check that the response is a good one
			if (resultCode == Activity.RESULT_OK) {
				// RESULT_OK with no data intent, or with no data in it, is treated as a camera
				// capture that was written to photoPath.
				if (intent == null) {
					// If there is not data, then we may have taken a photo
					if (photoPath != null) {
						results = new Uri[]{Uri.parse(photoPath)};
					}
				} else {
					// The intent's data string takes priority over photoPath: a gallery pick
					// yields a one-element array with its content URI, while a camera capture with
					// empty data yields the parsed file: path.
					String dataString = intent.getDataString();
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					} else if (photoPath != null) {
						results = new Uri[]{Uri.parse(photoPath)};
					}
				}
			}
			filePathCallback.onReceiveValue(results);
			// Cleared so a later result can't answer this request a second time.
			filePathCallback = null;
		} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

			if (requestCode == 1 && uploadMessage != null) {

				if (requestCode == 1) {

					if (null == this.uploadMessage) {
						return;
					}

					Uri result = null;

					try {
						// Only RESULT_OK yields a URI; any other result answers the callback with
						// null.
						if (resultCode == Activity.RESULT_OK) {

							// use the camera image uri if the intent is null

							result = intent == null ? cameraImageUri : intent.getData();
						}
					} catch (Exception e) {
						// An exception while reading the result is shown as a long toast, and the
						// callback is still answered below.
						Toast.makeText(getApplicationContext(), "activity :" + e,
								Toast.LENGTH_LONG).show();
					}

					uploadMessage.onReceiveValue(result);
					uploadMessage = null;
				}

			}
			else {
				super.onActivityResult(requestCode, resultCode, intent);
			}



		}
	}
}
