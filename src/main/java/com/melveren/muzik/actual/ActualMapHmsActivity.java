/*
 * Places a news item's location on a map through the app.map wrapper types, in the same way as
 * ActualMapActivity. onCreate reads the "actual" News extra, titles the action bar by content type
 * and looks up the map fragment through the platform getFragmentManager rather than the support
 * manager. onMapReady parses the coordinate strings, adds a pin marker with the header as title
 * and animates to zoom 12.
 */
package com.melveren.muzik.actual;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melveren.muzik.R;
import com.melveren.muzik.models.News;

import app.map.CameraUpdateFactory2;
import app.map.HuaweiMap;
import app.map.MapFragment;
import app.map.OnMapReadyCallback2;

import mapmodel.BitmapDescriptorFactory2;
import mapmodel.LatLng2;
import mapmodel.MarkerOptions2;

import app.base.BaseActivity;

public class ActualMapHmsActivity extends BaseActivity implements OnMapReadyCallback2 {
    public News news;

    @Override
    public void onMapReady(HuaweiMap map) {
        // Every exception in this block is ignored, so a null or non-numeric coordinate leaves the
        // map without a marker.
        try {
            double lat = Double.parseDouble(news.getLatitude());
            double lng = Double.parseDouble(news.getLongitude());
            LatLng2 loc = new LatLng2(lat, lng);
            map.addMarker(new MarkerOptions2().position(loc).title(news.getHeader()).snippet("Etkinlik").icon(BitmapDescriptorFactory2.fromResource(R.drawable.icn_pin)));
            map.animateCamera(CameraUpdateFactory2.newLatLngZoom(loc, 12.0f));
        } catch (Exception ignored) {}
    }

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
        setContentView(R.layout.activity_actual_map_hms);
        // Set before setupToolbar, which reads the content type, and before the map fragment
        // lookup that leads to onMapReady.
        news = getIntent().getExtras().getParcelable("actual");
        setupToolbar();
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        showMiniPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
