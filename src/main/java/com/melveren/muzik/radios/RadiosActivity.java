/*
 * Hosts the radio section: a toolbar with an up button, a ViewPager filled by RadioPagerAdapter,
 * tabs linked to that pager, and the mini player. It also hides the soft keyboard when a drag
 * moves outside the focused text field.
 */
package com.melveren.muzik.radios;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melveren.muzik.R;

import radio.RadioPagerAdapter;

import app.base.BaseActivity;

public class RadiosActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    // Hides the keyboard when a drag moves outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before the event is dispatched, so the check below applies to the view
        // that was focused when the touch arrived.
        View v = baseActivity.getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = v;
            int[] scrcoords = new int[2];
            w.getLocationOnScreen(scrcoords);
            // These lines convert the raw screen point into the field's parent coordinates. The
            // field's on-screen origin is subtracted and its left and top offsets are added, so
            // the point can be compared directly with the field's getLeft, getRight, getTop and
            // getBottom.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_MOVE && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                hideKeyboard();
            }
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_radios);
        setupToolbar();

        viewPager = findViewById(R.id.vp_radios);
        tabLayout = findViewById(R.id.tl_radios);

        viewPager.setAdapter(new RadioPagerAdapter(baseActivity, getSupportFragmentManager()));
        // Linking the tabs is posted to run on the UI thread after the current work finishes, not
        // inside onCreate itself.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        showMiniPlayer();
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.radios));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
