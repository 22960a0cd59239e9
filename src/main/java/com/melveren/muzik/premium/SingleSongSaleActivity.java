/*
 * Hosts the single-song purchase screen by inflating the sale layout and placing a
 * SingleSongSaleChannelFragment in it, handing that fragment this activity's intent extras
 * unchanged as its arguments.
 */
package com.melveren.muzik.premium;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;

public class SingleSongSaleActivity extends BaseActivity {

    public static SingleSongSaleActivity instance;



    public void close(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_song_sale);

        Fragment singleSongSaleFragment = new SingleSongSaleChannelFragment();
        singleSongSaleFragment.setArguments(getIntent().getExtras());
        replaceFragment(singleSongSaleFragment, R.id.layout_single_song_content, false);

        // Set last, after the fragment is placed; the payment screen's close reads this field to
        // finish the whole purchase flow.
        instance = this;
    }



}
