/*
 * Shows a small menu for one performer received as the Parcelable extra "performer": its name, its
 * image loaded with Glide, and buttons that close the screen, share the performer through
 * ShareHelper or show a toast for clips and radio.
 */
package com.melveren.muzik.songs;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.base.BaseActivity;
import app.base.ToastHelper;
import app.share.ShareHelper;

import com.bumptech.glide.Glide;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Performer;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerformerMoreActivity extends BaseActivity implements View.OnClickListener {
    public AppCompatImageButton closeButton;
    public TextView titleView;
    public Performer performer;
    public CircleImageView performerImageView;
    public LinearLayout clipButton;
    public LinearLayout radioButton;
    public LinearLayout shareButton;
    public ToastHelper toaster;

    /**
     * Buttons are told apart by view id; close finishes the activity, and share uses the same
     * ShareHelper call as the more button on the performer page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPerformeMoreClose:
                finish();
                break;
            case R.id.btnPerformerToClip:
                toaster.showToast("Bu Sanat\u00e7\u0131 Klipleri yap\u0131m A\u015famas\u0131nda");
                break;
            case R.id.btnPerformertoRadio:
                toaster.showToast("Bu Sanat\u00e7\u0131 Radyosu yap\u0131m a\u015famas\u0131nda");
                break;
            case R.id.btnPerformertoShare:
                ShareHelper.sharePerformer(baseActivity, performer);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performer_more);
        // The extras, the performer and its image must be non-null here, otherwise the calls below
        // throw and the activity fails to start.
        performer = getIntent().getExtras().getParcelable("performer");

        StringBuilder sb = new StringBuilder();
        sb.append("getPathLarge: ");
        sb.append(performer.getImage().getPathLarge());

        closeButton = (AppCompatImageButton) findViewById(R.id.btnPerformeMoreClose);
        closeButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.txtPerformerTitle);
        performerImageView = (CircleImageView) findViewById(R.id.imgPerformerImage);
        clipButton = (LinearLayout) findViewById(R.id.btnPerformerToClip);
        radioButton = (LinearLayout) findViewById(R.id.btnPerformertoRadio);
        shareButton = (LinearLayout) findViewById(R.id.btnPerformertoShare);

        titleView.setText(performer.getName());
        Glide.with(this).load(Uri.parse(performer.getImage().getPathMaxi())).into(performerImageView);

        // Listeners are set before toaster exists, since clicks reach onClick on the main thread
        // only after onCreate returns.
        shareButton.setOnClickListener(this);
        clipButton.setOnClickListener(this);
        radioButton.setOnClickListener(this);

        toaster = new ToastHelper(baseActivity);
    }
}
