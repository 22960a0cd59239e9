/*
 * Shows one song's artwork as a square, clickable page in the player's pager. Song, position,
 * width and height arrive in the arguments bundle. The click handler compares this page's position
 * with the pager's current item, so setTtViewPager must be called first.
 */
package com.melveren.muzik.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.view.TTViewPager;

public class PlayerSongFragment extends BaseFragment {
    public static final String SONG = "song";
    public static final String POSITION = "position";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    /**
     * Read only by the click handler, and null until setTtViewPager assigns it.
     */
    public TTViewPager ttViewPager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.player_song, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        // Needs setArguments to have been called with these keys, because getArguments returns
        // null otherwise and this line would throw.
        final Song song = (Song) getArguments().getParcelable(SONG);
        final LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.layout_song);
        final int width = getArguments().getInt(WIDTH);
        final int height = getArguments().getInt(HEIGHT);
        final int position = getArguments().getInt(POSITION);
        // The artwork is square and sized from the page height minus a margin. For example, a
        // height of 600 px and a margin of 40 px give a 560 x 560 view.
        int imageWidth = height - baseActivity.getResources().getDimensionPixelOffset(R.dimen.player_song_iv_margin);
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(baseActivity);
        linearLayout.addView(simpleDraweeView, new LinearLayout.LayoutParams(imageWidth, imageWidth));
        simpleDraweeView.setBackgroundResource(R.drawable.player_item_bg);

        final Player player = Player.getPlayer(baseActivity);

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In radio mode, tapping a page to the right of the current one advances to the
                // next song, tapping the current page plays it, and tapping a page to the left
                // does nothing.
                if (player.isRadioOn()) {
                    int currentPosition = ttViewPager.getCurrentItem();
                    if (position > currentPosition) {
                        player.next(baseActivity);
                    } else if (position == currentPosition) {
                        // Looks the song up in the Player's current list at this page's position
                        // instead of using the Song argument.
                        Song song = player.songList.get(position);
                        player.play(song);
                    }
                }else{
                    Song song = player.songList.get(position);
                    player.play(song);
                }
            }
        });

        simpleDraweeView.setImageURI(Uri.parse(SongListAdapter.getSongImagePath(song)));
    }

    public void setTtViewPager(TTViewPager ttViewPager) {
        this.ttViewPager = ttViewPager;
    }
}
