/*
 * Binds offline albums to list rows showing name, performer, release date and cover image.
 * Clicking a row gates on premium status. Non-premium users get a local broadcast carrying a
 * prompt message. Premium users start an OfflineAlbum task, which loads the album's downloaded
 * songs in the background behind a loading dialog and then opens SongListActivity with the album
 * and those songs. The album list reference is owned by the caller and replaced wholesale through
 * setAlbumList.
 */
package com.melveren.muzik.offline.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.models.Album;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineDataHelper;
import com.melveren.muzik.songs.SongListActivity;
import com.melveren.muzik.webservice.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OfflineAlbumListAdapter extends RecyclerView.Adapter<OfflineAlbumListAdapter.ViewHolder> {
    public List<Album> albumList;
    public BaseActivity activity;
    public OfflineDataHelper offlineDataHelper;

    public OfflineAlbumListAdapter(BaseActivity activity,List<Album> albumList)
    {
        this.activity = activity;
        this.albumList = albumList;
        this.offlineDataHelper = OfflineDataHelper.getDataHelper(activity);
    }

    /**
     * Only forwards to showPremiumMsg; row clicks call it for non-premium users.
     */
    public static void showPremiumPrompt(Context context) {
        showPremiumMsg(context);
    }

    /**
     * Sends the localized offline-premium string under the "msg" extra; whichever receiver handles
     * that action decides how to display it.
     */
    public static void showPremiumMsg(Context context) {
        Intent msgIntent = new Intent("com.melveren.muzik.showpremium");
        final String msg = context.getString(R.string.offline_premium_msj);
        msgIntent.putExtra("msg",msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_album_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Album offlineAlbum = albumList.get(position);
        holder.albumNameView.setText(offlineAlbum.getName());
        holder.performerNameView.setText(offlineAlbum.getPerformer().getName());
        holder.releaseDateView.setText(offlineAlbum.getReleaseDate());
        holder.albumImageView.setImageURI(Uri.parse(offlineAlbum.getImage().getPathMaxi()));
    }

    @Override
    public int getItemCount() {
        // A null list, as the fragment passes before its first load, counts as zero rows rather
        // than failing.
        if (albumList == null) {
            return 0;
        }
        return albumList.size();
    }

    /**
     * Keeps the given list reference without copying it and redraws every row, since no finer
     * change notification is sent.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
        notifyDataSetChanged();
    }

    /**
     * Inner class so the background step can use the adapter's OfflineDataHelper.
     */
    public class OfflineAlbum extends AsyncTask<Void,Void, List<Song>>
    {
        public BaseActivity activity;
        public LoadingDialog loadingDialog;
        public Album album;

        public OfflineAlbum(BaseActivity activity,Album album)
        {
            this.activity = activity;
            this.album = album;
        }

        @Override
        public List<Song> doInBackground(Void... voids) {
            // The album id is a string parsed to int here, so a non-numeric id throws
            // NumberFormatException on the background thread.
            List<Song> songs = offlineDataHelper.getOfflineDownloadAlbumSongs(Integer.parseInt(album.getId()));
            return songs;
        }

        @Override
        public void onPreExecute() {
            loadingDialog = new LoadingDialog();
            // Cancellation is turned off both on the dialog itself and through the "iscancelable"
            // argument that LoadingDialog reads.
            loadingDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("iscancelable",false);
            loadingDialog.setArguments(bundle);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(loadingDialog, "Dialog");
            // Allowing state loss lets the dialog be added even if the activity has already saved
            // its state, instead of throwing IllegalStateException.
            ft.commitAllowingStateLoss();
        }

        @Override
        public void onPostExecute(List<Song> songs) {
            if(loadingDialog != null)
            {
                loadingDialog.dismissAllowingStateLoss();
            }

            Intent intent = new Intent(activity, SongListActivity.class);
            intent.putExtra(SongListActivity.albumKey,album);
            // The intent extra needs an ArrayList, so the result is copied into one; a null result
            // is passed on as null.
            intent.putParcelableArrayListExtra(SongListActivity.songListKey, songs == null ? null : new ArrayList<>(songs));
            intent.putExtra("content_type",3);
            activity.startActivity(intent);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView albumNameView;
        public TextView performerNameView;
        public TextView releaseDateView;
        public SimpleDraweeView albumImageView;

        public ViewHolder(View view) {
            super(view);
            albumNameView = (TextView) view.findViewById(R.id.tv_album_name);
            performerNameView = (TextView) view.findViewById(R.id.tv_performer_name);
            albumImageView = (SimpleDraweeView) view.findViewById(R.id.iv_album);
            releaseDateView = (TextView) view.findViewById(R.id.tv_album_date);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!Login.isPremium())
                    {
                        showPremiumPrompt(v.getContext());
                        return;
                    }

                    int position = -1;
                    // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) when the holder has
                    // no current layout position, such as during removal, and the click is then
                    // ignored.
                    if((position = getLayoutPosition()) == -1) {
                        return;
                    }

                    new OfflineAlbum(OfflineAlbumListAdapter.this.activity,albumList.get(getLayoutPosition())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            });
        }
    }
}
