/*
 * Builds the search result page as a vertical list of sections, one per code in itemTypes, and
 * each code picks a holder that wraps its own nested RecyclerView over one list of
 * fragment.searchResult. Each holder reads its list and fixes the nested view's height once, when
 * it is created, from the item count and screen metrics. Binding only tells the nested adapter to
 * redraw. The see-all links for songs, albums, performers and videos send a SOAP request for
 * keyword and, on a non-empty reply, push a fragment with the full list. Playlists and radios open
 * from data already in searchResult.
 */
package com.melveren.muzik.search;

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
import com.melveren.muzik.lists.adapter.PlayListAdapter;
import app.base.BaseActivity;
import com.melveren.muzik.models.SearchInAlbums;
import com.melveren.muzik.models.SearchInPerformers;
import com.melveren.muzik.models.SearchInSongs;
import com.melveren.muzik.models.VideoList;
import com.melveren.muzik.songs.AlbumListAdapter2;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.PerformerListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import app.util.DeviceUtils;
import com.melveren.muzik.videos.VideosAdapter;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {


    /**
     * Section codes. getItemViewType returns each value in itemTypes unchanged, so the value picks
     * the layout and holder in onCreateViewHolder.
     */
    public static final int SONG = 1;
    public static final int ALBUM = 2;
    public static final int PERFORMER = 3;
    public static final int PLAYLIST = 4;
    public static final int RADIO = 5;
    public static final int VIDEO = 6;


    public BaseActivity activity;
    public SearchFragment fragment;

    /**
     * One entry per section, in display order. A code that appears twice gives two sections over
     * the same data.
     */
    public List<Integer> itemTypes;
    /**
     * The listeners read this field when a reply arrives, not when the request starts, and pass it
     * on as "search_keyword".
     */
    public String keyword;



    public SearchAdapter(BaseActivity activity,SearchFragment fragment,List<Integer> itemTypes,String keyword){
        this.fragment = fragment;
        this.activity = activity;
        this.itemTypes = itemTypes;
        this.keyword = keyword;
    }

    //GÖSTERİLEN ŞARKI LİSTESİNDE TÜM ŞARKILARI GÖRÜNTÜLER
    public static void seeAllSongs(SearchAdapter adapter){
        adapter.searchInAllSongs();
    }

    //GÖSTERİLEN ALBÜM LİSTESİNDE TÜM ALBÜMLERİ GÖRÜNTÜLER
    public static void seeAllAlbums(SearchAdapter adapter){
        adapter.searchInAllAlbums();
    }

    //GÖSTERİLEN SANATÇI LİSTESİNDE TÜM SANATÇILARI GÖRÜNTÜLER
    public static void seeAllPerformers(SearchAdapter adapter){
        adapter.searchInAllPerformers();
    }

    //GÖSTERİLEN VİDEO LİSTESİNDE TÜM VİDEOLARI GÖRÜNTÜLER
    public static void seeAllVideos(SearchAdapter adapter){
        adapter.searchInAllVideos();
    }


    /**
     * An inner, not static, class, so it can read the adapter's activity and fragment.
     * fragment.searchResult must already hold its song list when the section is created.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public SongListAdapter adapter;
        public TextView seeAllText;

        public SongViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_songs);
            // The nested adapter gets the list as it is at creation. Later binds only call
            // notifyDataSetChanged on it.
            adapter = new SongListAdapter(activity, fragment.searchResult.getSongList(),"0","Çalma Listesi");
            recyclerView.setAdapter(adapter);

            LinearLayoutManager manager = new LinearLayoutManager(activity);

            recyclerView.setLayoutManager(manager);


            seeAllText = row.findViewById(R.id.tv_songs_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeAllSongs(SearchAdapter.this);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            // density converts dp to pixels; at 2.0, 1 dp is 2 px.
            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;
            // Fixed height of 68 dp per song: 5 songs at density 2.0 give 5 * 2.0 * 68 = 680 px.
            // An empty list gives height 0.
            params.height =(int) (fragment.searchResult.getSongList().size() * deviceIndependentPixels * 68.0F);

            recyclerView.setLayoutParams(params);

        }

    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public AlbumListAdapter2 adapter;
        public TextView seeAllText;

        public AlbumViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_albums);
            adapter = new AlbumListAdapter2(activity, fragment.searchResult.getAlbumList());
            recyclerView.setAdapter(adapter);

            // Two columns, so the number of rows is the item count rounded up to an even number,
            // then halved.
            GridLayoutManager manager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);


            seeAllText = row.findViewById(R.id.tv_albums_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeAllAlbums(SearchAdapter.this);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;

            float itemWidth = deviceIndependentPixels * 40.0F;
            // Row height is 40 dp plus half the screen width in pixels.
            float itemHeight = itemWidth + (DeviceUtils.getScreenWidth(activity) / 2.0F  );
            // (n + 1) / 2 is integer division that rounds up to whole rows. For example, 5 albums
            // at density 2.0 on a 1080 px wide screen give 3 rows of 80 + 540 = 620 px, so 1860
            // px.
            params.height =(int) (((fragment.searchResult.getAlbumList().size() +1 ) / 2) * itemHeight);

            recyclerView.setLayoutParams(params);
        }

    }


    public class PerformerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public PerformerListAdapter adapter;
        public TextView seeAllText;

        public PerformerViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_performers);
            adapter = new PerformerListAdapter(activity, fragment.searchResult.getPerformerList());
            recyclerView.setAdapter(adapter);

            GridLayoutManager manager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);

            seeAllText = row.findViewById(R.id.tv_performers_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeAllPerformers(SearchAdapter.this);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;
            // Same row height as albums, 40 dp plus half the screen width.
            float itemHeight = deviceIndependentPixels * 40.0F;
            itemHeight += DeviceUtils.getScreenWidth(activity) / 2.0F;
            // For example, 4 performers give (4 + 1) / 2 = 2 rows.
            params.height =(int) (((fragment.searchResult.getPerformerList().size() + 1)/2) *itemHeight);

            recyclerView.setLayoutParams(params);

        }

    }

    public class PlayListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public PlayListAdapter adapter;
        public TextView seeAllText;

        public PlayListViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_playlists);
            adapter = new PlayListAdapter(activity, fragment.searchResult.getPlayListsList());
            recyclerView.setAdapter(adapter);

            GridLayoutManager manager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);

            seeAllText = row.findViewById(R.id.tv_playlist_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No request is made here. The playlists already in searchResult go straight
                    // to SearchInAllPlayListsFragment, together with the keyword.
                    Fragment fragment2 = new SearchInAllPlayListsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("search_keyword",keyword);
                    // The raw cast requires getPlayListsList to return an ArrayList.
                    bundle.putParcelableArrayList("playlistlist",(ArrayList) fragment.searchResult.getPlayListsList());
                    fragment2.setArguments(bundle);
                    fragment.fragmentNavigation.pushFragment(fragment2);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;

            // Row height is half the screen width plus 30 dp. For example, 3 playlists at density
            // 3.0 on a 1080 px screen give 2 rows of 540 + 90 = 630 px, so 1260 px.
            float itemHeight = DeviceUtils.getScreenWidth(activity) / 2.0F + deviceIndependentPixels * 30.0F;

            params.height =(int) (((fragment.searchResult.getPlayListsList().size() + 1 ) /2) *itemHeight);

            recyclerView.setLayoutParams(params);

        }

    }

    public class RadiosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public SearchRadiosAdapter adapter;
        public TextView seeAllText;

        public RadiosViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_radios);
            adapter = new SearchRadiosAdapter(activity, fragment.searchResult.getRadioCategoryList());
            recyclerView.setAdapter(adapter);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(manager);


            seeAllText = row.findViewById(R.id.tv_radios_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Radios open a separate activity instead of pushing a fragment, with the
                    // keyword and the radio categories as extras.
                    Intent intent = new Intent(activity,SearchInAllRadiosActivity.class);
                    intent.putExtra("search_keyword",keyword);
                    // The cast requires getRadioCategoryList to return an ArrayList.
                    intent.putParcelableArrayListExtra("radiocategory",(ArrayList) fragment.searchResult.getRadioCategoryList());
                    activity.startActivity(intent);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;

            // One 68 dp row per radio category, as for songs.
            params.height =(int) (fragment.searchResult.getRadioCategoryList().size() * deviceIndependentPixels * 68.0F);

            recyclerView.setLayoutParams(params);

        }

    }

    public class VideosViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public VideosAdapter adapter;
        public TextView seeAllText;

        public VideosViewHolder(View row) {
            super(row);

            recyclerView = row.findViewById(R.id.rv_search_videos);
            adapter = new VideosAdapter(activity, fragment.searchResult.getVideoList());
            recyclerView.setAdapter(adapter);

            GridLayoutManager manager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);


            seeAllText = row.findViewById(R.id.tv_videos_see_all);
            seeAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeAllVideos(SearchAdapter.this);
                }
            });

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            float deviceIndependentPixels = activity.getResources().getDisplayMetrics().density;

            // Video rows are 64 dp plus half the screen width, with two videos per row.
            float itemHeight = deviceIndependentPixels * 64.0F;
            itemHeight += DeviceUtils.getScreenWidth(activity) / 2.0F;

            params.height =(int) (((fragment.searchResult.getVideoList().size() + 1) / 2) * itemHeight);

            recyclerView.setLayoutParams(params);

        }

    }

    @Override
    public int getItemCount() {
        // One row of the outer list per section code.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.itemTypes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The nested adapters got their data in the holder constructors, so binding only asks them
        // to redraw that data.
        int viewType = getItemViewType(position);

        if (viewType == SONG) {
            ((SongViewHolder) holder).adapter.notifyDataSetChanged();
        } else if (viewType == ALBUM) {
            ((AlbumViewHolder) holder).adapter.notifyDataSetChanged();
        } else if (viewType == PERFORMER) {
            ((PerformerViewHolder) holder).adapter.notifyDataSetChanged();
        } else if (viewType == RADIO) {
            ((RadiosViewHolder) holder).adapter.notifyDataSetChanged();
        } else if(viewType == VIDEO){
            ((VideosViewHolder) holder).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = null;
        RecyclerView.ViewHolder viewHolder;

        // Inflates with the parent's context. Each layout must contain the view ids that the
        // matching holder looks up.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == SONG) {
            view = inflater.inflate(R.layout.rv_search_song_item, parent, false);
            viewHolder = new SongViewHolder(view);
        } else if (viewType == ALBUM) {
            view = inflater.inflate(R.layout.rv_search_album_item, parent, false);
            viewHolder = new AlbumViewHolder(view);
        } else if (viewType == PERFORMER) {
            view = inflater.inflate(R.layout.rv_search_performer_item, parent, false);
            viewHolder = new PerformerViewHolder(view);
        } else if (viewType == PLAYLIST) {
            view = inflater.inflate(R.layout.rv_search_playlist_item, parent, false);
            viewHolder = new PlayListViewHolder(view);
        } else if (viewType == RADIO) {
            view = inflater.inflate(R.layout.rv_search_radio_item, parent, false);
            viewHolder = new RadiosViewHolder(view);
        } else if(viewType == VIDEO) {
            view = inflater.inflate(R.layout.rv_search_video_item, parent, false);
            viewHolder = new VideosViewHolder(view);
        }else{
            return null;
        }
        return viewHolder;
    }

    @Override
    public void refresh() {
        // Satisfies ListAdapter by rebinding every section, which in turn notifies the nested
        // adapters through onBindViewHolder.
        notifyDataSetChanged();
    }



    //Search SoapActions

    public SoapResponseListener songsListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            // Converts the SOAP reply to JSON and parses it. An empty song list does nothing, so
            // the current page stays as it is.
            SearchInSongs searchInSongs = new SearchInSongs(SoapJson.toJson(result));
            if(searchInSongs.getSongList().size() != 0 ){
                SearchInAllSongsFragment fragment2 = new SearchInAllSongsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_keyword",keyword);
                bundle.putParcelableArrayList("songlist",(ArrayList)searchInSongs.getSongList());
                fragment2.setArguments(bundle);
                // fragmentNavigation pushes the new page over the search page.
                fragment.fragmentNavigation.pushFragment(fragment2);
            }
        }
        @Override
        public void fail(SoapObject response, int state) {
            // The response and its state code are passed to SoapResult.setResult with the
            // activity.
            SoapResult.setResult(activity, response, state);
        }
    };

    public SoapResponseListener albumsListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            // Same flow as songs, with the albums placed under "albumlist".
            SearchInAlbums searchInAlbums = new SearchInAlbums(SoapJson.toJson(result));

            if(searchInAlbums.getAlbumList().size() != 0 ){
                SearchInAllAlbumsFragment fragment2 = new SearchInAllAlbumsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_keyword",keyword);
                bundle.putParcelableArrayList("albumlist",(ArrayList) searchInAlbums.getAlbumList());
                fragment2.setArguments(bundle);
                fragment.fragmentNavigation.pushFragment(fragment2);
            }
        }
        @Override
        public void fail(SoapObject response, int state) {
            SoapResult.setResult(activity, response, state);
        }
    };

    public SoapResponseListener performersListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            // Same flow as songs, with the performers placed under "performerlist".
            SearchInPerformers searchInPerformers = new SearchInPerformers(SoapJson.toJson(result));

            if(searchInPerformers.getPerformerList().size() != 0 ){
                SearchInAllPerformerFragment fragment2 = new SearchInAllPerformerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_keyword",keyword);
                bundle.putParcelableArrayList("performerlist",(ArrayList) searchInPerformers.getPerformerList());
                fragment2.setArguments(bundle);
                fragment.fragmentNavigation.pushFragment(fragment2);
            }
        }
        @Override
        public void fail(SoapObject response, int state) {
            SoapResult.setResult(activity, response, state);
        }
    };


    public SoapResponseListener videosListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject result) {
            // Same flow as songs, with the parsed videos placed under "videolist".
            VideoList videoList = new VideoList(SoapJson.toJson(result));

            if(videoList.getSongList().size() != 0 ){
                SearchInAllVideosFragment fragment2 = new SearchInAllVideosFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_keyword",keyword);
                bundle.putParcelableArrayList("videolist",(ArrayList) videoList.getSongList());
                fragment2.setArguments(bundle);
                fragment.fragmentNavigation.pushFragment(fragment2);
            }
        }
        @Override
        public void fail(SoapObject response, int state) {
            SoapResult.setResult(activity, response, state);
        }
    };



    private void searchInAllSongs(){
        // Each call creates a new SoapRequestAsync, and its reply arrives on songsListener, which
        // opens the full list.
        SoapRequestAsync request = new SoapRequestAsync(activity, songsListener);
        // Sends the keyword with the arguments "0", 20 and 0. The album and performer requests use
        // the same values.
        request.execute(Soap.searchInSongs(keyword,"0",20,0));
    }

    private void searchInAllAlbums(){
        SoapRequestAsync request = new SoapRequestAsync(activity, albumsListener);
        request.execute(Soap.searchInAlbums(keyword,"0",20,0));
    }

    private void searchInAllPerformers(){
        SoapRequestAsync request = new SoapRequestAsync(activity, performersListener);
        request.execute(Soap.searchInPerformers(keyword,"0",20,0));
    }

    private void searchInAllVideos(){
        SoapRequestAsync request = new SoapRequestAsync(activity, videosListener);
        // The video request takes only the keyword, 20 and 0, without the "0" argument.
        request.execute(Soap.searchInVideos(keyword,20,0));
    }
}
