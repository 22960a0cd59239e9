/*
 * Pages through the shared Player's song list. Each page is a new PlayerSongFragment built from an
 * arguments bundle and given the pager so it can react to clicks. The page count is read from the
 * Player's list on every call, and every page is reported as changed, so a data-set change
 * rebuilds all pages.
 */
package com.melveren.muzik.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.base.BaseActivity;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.view.TTViewPager;

public class SongsViewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Shared Player whose songList is the single source for both the page count and each page's
     * song.
     */
    public Player player;
    public int width;
    public int height;
    public TTViewPager viewPager;

    public SongsViewPagerAdapter(BaseActivity baseActivity, FragmentManager fm, TTViewPager ttViewPager, int width,
                                 int height) {
        super(fm);
        this.width = width;
        this.height = height;
        player = Player.getPlayer(baseActivity);
        viewPager = ttViewPager;
    }

    @Override
    public int getCount() {
        // Reads the live list size, so a change to the Player's list takes effect on the next
        // notifyDataSetChanged.
        return player.songList.size();
    }


    @Override
    public Fragment getItem(int position) {
        Song song = player.songList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PlayerSongFragment.SONG, song);
        // These literal keys equal PlayerSongFragment's POSITION, WIDTH and HEIGHT constants,
        // which the fragment uses to read them back.
        bundle.putInt("position", position);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        PlayerSongFragment playerSongFragment = new PlayerSongFragment();
        playerSongFragment.setArguments(bundle);
        // Passes the pager so the fragment's click handler can compare its position with the
        // current item.
        playerSongFragment.setTtViewPager(viewPager);
        return playerSongFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes the pager discard and recreate all fragments
        // whenever the data set changes, so pages never show songs from an earlier list.
        return POSITION_NONE;
    }
}
