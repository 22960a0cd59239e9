/*
 * Shows downloaded and queued songs in a RecyclerView, choosing each row's widgets from the song's
 * stored status. Only one row is tracked at a time for progress: while its status is 2,
 * updateSongDownloadProgress reloads it from DownloadDataHelper every second and rebinds the list.
 * A row tap plays the song within the full downloaded list once read permission is held. The more
 * menu deletes a song from the executor queue, the disk, the list and the database; the redownload
 * button sends the song back through DownloadSongExecutor.downloadSong.
 */
package com.melveren.muzik.download;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melveren.muzik.R;
import app.base.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.ListAdapter;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.songs.SongPopupMenu;
import com.melveren.muzik.utils.MyLog;
import com.melveren.muzik.view.EqualizerView;

import java.io.File;
import java.util.List;

public class DownloadSongListAdapter extends RecyclerView.Adapter<DownloadSongListAdapter.ViewHolder>
    implements ListAdapter {

  public BaseActivity baseActivity;

  public DownloadSongsFragment songsFragment;

  public List<Song> songList;

  public DownloadDataHelper dataHelper;

  /**
   * Created on the construction thread's looper; it runs the progress polling and lets it be
   * cancelled by removeCallbacks.
   */
  public Handler handler = new Handler();

  /**
   * Index in songList of the row being polled, or NO_POSITION (-1) when none is; polling and
   * deletion both reset it.
   */
  public int downloadSongItemPosition = RecyclerView.NO_POSITION;

  public DownloadSongListAdapter(BaseActivity baseActivity, List<Song> songList,
      DownloadSongsFragment songsFragment) {
    this.baseActivity = baseActivity;
    this.songList = songList;
    this.songsFragment = songsFragment;
    dataHelper = DownloadDataHelper.getDataHelper(baseActivity);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rowItem = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.rv_download_song_item, parent, false);
    return new ViewHolder(rowItem);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    final Song song = songList.get(position);
    holder.nameText.setText(song.getName());
    holder.performerText.setText(song.getPerformer().getName());
    SongListAdapter.setSongCount(holder.songCountText, position);

    String imagePath = SongListAdapter.getSongImagePath(song);
    holder.coverImage.setImageURI(Uri.parse(imagePath));

    // Status 2 shows the progress bar, 3 the waiting text and 0 the redownload button; any other
    // status shows none of them.
    if (song.getSongStatus() == 2) {
      // start polling the progress of the song that is being downloaded
      if (downloadSongItemPosition != position) {
        downloadSongItemPosition = position;
        removeUpdatesongDownloadProgress();
        handler.post(updateSongDownloadProgress);
      }
      holder.progressBar.setProgress(song.getSongDownloadProgress());
      holder.progressBar.setVisibility(View.VISIBLE);
      holder.waitingText.setVisibility(View.GONE);
      holder.redownloadButton.setVisibility(View.GONE);
    } else if (song.getSongStatus() == 3) {
      holder.progressBar.setVisibility(View.GONE);
      holder.waitingText.setVisibility(View.VISIBLE);
      holder.redownloadButton.setVisibility(View.GONE);
    } else if (song.getSongStatus() == 0) {
      holder.progressBar.setVisibility(View.GONE);
      holder.waitingText.setVisibility(View.GONE);
      holder.redownloadButton.setVisibility(View.VISIBLE);
    } else {
      holder.progressBar.setVisibility(View.GONE);
      holder.waitingText.setVisibility(View.GONE);
      holder.redownloadButton.setVisibility(View.GONE);
    }
    SongListAdapter.setPlayingSong(baseActivity, song, holder.itemView);

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(baseActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
          // Plays against every downloaded song from the database rather than this adapter's list;
          // nothing happens if that list is null or empty.
          List<Song> list = dataHelper.getAllDownloadedSongs();
          if (list != null && list.size() > 0) {
            Player player = Player.getPlayer(v.getContext());
            player.setPlayList(list);
            player.setPlayListId("0");
            player.setPlayListName(baseActivity.getString(R.string.download_songs));
            player.play(song);
          }
        } else {
          if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity,
              Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionDialog(baseActivity);
          } else {
            ActivityCompat.requestPermissions(baseActivity, new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE }, 13);
          }
        }
      }
    });

    holder.moreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final SongPopupMenu menu = new SongPopupMenu(baseActivity, holder.moreButton, song);
        View deleteView = LayoutInflater.from(baseActivity).inflate(R.layout.song_menu_delete,
            null);
        menu.addMenuMore(deleteView);
        menu.show();
        deleteView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // position was captured when the row was bound; deleting rebinds every row, so later
            // rows get fresh positions.
            showDeleteDialog(position, song);
            menu.dismiss();
          }
        });
      }
    });

    holder.redownloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DownloadSongExecutor.getExecutor(baseActivity).downloadSong(baseActivity, song);
      }
    });
  }

  @Override
  public int getItemCount() {
    return songList == null ? 0 : songList.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView nameText;
    public TextView performerText;
    public TextView songCountText;
    public SimpleDraweeView coverImage;
    public ImageButton moreButton;
    public ImageButton redownloadButton;
    public ProgressBar progressBar;
    public TextView waitingText;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this.itemView = itemView;
      nameText = itemView.findViewById(R.id.tv_song_name);
      performerText = itemView.findViewById(R.id.tv_performer_name);
      songCountText = itemView.findViewById(R.id.tv_song_count);
      coverImage = itemView.findViewById(R.id.iv_song);
      moreButton = itemView.findViewById(R.id.ibtn_song_list_more);
      progressBar = itemView.findViewById(R.id.pb_download_song);
      waitingText = itemView.findViewById(R.id.tv_download_waiting);
      redownloadButton = itemView.findViewById(R.id.ibtn_redownload);
      EqualizerView equalizerView = itemView.findViewById(R.id.equalizer_view);
    }
  }

  public void setSongList(List<Song> songList) {
    this.songList = songList;
    notifyDataSetChanged();
  }

  public void showPermissionDialog(final BaseActivity activity) {
    Handler handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
      }
    };

    Resources resources = activity.getResources();
    String title = null;
    String message = resources.getString(R.string.play_download_song_permission_msg);
    String yesText = resources.getString(R.string.ok);
    String noText = resources.getString(R.string.cancel);
    MusicAlertDialog.showMessage(activity, title, message, true, yesText, handler, noText, null);
  }

  private void showDeleteDialog(final int position, final Song song) {
    Handler handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {

        // A downloading row must stop being polled before removal, otherwise the tracked index
        // would point at whichever song moves into that slot.
        if (song.getSongStatus() == 2) {
          removeUpdatesongDownloadProgress();
          downloadSongItemPosition = RecyclerView.NO_POSITION;
        }

        // The executor is told first so a running or queued download of this song is flagged or
        // dropped before its file and database row are removed.
        DownloadSongExecutor.getExecutor(baseActivity).delete(song.getId());

        File file = Player.getPlayer(baseActivity).getDownloadedSongFile(song);
        if (file.exists()) {
          file.delete();
        }
        songList.remove(position);
        notifyDataSetChanged();
        dataHelper.deleteSong(song.getId());
        // Lets the fragment update its empty-list text once this row is gone.
        songsFragment.setNoDownloadSongTView();
      }
    };

    String title = null;
    String message = baseActivity.getString(R.string.delete_download_song);
    String okText = baseActivity.getString(R.string.yes);
    String cancelText = baseActivity.getString(R.string.no);
    MusicAlertDialog.showMessage(baseActivity, title, message, true, okText, handler, cancelText,
        null);
  }

  /**
   * Example: tracked position 2 in a 5-song list reloads song 2 from the database and stores it
   * back; status 2 posts again in 1000 ms, any other status ends polling. If the list shrank to 2
   * songs, index 2 is not below the size and polling ends.
   */
  public Runnable updateSongDownloadProgress = new Runnable() {
    @Override
    public void run() {
      // The NO_POSITION test is needed because -1 is below any list size and would pass the first
      // check.
      if (songList != null && getDownloadSongItemPosition() < songList.size()
          && getDownloadSongItemPosition() != RecyclerView.NO_POSITION) {
        Song  song = songList.get(getDownloadSongItemPosition());
        song = dataHelper.isSongExist(song.getId());
        songList.set(getDownloadSongItemPosition(), song);
        notifyDataSetChanged();
        // keep polling every second while the song is still downloading
        if (song.getSongStatus() == 2) {
          handler.postDelayed(this, 1000);
        } else {
          downloadSongItemPosition = RecyclerView.NO_POSITION;
        }
        MyLog.log("Download update " + song.getSongDownloadProgress());
      } else {
        downloadSongItemPosition = RecyclerView.NO_POSITION;
      }
    }
  };

  /**
   * Cancels pending progress polls; callers clear or replace downloadSongItemPosition themselves.
   */
  public void removeUpdatesongDownloadProgress() {
    handler.removeCallbacks(updateSongDownloadProgress);
  }

  /**
   * Satisfies ListAdapter by rebinding every row so that state changed elsewhere, such as the
   * playing song, is redrawn.
   */
  @Override
  public void refresh() {
    notifyDataSetChanged();
  }

  public int getDownloadSongItemPosition() {
    return downloadSongItemPosition;
  }
}
