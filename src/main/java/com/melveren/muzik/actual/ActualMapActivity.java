/*
 * Shows a news item's location on a Google map. onCreate reads the "actual" News extra, titles the
 * action bar by content type and asks the layout's SupportMapFragment for the map. onMapReady then
 * parses the latitude and longitude strings, drops a pin marker titled with the header and
 * animates the camera there at zoom 12.
 */
package com.melveren.muzik.actual;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melveren.muzik.R;
import com.melveren.muzik.models.News;

import app.base.BaseActivity;

public class ActualMapActivity extends BaseActivity implements OnMapReadyCallback {
    public News news;

    public final String getToolbarTitle() {
        switch (news.getContentType()) {
            case 4: return getString(R.string.actual_news);
            case 5: return getString(R.string.actual_interviews);
            case 6: return getString(R.string.actual_activities);
            default: return getString(R.string.actuals);
        }
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getToolbarTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actual_map);
        // news must be assigned before setupToolbar, which reads its content type, and before the
        // map callback reads its coordinates.
        news = getIntent().getExtras().getParcelable("actual");
        setupToolbar();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync delivers onMapReady later on the main thread, after onCreate has set news.
        mapFragment.getMapAsync(this);
        showMiniPlayer();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Any exception is swallowed, so a null or non-numeric coordinate string leaves the
            // map at its default view with no marker.
            double lat = Double.parseDouble(news.getLatitude());
            double lng = Double.parseDouble(news.getLongitude());
            LatLng location = new LatLng(lat, lng);
            googleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title(news.getHeader())
                    .snippet("Etkinlik")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_pin)));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12.0f));
        } catch (Exception e) {
            // Coords parse error
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up goes through onBackPressed rather than finish, so the activity's back handling
            // applies.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
