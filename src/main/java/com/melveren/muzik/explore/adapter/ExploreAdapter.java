/*
 * Builds a vertical list of explore sections, where each Integer in exploreItemList is both the
 * row's data and its view type (song, album, performer, playlist, news or events). Each section
 * holder creates a nested RecyclerView whose adapter reads the matching list from the static
 * ExploreFragment.explore object. The holder fixes that nested list's pixel height from its item
 * count, so the whole section is laid out inside the outer list. Binding only tells the nested
 * adapter to redraw. Each section's "see all" label starts a SOAP request; its listener opens a
 * fragment through exploreFragment.fragmentNavigation, or an activity for performers, and only
 * when the parsed list is non-empty, while failures go to SoapResult.setResult.
 */
package com.melveren.muzik.explore.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.explore.fragment.ExploreFragment;
import com.melveren.muzik.explore.fragment.RecomendedAlbumsFragment;
import com.melveren.muzik.explore.fragment.RecomendedSongsFragment;
import com.melveren.muzik.explore.fragment.RecommendPlayListsFragment;
import com.melveren.muzik.explore.fragment.RecommendedNewsFragment;
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import app.base.BaseActivity;
import com.melveren.muzik.models.LastNews;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.models.SearchInPerformers;
import com.melveren.muzik.models.SearchInSongs;
import com.melveren.muzik.search.SearchInAllPerformerFragment;
import com.melveren.muzik.songs.AlbumListAdapter2;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.PerformerListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {
    public BaseActivity baseActivity;
    /**
     * Shared with the caller, not copied, so changes to it followed by refresh() show up; each
     * entry must be one of the type constants below.
     */
    public List<Integer> exploreItemList;
    /**
     * Section type codes stored in exploreItemList and returned unchanged as view types; any other
     * value leaves onCreateViewHolder returning null.
     */
    public static final int SONG = 1;
    public static final int ALBUM = 2;
    public static final int PERFORMER = 3;
    public static final int PLAYLIST = 4;
    public static final int NEWS = 5;
    public static final int EVENTS = 6;
    /**
     * Its fragmentNavigation receives the fragments pushed by the song, album, playlist and
     * news/events listeners.
     */
    public ExploreFragment exploreFragment;

    /**
     * Passed to the song adapter, used as the performer search term and sent as the
     * "search_keyword" extra, so all three see the same value.
     */
    public String searchKeyword = "aa";

    public ExploreAdapter(BaseActivity baseActivity, ExploreFragment exploreFragment, List<Integer> exploreItemList) {
        this.exploreFragment = exploreFragment;
        this.baseActivity = baseActivity;
        this.exploreItemList = exploreItemList;
    }

    @Override
    public int getItemCount() {
        return exploreItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored Integer is the view type itself, e.g. a list [1, 5, 2] yields a song section,
        // then news, then albums.
        return exploreItemList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each nested adapter was built over the shared list in the holder constructor, so binding
        // only asks it to redraw from the list's current contents; the nested RecyclerView height
        // set in the constructor is not recomputed here.
        int viewType = getItemViewType(position);
        if (viewType == SONG) {
            ((SongViewHolder) holder).songAdapter.notifyDataSetChanged();
        } else if (viewType == ALBUM) {
            ((AlbumViewHolder) holder).albumAdapter.notifyDataSetChanged();
        } else if (viewType == PLAYLIST) {
            ((PlayListViewHolder) holder).playListAdapter.notifyDataSetChanged();
        } else if (viewType == PERFORMER) {
            ((PerformerViewHolder) holder).performerAdapter.notifyDataSetChanged();
        } else if (viewType == NEWS) {
            ((NewsViewHolder) holder).newsAdapter.notifyDataSetChanged();
        } else if (viewType == EVENTS) ((EventsViewHolder) holder).eventsAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches no constant.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SONG) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is still passed so the root's layout params are resolved.
            View view = inflater.inflate(R.layout.rv_explore_song_item, parent, false);
            holder = new SongViewHolder(view);
        } else if (viewType == ALBUM) {
            View view = inflater.inflate(R.layout.rv_explore_album_item, parent, false);
            holder = new AlbumViewHolder(view);
        } else if (viewType == PERFORMER) {
            View view = inflater.inflate(R.layout.rv_explore_performer_item, parent, false);
            holder = new PerformerViewHolder(view);
        } else if (viewType == PLAYLIST) {
            View view = inflater.inflate(R.layout.rv_explore_playlist_item, parent, false);
            holder = new PlayListViewHolder(view);
        } else if (viewType == NEWS) {
            View view = inflater.inflate(R.layout.rv_explore_news_item, parent, false);
            holder = new NewsViewHolder(view);
        } else if (viewType == EVENTS) {
            View view = inflater.inflate(R.layout.rv_explore_events_item, parent, false);
            holder = new EventsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void refresh() {
        // Implements ListAdapter; redraws every section row, which in turn notifies each nested
        // adapter through onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * Album section showing the shared album list in a two-column grid.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public AlbumListAdapter2 albumAdapter;
        public TextView seeAllView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_search_albums);
            // The adapter holds the list returned by ExploreFragment.explore at construction, so
            // later changes to that same list are what notifyDataSetChanged picks up.
            albumAdapter = new AlbumListAdapter2(baseActivity, ExploreFragment.explore.getAlbumList());
            recyclerView.setAdapter(albumAdapter);

            GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            seeAllView = itemView.findViewById(R.id.tv_albums_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recomendedAlbums();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each grid row is half the screen width plus 40 dp, with density converting dp to
            // pixels.
            float scale = baseActivity.getResources().getDisplayMetrics().density;
            float height = (DeviceUtils.getScreenWidth(baseActivity) / 2.0F) + (40 * scale);
            // (size + 1) / 2 is integer division rounding up to whole rows, e.g. 5 albums on a
            // 1080 px screen at density 3 give 3 rows of 540 + 120 = 660 px, so 1980 px; an empty
            // list gives height 0.
            params.height = (int) (((ExploreFragment.explore.getAlbumList().size() + 1) / 2) * height);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Performer section as a single-column vertical list.
     */
    public class PerformerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public PerformerListAdapter performerAdapter;
        public TextView seeAllView;

        public PerformerViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_search_performers);
            performerAdapter = new PerformerListAdapter(baseActivity, ExploreFragment.explore.getPerformerList());
            recyclerView.setAdapter(performerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));

            seeAllView = itemView.findViewById(R.id.tv_performers_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchInAllPerformers();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = baseActivity.getResources().getDisplayMetrics().density;
            // Each row is taken as 68 dp, e.g. 4 performers at density 2.0 give 4 * 2 * 68 = 544
            // px; this must match the performer row layout or rows are clipped or gapped.
            params.height = (int) (ExploreFragment.explore.getPerformerList().size() * scale * 68);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Song section as a single-column vertical list.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public SongListAdapter songAdapter;
        public TextView seeAllView;

        public SongViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_search_songs);
            // The shared song list, the fixed string "0" and searchKeyword go unchanged to
            // SongListAdapter.
            songAdapter = new SongListAdapter(baseActivity, ExploreFragment.explore.getSongList(), "0", searchKeyword);
            recyclerView.setAdapter(songAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));

            seeAllView = itemView.findViewById(R.id.tv_songs_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recomendedSongs();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = baseActivity.getResources().getDisplayMetrics().density;
            // Same 68 dp per row as performers, e.g. 3 songs at density 3.0 give 612 px.
            params.height = (int) (ExploreFragment.explore.getSongList().size() * scale * 68);
            recyclerView.setLayoutParams(params);
        }
    }


    /**
     * Playlist section as a two-column grid, sized like the album grid but with a smaller extra
     * height per row.
     */
    public class PlayListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public PlayListAdapter playListAdapter;
        public TextView seeAllView;

        public PlayListViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_search_playlists);
            playListAdapter = new PlayListAdapter(baseActivity, ExploreFragment.explore.getPlayListsList());
            recyclerView.setAdapter(playListAdapter);

            // Initialize a new GridLayoutManager instance
            GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            seeAllView = itemView.findViewById(R.id.tv_playlist_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recomendedPlayLists();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = baseActivity.getResources().getDisplayMetrics().density;
            // A row here is half the screen width plus 30 dp rather than the album grid's 40 dp.
            float height = (DeviceUtils.getScreenWidth(baseActivity) / 2.0F) + (30 * scale);
            // E.g. 3 playlists on a 720 px screen at density 2 give (3 + 1) / 2 = 2 rows of 360 +
            // 60 = 420 px, so 840 px.
            params.height = (int) (((ExploreFragment.explore.getPlayListsList().size() + 1) / 2) * height);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * News section as one horizontally scrolling row.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ExploreNewsAdapter newsAdapter;
        public TextView seeAllView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_exlore_news);
            newsAdapter = new ExploreNewsAdapter(baseActivity, ExploreFragment.explore.getNewsList());
            recyclerView.setAdapter(newsAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            seeAllView = itemView.findViewById(R.id.tv_news_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares recomendedNews with the events section; 4 here and 6 there are sent
                    // in the request and in the "contenttype" bundle entry.
                    recomendedNews(4);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = baseActivity.getResources().getDisplayMetrics().density;
            // One horizontal row, so the height does not depend on item count: the card height of
            // half the screen width plus 93 dp for the text below the image, e.g. 540 + 279 = 819
            // px at width 1080 and density 3.
            params.height = (int) ((DeviceUtils.getScreenWidth(baseActivity) / 2.0F) + (scale * 93));
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Events section as one horizontally scrolling row.
     */
    public class EventsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ExploreEventsAdapter eventsAdapter;
        public TextView seeAllView;

        public EventsViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.rv_exlore_events);
            eventsAdapter = new ExploreEventsAdapter(baseActivity, ExploreFragment.explore.getEventList());
            recyclerView.setAdapter(eventsAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            seeAllView = itemView.findViewById(R.id.tv_events_see_all);
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recomendedNews(6);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            float scale = baseActivity.getResources().getDisplayMetrics().density;
            // Half the screen width, the same height ExploreEventsAdapter gives each event card,
            // so the row fits the cards exactly.
            params.height = (int) ((DeviceUtils.getScreenWidth(baseActivity) / 2.0F));
            recyclerView.setLayoutParams(params);
        }
    }


    /**
     * Sends the user id and key from the Login singleton with the fixed arguments 20 and 0; the
     * reply reaches songListener.
     */
    private void recomendedSongs() {
        SoapRequestAsync songsRequestAsync = new SoapRequestAsync(baseActivity, songListener);
        songsRequestAsync.execute(Soap.recommendSongsByUserGenreGroup(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(),
                20, 0));
    }

    /**
     * Converts the SoapObject to JSON via SoapJson and parses it into SearchInSongs; an empty
     * result does nothing, neither navigating nor showing a message.
     */
    public SoapResponseListener songListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            SearchInSongs searchInSongs = new SearchInSongs(SoapJson.toJson(soapObject));

            if (searchInSongs.getSongList().size() != 0) {
                Fragment songFragment = new RecomendedSongsFragment();
                Bundle bundle = new Bundle();
                // The raw ArrayList cast needs getSongList to return an ArrayList of Parcelable
                // items at run time, or it throws ClassCastException; the "songlist" key is what
                // links this bundle to the fragment that receives it.
                bundle.putParcelableArrayList("songlist", (ArrayList) searchInSongs.getSongList());
                songFragment.setArguments(bundle);
                exploreFragment.fragmentNavigation.pushFragment(songFragment);
            }
        }

        @Override
        public void fail(SoapObject soapObject, int response) {
            // Every listener in this class handles failure the same way, handing the activity, the
            // response object and the code to SoapResult.setResult.
            SoapResult.setResult(baseActivity, soapObject, response);
        }
    };

    /**
     * Same request shape as recomendedSongs, routed to albumListener.
     */
    private void recomendedAlbums() {
        SoapRequestAsync albumsRequestAsync = new SoapRequestAsync(baseActivity, albumListener);
        albumsRequestAsync.execute(Soap.recommendAlbumsByUserGenreGroup(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(),
                20, 0));
    }

    public SoapResponseListener albumListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            SearchInAlbums searchInAlbums = new SearchInAlbums(SoapJson.toJson(soapObject));

            // As with songs, an empty album list opens nothing; a non-empty one travels under
            // "albumlist".
            if (searchInAlbums.getAlbumList().size() != 0) {
                Fragment albumFragment = new RecomendedAlbumsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("albumlist", (ArrayList) searchInAlbums.getAlbumList());
                albumFragment.setArguments(bundle);
                exploreFragment.fragmentNavigation.pushFragment(albumFragment);
            }
        }

        @Override
        public void fail(SoapObject soapObject, int response) {
            SoapResult.setResult(baseActivity, soapObject, response);
        }
    };

    /**
     * Same request shape as recomendedSongs, routed to playListListener.
     */
    private void recomendedPlayLists() {
        SoapRequestAsync playListRequestAsync = new SoapRequestAsync(baseActivity, playListListener);
        playListRequestAsync.execute(Soap.recommendListsByUserGenreGroup(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(),
                20, 0));
    }

    public SoapResponseListener playListListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            PlayListsList playListsList = new PlayListsList(SoapJson.toJson(soapObject));

            // A non-empty playlist result is pushed as RecommendPlayListsFragment with key
            // "playlistlist"; an empty one is ignored.
            if (playListsList.getPlayListsList().size() != 0) {
                Fragment playListFragment = new RecommendPlayListsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("playlistlist", (ArrayList) playListsList.getPlayListsList());
                playListFragment.setArguments(bundle);
                exploreFragment.fragmentNavigation.pushFragment(playListFragment);
            }
        }

        @Override
        public void fail(SoapObject soapObject, int response) {
            SoapResult.setResult(baseActivity, soapObject, response);
        }
    };

    /**
     * Unlike the other "see all" actions this does not use Login; it searches by searchKeyword
     * with "0", 20 and 0 passed unchanged.
     */
    private void searchInAllPerformers() {
        SoapRequestAsync performersRequestAsync = new SoapRequestAsync(baseActivity, performerListener);
        performersRequestAsync.execute(Soap.searchInPerformers(searchKeyword, "0", 20, 0));
    }

    public SoapResponseListener performerListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {

            SearchInPerformers searchInPerformers = new SearchInPerformers(SoapJson.toJson(soapObject));

            if (searchInPerformers.getPerformerList().size() != 0) {
                // Opens the result with an Intent and startActivity rather than pushFragment,
                // passing the keyword and the performer list as extras.
                Intent intent = new Intent(baseActivity, SearchInAllPerformerFragment.class);
                intent.putExtra("search_keyword", searchKeyword);
                intent.putParcelableArrayListExtra("performerlist", (ArrayList) searchInPerformers.getPerformerList());
                baseActivity.startActivity(intent);
            }
        }

        @Override
        public void fail(SoapObject soapObject, int response) {
            SoapResult.setResult(baseActivity, soapObject, response);
        }
    };

    /**
     * contentType is final so the anonymous listener can capture it and put it in the bundle,
     * letting RecommendedNewsFragment tell news from events.
     */
    private void recomendedNews(final int contentType) {
        SoapRequestAsync newsRequestAsync = new SoapRequestAsync(baseActivity, new SoapResponseListener() {
            @Override
            public void success(SoapObject soapObject) {
                LastNews lastNews = new LastNews(SoapJson.toJson(soapObject));
                if (lastNews.getNewsList().size() != 0) {
                    Fragment newsFragment = new RecommendedNewsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("contenttype", contentType);
                    bundle.putParcelableArrayList("newslist", (ArrayList) lastNews.getNewsList());
                    newsFragment.setArguments(bundle);
                    exploreFragment.fragmentNavigation.pushFragment(newsFragment);
                }
            }

            @Override
            public void fail(SoapObject soapObject, int response) {
                SoapResult.setResult(baseActivity, soapObject, response);
            }
        });
        // The listener is built first and the request sent last; contentType is also passed to the
        // server, so each section receives its own list.
        newsRequestAsync.execute(Soap.recommendNewsByUserGenreGroup(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(),
                contentType, 20, 0));
    }

}
