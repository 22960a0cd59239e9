/*
 * Keeps one shared playback controller that owns the song queue, the shuffle and repeat state and
 * the TTPlayer engine. Each state change is passed on to the listener, the media session, the
 * home-screen widget, the PlayerService notification and any registered list adapters. A play
 * request picks a downloaded file, then a stored offline file that is unpacked to a temporary
 * cache file, and finally a stream set up by StreamURL. playerStarted and playerEnded handle the
 * start and end of playback, and playerEnded advances or repeats through the queue. The queue and
 * the playing song are saved as JSON in shared preferences and reloaded on construction, except
 * while a radio category is set.
 */
package com.melveren.muzik.player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveren.muzik.R;
import com.melveren.muzik.download.DownloadDataHelper;
import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.SharedPreference;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.RadioCategory;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongLyrics;
import com.melveren.muzik.offline.OfflineDownloadDataHelper;
import com.melveren.muzik.offline.OfflineDownloadSongExecutor;
import com.melveren.muzik.player.player.TTExoPlayer;
import com.melveren.muzik.player.player.TTMediaPlayer;
import com.melveren.muzik.player.player.TTPlayer;
import com.melveren.muzik.songs.ListAdapter;
import app.util.ShakeDetector;
import com.melveren.muzik.widget.MusicWidgetProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Player {

	/**
	 * Singleton created by getPlayer. saveSongList synchronizes on it, and the focus listener,
	 * prev and next(Context) read state through it.
	 */
	public static Player player;

	public static final int REPEAT_ON = 1;
	public static final int REPEAT_OFF = 0;

	public static final int SHUFFLE_ON = 1;
	public static final int SHUFFLE_OFF = 0;
	/**
	 * Cleared when a song that is still loading is cancelled, so that playerStarted stops the
	 * engine instead of starting it. Each new play sets it true again.
	 */
	public static boolean playSong = true;

	public AudioManager audioManager;

	public int shuffle = SHUFFLE_OFF;
	public int repeat = REPEAT_OFF;
	public boolean isOfflineModeOn = false;
	public TTPlayer ttPlayer;
	/**
	 * The active queue in play order. While shuffle is on, copySongList keeps the unshuffled
	 * order, and setSongList copies that order back when shuffle turns off.
	 */
	public List<Song> songList = new ArrayList<Song>();
	public List<Song> copySongList = new ArrayList<Song>();
	public Song playingSong;
	public boolean isPaused = false;
	/**
	 * True from a play request until playerStarted or stop. Pause and playPause test it to cancel
	 * a pending load instead of pausing the engine.
	 */
	public boolean loading = false;
	public boolean isDemoShownMessage = false;
	public boolean btn_cancelDemo=false;
	public boolean isLoginMsgShown = false;
	public boolean isForeignMsgShown = false;
	public boolean isFullMsgShown = false;
	public boolean isPremiumMsgShown = false;
	public PlayerListener playerListener;
	public Context context;
	public SharedPreference sharedPreference;
	public DownloadDataHelper downloadDataHelper;
	public OfflineDownloadDataHelper offlineDownloadDataHelper;
	/**
	 * Constructs Player with provided context.
	 * 
	 * @param context
	 *            is the context from which music player is used.
	 */
	public Player(Context context) {
		this.context = context;
		// On SDK levels above 16 the ExoPlayer-based engine is used, otherwise the
		// MediaPlayer-based one. playerStarted calls start() explicitly only for TTMediaPlayer.
		if (Build.VERSION.SDK_INT > 16) {
			ttPlayer = new TTExoPlayer(context, this);
		} else {
			ttPlayer = new TTMediaPlayer(context, this);
		}
		Login.login(context);
		sharedPreference = SharedPreference.getInstance(context);
		context.getResources();
		
		downloadDataHelper = DownloadDataHelper.getDataHelper(context);
		offlineDownloadDataHelper=OfflineDownloadDataHelper.getDataHelper(context);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		
		musicMediaSessionCompat = new MusicMediaSessionCompat(context);
		// Depends on audioManager being assigned just above. audioFocusListener and the field
		// initializers run before this constructor body, so they are already set.
		requestFocus();
		// Restores the last saved song, and the saved queue with it, before any listener is
		// attached. setPlayerListener then reports that song.
		loadPlayingSong();
		setShakeDetector();
	}

	/**
	 * Gives Player object.
	 * 
	 * @param context
	 *            is the context from which music player is used.
	 * 
	 * @return the player object.
	 */
	public static Player getPlayer(Context context) {
		// Creation is lazy and unsynchronized. The context is replaced on every call, so later
		// broadcasts, services and file paths use the most recent caller's context.
		if (player == null) {
			player = new Player(context);
		}
		player.context = context;
		return player;
	}

	/**
	 * Adds Song object to the list of the player songs if it's not contained in
	 * the list.
	 * 
	 * @param song
	 *            to be added to the list of player songs.
	 */
	public void addPlayList(Song song) {
		// Duplicates are judged by id. With shuffle on, the song is also appended to copySongList
		// so that turning shuffle off keeps it.
		if (!isSongExist(song)) {
			songList.add(song);
			if (shuffle == SHUFFLE_ON) {
				copySongList.add(song);
			}
			saveSongList();
		}
	}

	public void clearSongListAdapter() {
		listAdapterList.clear();
	}

	/**
	 * Notifies the listener and the UI that the song has completed.
	 */
	public void completed() {
		if (playerListener != null) {
			playerListener.completed();
		}
		setMediSessionState(PlaybackStateCompat.STATE_PAUSED);
		refreshWidget();

		// Launch the service
		setSongNotification(playingSong);
		refreshListAdapter();

	}

	public void controlIsResumeReallyStarted() {

		// Runs on the handler's thread 100 ms after a resume. If the engine is still not playing,
		// playPause finds neither isPaused nor isPlaying and calls play(playingSong), which
		// reloads the song from its source.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!ttPlayer.isPlaying()) {
					playPause();
				}
			}
		}, 100);
	}

	/**
	 * Deletes a song from the player.
	 * 
	 * @param song
	 *            to be deleted from TTPlayer.
	 */
	public void deleteSong(Song song) {
		if (isSongExist(song)) {
			// Deleting the current song stops the engine, cancels any pending load by clearing
			// playSong, and clears playingSong. After that getSongLocation falls back to 0.
			if (playingSong!=null && song.getId().equals(playingSong.getId())) {
				if (ttPlayer.isPlaying() || isPaused) {
					ttPlayer.stop();
					isPaused = false;
				}
				if (loading) {
					loading = false;
					playSong = false;
				}
				playingSong = null;
			}
			// Removes only the first entry with a matching id. The break is needed because
			// continuing a for-each after remove would throw ConcurrentModificationException.
			for (Song s : songList) {
				if (s.getId().equals(song.getId())) {
					songList.remove(s);
					break;
				}
			}
			saveSongList();
		}
	}
	
	/**
	 * A path flag of 1 selects internal storage named "offline" plus the id; for example, id 42
	 * gives filesDir + "/offline42". Any other value selects external storage ttnetmusic/offline,
	 * named by the id alone.
	 */
	public static File getOfflineDownloadedSongFile(OfflineDownloadDataHelper offlineDownloadDataHelper,
			Song song, Context context) {
		File file;
		Song alinanSarki = offlineDownloadDataHelper.isSongExist(song.getId());
		if (alinanSarki.getPath() == 1) {
			String path = context.getFilesDir() + "/offline" + song.getId();
			file = new File(path);
		} else {
			File dirFile = Environment.getExternalStorageDirectory();
			File musicDirectory = new File(dirFile, "ttnetmusic/offline");
			String fileName = song.getId();
			file = new File(musicDirectory, fileName);
		}

		return file;
	}

	public File getDownloadedSongFile(Song song) {

		File file;
		Song alinanSarki = downloadDataHelper.isSongExist(song.getId());
		// Here the flag works the opposite way from the offline case: 0 selects internal
		// "download" plus the id. Otherwise the external name is name_performer_id.mp3, for
		// example "Song_Artist_42.mp3".
		if (alinanSarki.getPath() == 0) {
			String path = context.getFilesDir() + "/download" + song.getId();
			file = new File(path);
		} else {
			File dirFile = Environment.getExternalStorageDirectory();
			File musicDirectory = new File(dirFile, "ttnetmusic/downloads");
			String fileName = song.getName() + "_" + song.getPerformer().getName() + "_" + song.getId() + ".mp3";
			file = new File(musicDirectory, fileName);
		}

		return file;
	}

	/**
	 * @return the song object of the next song.
	 */
	public Song getNextSong() {
		// With a 3-song queue playing index 2, location becomes 3, equals count and wraps to 0, so
		// playback stops and song 0 is returned for play to load. If the playing song is not in
		// the queue, location starts at 0 and index 1 is returned.
		int location = getSongLocation();
		int count = songList.size();
		if (count == 0) {
			return null;
		}
		location++;
		if (location == count) {
			location = 0;
			stop();
		}
		return songList.get(location);
	}


	public String getPlayListName() {
		// Whenever the content-state preference is false, the name falls back to the default on
		// every call and any name set earlier is overwritten.
		if (!sharedPreference.isCONTENT_STATE()) {
			playListName = "Çalma Listesi";
			sharedPreference.setCONTENT_STATE(false);
		}
		return playListName;
	}

	public RadioCategory getPlayingRadioCategroy() {
		return playingRadioCateogory;
	}

	/**
	 * @return location of the playing song in the list.
	 */
	public int getSongLocation() {
		// Returns 0 both when nothing is playing and when the playing song is missing from the
		// queue, so callers cannot tell these cases from a real index 0.
		if (playingSong == null) {
			return 0;
		}
		for (int i = 0; i < songList.size(); i++) {
			if (songList.get(i).getId().equals(playingSong.getId())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * @return true if a song is streaming. false otherwise.
	 */
	public boolean isPlaying() {
		return ttPlayer.isPlaying();
	}

	public boolean isRadioOn() {
		return playingRadioCateogory != null;
	}

	/**
	 * Checks if song is in the download list. If it is then checks if it is
	 * downloaded.
	 * 
	 * @param song
	 *            to be checked.
	 * 
	 * @return true if song is in the download list and downloaded. false
	 *         otherwise.
	 */
	public boolean isSongDownloaded(Song song) {
		// Requires a download record with status 1 and the file actually present on disk. A record
		// whose file is missing counts as not downloaded.
		boolean isDownload = false;
		Song alinanSarki = downloadDataHelper.isSongExist(song.getId());
		if (alinanSarki != null) {
			if (alinanSarki.getSongStatus() == 1) {
				File file = getDownloadedSongFile(alinanSarki);
				if (file.exists()) {
					isDownload = true;
				}
			}
		}
		return isDownload;
	}
	
	public boolean isSongDownloadedOffline(Song song) {
		// Same test as isSongDownloaded, but against the offline helper and the offline file
		// layout.
		boolean isOfflineDownload=false;
		
		Song offlineDownloadedSong = offlineDownloadDataHelper.isSongExist(song.getId());
		if(offlineDownloadedSong!=null){
			if(offlineDownloadedSong.getSongStatus()==1){
				File file=getOfflineDownloadedSongFile(offlineDownloadDataHelper, offlineDownloadedSong, context);
				if(file.exists()) isOfflineDownload=true;
			}
		}
		return isOfflineDownload;
	}

	/**
	 * Checks if a song object is already in the list of player songs.
	 * 
	 * @param song
	 *            to be checked.
	 * 
	 * @return true if song is already in the list. false otherwise.
	 */
	public boolean isSongExist(Song song) {
		for (Song s : songList) {
			if (s.getId().equals(song.getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Notifies the listener and the UI that a song is loading.
	 */
	public void loading() {
		if (playerListener != null) {
			playerListener.loading();
		}
		
		
		setMediSessionState(PlaybackStateCompat.STATE_PLAYING);
		
		refreshWidget();
		// Launch the service
		setSongNotification(playingSong);
		refreshListAdapter();
	}

	/**
	 * Changes the current streaming song with the next song in the list.
	 */
	public void next() {
		play(getNextSong());
	}

	public void offlineDownload(Song song) {
		// An offline copy is queued only when offline mode is on and the user is logged in.
		// playerStarted calls this after each successful start.
		if(song==null) return;
		if(!isOfflineModeOn) return;
		if(!Login.isLogin()) return;
		OfflineDownloadSongExecutor.getExecutor(context).offlineDownloadSong(song);
	}
	
	/**
	 * Pauses the playing song, or cancels the song that is still loading.
	 */
	public void pause() {
		// Either pauses the engine or, while the song is still loading, cancels the load. Clearing
		// playSong makes playerStarted stop instead of start, and the engine is reset on a
		// background thread.
		if (ttPlayer.isPlaying()) {
			ttPlayer.pause();
			isPaused = true;
			paused();
		} else if (playingSong != null && loading) {
			loading = false;
			playSong = false;
			resetMediaPlayer();
			paused();
		}
	}

	/**
	 * Notifies the listener and the UI that the song is paused.
	 */
	public void paused() {
		if (playerListener != null) {
			playerListener.paused();
		}
		setMediSessionState(PlaybackStateCompat.STATE_PAUSED);
		refreshWidget();
		// Launch the service
		setSongNotification(playingSong);
		refreshListAdapter();
	}

	/**
	 * Plays the given song if player already doesn't play provided song,
	 * resumes or pauses the playing song otherwise.
	 */
	public void play(Song song) {
		// For the song already current (same id), this resumes it if paused and pauses it if
		// playing or loading. A current song that is stopped, or any other song, falls through and
		// is loaded from the start.
		if (song == null) {
			return;
		}
		if (playingSong != null && playingSong.getId().equals(song.getId())) {
			if (isPaused) {
				ttPlayer.start();
				isPaused = false;
				started();
				return;
			} else if (ttPlayer.isPlaying() || loading) {
				pause();
				return;
			}
		}
		// State is set and saved before the source is chosen. Setting playSong true re-arms a load
		// that an earlier pause had cancelled.
		playingSong = song;
		isPaused = false;
		playSong = true;
		savePlayingSong();
		refreshWidget();
		setSong(playingSong);
		// Source priority: the downloaded file first, then the offline copy (only when logged in),
		// and otherwise a network stream.
		if (isSongDownloaded(playingSong)) {
			File file = getDownloadedSongFile(song);
			playDownloadSong(file);
		} else if(Login.isLogin() && isSongDownloadedOffline(playingSong)){
			File file = getOfflineDownloadedSongFile(offlineDownloadDataHelper, playingSong, context);
			playOfflineSong(file, playingSong);
		} else {
			stream(playingSong);
		}

		MELVERENAppGoogleAnalytics.trackEvent(context,"Şarkı Çalma", "Şarkı Çaldı", song.getName());

		// A song played from outside the queue is appended to it, so next and prev can reach it.
		addPlayList(playingSong);

	}

	public void playDownloadSong(final File file) {
		loading = true;
		loading();
		// Reset and play run on a new thread. Exceptions are printed and swallowed, and loading
		// stays true in that case.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					 ttPlayer.reset();
					 ttPlayer.play(file);
					 System.gc();
					
					 // Both stream logs are stopped for downloaded playback, whereas
					 // playOfflineSong starts an offline log for its song.
					 LogStream.getInstance(context).stopLogStream();
					 OfflineLogStream.stopLogStream(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	public void playOfflineSong(final File offlineFile, final Song song) {
		loading = true;
		loading();
				new AsyncTask<Void, Void, Void>() {
					@Override
					public Void doInBackground(Void... params) {
						try {
							ttPlayer.reset();
							// The whole file is read into memory, and the single read call is
							// expected to fill the buffer.
							byte[] offlineSongBytes = new byte[(int) offlineFile.length()];
							FileInputStream fileInputStream = new FileInputStream(offlineFile);
							fileInputStream.read(offlineSongBytes);
							
							// The first 256000 bytes hold the real bytes at odd positions
							byte[] realMusicFileBytes=new byte[offlineSongBytes.length-128000];
							for(int i=0;i<offlineSongBytes.length;i++){
								if(i < 256000){
									if(i % 2 == 1){
										realMusicFileBytes[i/2]=offlineSongBytes[i];
									}
								}else{									
									realMusicFileBytes[i-128000]=offlineSongBytes[i];
								}
							}
							// The unpacked copy goes to the cache directory and is marked for
							// deletion when the process exits.
							File tempMusicFile=File.createTempFile("song", "mp3", context.getCacheDir());
							tempMusicFile.deleteOnExit();
							FileOutputStream fos = new FileOutputStream(tempMusicFile);
							fos.write(realMusicFileBytes);
							fos.close();
							fileInputStream.close();
							
							ttPlayer.play(tempMusicFile);
							System.gc();
							
							LogStream.getInstance(context).stopLogStream();
							OfflineLogStream.stopLogStream(context);
							// Stopping and then starting leaves exactly one offline log running,
							// for this song id.
							OfflineLogStream.startLogStream(context, song.getId());
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
				}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Plays streaming song if streaming song is paused, plays song at the 0th
	 * location in the song list otherwise.
	 */
	public void playPause() {

		// Precedence: resume if paused, pause if playing, cancel or restart the current song if
		// one is set, and otherwise start the first queued song. Nothing happens when the queue is
		// empty.
		if (isPaused) {
			ttPlayer.start();
			isPaused = false;
			started();
			controlIsResumeReallyStarted();
		} else if (ttPlayer.isPlaying()) {
			ttPlayer.pause();
			isPaused = true;
			paused();
		} else if (playingSong != null) {
			if (loading) {
				loading = false;
				playSong = false;
				resetMediaPlayer();
				paused();
			} else {
				play(playingSong);
			}
		} else if (songList.size() > 0) {
			play(songList.get(0));
		}
	}

	/**
	 * Handles the end of a song: shows an alert message if needed, then
	 * repeats the song or plays the next one.
	 */
	public void playerEnded() {
		
		// Both branches call showSongAlertMsg, so the alert check runs whether or not demo is set.
		if (!sharedPreference.isDemo())
			showSongAlertMsg(playingSong);
		else if(sharedPreference.isDemo() )
				showSongAlertMsg(playingSong);

		// The session is marked paused before repeat or next begins loading a new song.
		completed();
		if (repeat == REPEAT_ON) {
			// play sees the same id and neither paused nor loading, so the song reloads from the
			// start. If the engine still reports playing, play pauses it instead.
			play(playingSong);
		} else {
			next();
		}
	}

	/**
	 * Handles the beginning of the song playback.
	 */
	public void playerStarted() {
		// Clears loading in both cases. If the load was cancelled meanwhile, the engine is stopped
		// and the UI shows paused.
		loading = false;
		if (playSong) {
			if (ttPlayer instanceof TTMediaPlayer) {
				ttPlayer.start();
			}
			started();
			offlineDownload(playingSong);
		} else {
			ttPlayer.stop();
			paused();
		}
	}

	/**
	 * If streaming song is over 5 seconds then seeks to its beginning,
	 * otherwise plays the song at the previous location of the streaming song
	 * in the list.
	 */
	public void prev() {

		if (songList == null || songList.size() == 0) {
			return;
		}
		if (isRadioOn()) {
			return;
		}

		// Past 5000 ms the current song restarts. isPlayerOver5Second treats any exception from
		// getCurrentPosition as not past.
		if (isPlayerOver5Second()) {
			ttPlayer.seekTo(0);
		} else {
			int location = getSongLocation();
			int count = songList.size();
			// On the first song, or when the playing song is not in the queue (location 0), no
			// song change happens.
			if (location > 0 && count > 0) {
				location--;
				Song song = songList.get(location);
				play(song);
			}

			// When the lyrics screen is flagged, every activity except the player is closed and
			// lyrics are reopened for the new playingSong. The current position is passed in
			// seconds.
			if (SongLyrics.songLyricsControl) {

				BaseActivity.baseActivityStatic.killAllActivitiesKeepPlayer();
				SongLyrics.songLyricsControl = false;
				SongLyrics.getSongLyrcs(BaseActivity.baseActivityStatic,
						player.playingSong,
						player.ttPlayer.getCurrentPosition() / 1000,
						player.playingSong.getDuration());

			}

		}
	}
	
	private boolean isPlayerOver5Second(){
		try {
			int position=ttPlayer.getCurrentPosition();
			if(position>5000){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * setSongListAdapter replaces the whole set with one adapter, addSongListAdapter appends one,
	 * and each refresh in refreshListAdapter covers all of them.
	 */
	public List<ListAdapter> listAdapterList = new ArrayList<ListAdapter>();
	public Handler handler = new Handler();
	
	public void refreshListAdapter() {
		// Posted to the handler so adapter refreshes run on the handler's thread even when a state
		// change comes from a worker thread.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if(getListAdapterList(Player.this)!=null){
					for (ListAdapter listAdapter : (List<ListAdapter>) getListAdapterList(Player.this)) {
						listAdapter.refresh();
					}
				}
			}
		});
	}

	public void refreshWidget() {
		// The refresh broadcast is sent only when at least one widget instance exists.
		int[] ids = MusicWidgetProvider.getWidgetIds(context);
		if (ids != null && ids.length > 0) {
			Intent widgetIntent = new Intent(context, MusicWidgetProvider.class);
			widgetIntent.setAction("com.melveren.muzik.refresh");
			context.sendBroadcast(widgetIntent);
		}
	}

	/**
	 * Changes the repeat type of the player.
	 */
	public void repeat() {
		if (isRadioOn()) {
			return;
		}
		if (songList.size() == 0) {
			return;
		}
		// Repeat toggles between the two values and is ignored for radio or an empty queue.
		repeat = repeat == REPEAT_OFF ? REPEAT_ON : REPEAT_OFF;
		refreshWidget();
	}
	
	


	public void requestFocus() {
		audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
	/**
	 * Set only when a focus loss interrupts real playback, so that regaining focus resumes only
	 * what the loss paused.
	 */
	public boolean isPausedByFocusLoss = false;
	public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// Transient and permanent losses are handled alike: remember whether audio was
			// playing, then pause or cancel the load.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				if(ttPlayer.isPlaying()) isPausedByFocusLoss = true;
				pause();
			} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
				if (isPausedByFocusLoss) {
					isPausedByFocusLoss = false;
					// Goes through the static singleton, which is this same instance when the
					// Player was obtained via getPlayer.
					player.playPause();
				}
			} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				if(ttPlayer.isPlaying()) isPausedByFocusLoss = true;
				pause();
			}

		}
	};

	/**
	 * Resets streaming song.
	 */
	public void resetMediaPlayer() {
		// The reset runs on its own thread, so the caller does not wait for it.
		new Thread() {
			@Override
			public void run() {
				ttPlayer.reset();
			}
		}.start();
		
	}

	/**
	 * Clears both lists without saving; callers such as setPlayList save afterwards.
	 */
	public void resetPlayList() {
		songList.clear();
		copySongList.clear();
	}

	public Gson gson = new Gson();

	/**
	 * The queue is restored only when a playing song was saved. A parse error in the song JSON is
	 * not caught here.
	 */
	private void loadPlayingSong() {
		String json = sharedPreference.getPlayingSong();
		if (json != null) {
			playingSong = gson.fromJson(json, Song.class);
			loadSongList();
		}
	}

	private void loadSongList() {
		String json = sharedPreference.getSongList();
		if (json != null) {
			try {
				Type type = new TypeToken<List<Song>>() {
				}.getType();
				// A parse failure is printed and the queue keeps its previous, empty contents.
				songList = gson.fromJson(json, type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void savePlayingSong() {
		// Radio playback is not saved, so a restart restores the last song from a non-radio queue.
		if (isRadioOn()) {
			return;
		}
		String json = gson.toJson(playingSong);
		sharedPreference.savePlayingSong(json);
	}

	private void saveSongList() {
		if (isRadioOn()) {
			return;
		}

		// Serialization runs on a worker thread and is synchronized on the singleton, so
		// concurrent saves write one at a time. Errors are ignored.
		new Thread() {
			@Override
			public void run() {
				synchronized (player) {
					try {
						String json = gson.toJson(songList);
						sharedPreference.setSongList(json);
					} catch (Exception e) {
					}
				}
			}

		}.start();

	}
	
	public MusicMediaSessionCompat musicMediaSessionCompat;
	public void setMediSessionState(int state){
		musicMediaSessionCompat.setMediaSessionState(state);
	}

	public void setMediaSession() {
		musicMediaSessionCompat.setMediaSession(playingSong, null, PlaybackStateCompat.STATE_PLAYING);
	}

	/**
	 * Provides the list of songs that streaming song will be taken from
	 * streaming list circularly.
	 * 
	 * @param songList
	 *            that streaming song will be taken.
	 * @param location
	 *            of the streaming song in the given list.
	 * @param playListId
	 *            of the given song list.
	 * @param playListName
	 *            of the given song list.
	 */
	public void setPlayList(List<Song> songList, int location, String playListId, String playListName) {
		// Delegates with a null radio category, so the list is treated as a normal, saved queue.
		setPlayList(songList, location, null, playListId, playListName);

	}

	public void setPlayListId(String playListId) {
		this.playListId = playListId;
	}

	public void setPlayListName(String playListName) {
		// Changing to a different name turns offline mode off and broadcasts the change.
		// Re-selecting the same name keeps offline mode as it is.
		if (!this.playListName.equals(playListName)) {
			isOfflineModeOn=false;
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.melveren.muzik.offline.mode"));
			this.playListName = playListName;
		}
	}

	public void setPlayerListener(PlayerListener listener) {
		this.playerListener = listener;
		// A newly attached listener immediately receives the current song.
		if (playingSong != null) {
			playerListener.setSong(playingSong);
		}
	}

	public void setShakeDetector() {
		// When on, a shake skips to the next song, but only while audio is playing.
		if (sharedPreference.isShakeModeOn()) {
			ShakeDetector.getInstance().start(context, new ShakeDetector.ShakeListener() {

				@Override
				public void onShake() {
					if (isPlaying()) {
						next();
					}
				}
			});
		} else {
			ShakeDetector.getInstance().stop();
		}
	}

	public void setShuffleSongList() {
		copySongList.clear();
		// The original order is copied before songList is shuffled in place, so setSongList can
		// restore it.
		for (Song s : songList) {
			copySongList.add(s);
		}
		Collections.shuffle(songList);
	}

	public void setSong(Song song) {
		if (playerListener != null) {
			playerListener.setSong(song);
		}
		setMediaSession();
		
		refreshWidget();
		// Launch the service
		setSongNotification(song);
		refreshListAdapter();
	}

	public void setSongList() {
		songList.clear();
		for (Song s : copySongList) {
			songList.add(s);
		}
	}
	
	public void setSongListAdapter(ListAdapter listAdapter) {
		if (listAdapter == null) {
			return;
		}
		clearSongListAdapter();
		addSongListAdapter(listAdapter);
	}
	
	public void addSongListAdapter(ListAdapter listAdapter) {
		if (listAdapter == null) {
			return;
		}
		listAdapterList.add(listAdapter);
		refreshListAdapter();
	}

	/**
	 * Each state change sends the song to PlayerService through an intent extra, so the
	 * notification follows the player.
	 */
	public void setSongNotification(Song song) {
		// Launch the service
		Intent serviceIntent = new Intent(context, PlayerService.class);
		serviceIntent.setAction("com.melveren.music.notify");
		serviceIntent.putExtra("song", song);
		context.startService(serviceIntent);
	}

	public void showSongAlertMsg(Song song) {

		// Alerts apply only to songs that can't be played locally. That means they are not
		// downloaded and, for a logged-in premium user, not stored offline either.
		if (!isSongDownloaded(song) && !(Login.isLogin() && Login.isPremium() && isSongDownloadedOffline(song))) {

			// A logged-in non-premium user gets the premium message once. The foreign-song message
			// can follow on later endings, once the premium flag is set, only when btn_cancelDemo
			// is set and no radio is on.
			if (Login.isLogin() && !Login.isPremium() && !isPremiumMsgShown) {
				Intent intent = new Intent("com.melveren.muzik.buypackage");
				intent.putExtra("msg", context.getString(R.string.premium_song_msg));
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				isPremiumMsgShown = true;
			}

			else if (Login.isLogin() && !Login.isPremium() && !isRadioOn() && !isForeignMsgShown && btn_cancelDemo ) {
				Intent intent = new Intent("com.melveren.muzik.buypackage");
				intent.putExtra("msg", context.getString(R.string.login_foreign_song_msg));
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				isForeignMsgShown = true;
			} else if (Login.isLogin() ) {

				// For example, isCanStream false with 0 streams remaining shows the buy-package
				// message, while 3 remaining shows nothing. Each message flag stays set, and
				// nothing in this class resets it.
				boolean isLoginInPackagePeriod = Login.getInstance().getUserInfo().getUserRoleInfo().isCanStream();
				int songRemainingCount = Login.getInstance().getUsersMonthlyRemainingStreams();

				if (!isLoginInPackagePeriod && (songRemainingCount <= 0) && !isFullMsgShown) {
					Intent intent = new Intent("com.melveren.muzik.buypackage");
					intent.putExtra("msg", context.getString(R.string.buy_package_msg));
					LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
					isFullMsgShown = true;
				}
			}

		}
	}

	/**
	 * Changes the shuffle type of player
	 */
	public void shuffle() {
		if (isRadioOn()) {
			return;
		}
		// Turning shuffle off restores the saved order and turning it on shuffles the queue. It is
		// ignored for radio.
		shuffle = shuffle == SHUFFLE_OFF ? SHUFFLE_ON : SHUFFLE_OFF;
		if (shuffle == SHUFFLE_OFF) {
			setSongList();
		} else {
			setShuffleSongList();
		}
		refreshWidget();
	}

	/**
	 * Notifies the listener and the UI that playback has started.
	 */
	public void started() {
		// Focus is requested again on every start, so a focus change since the last start does not
		// leave playback without it.
		requestFocus();
		if (playerListener != null) {
			playerListener.started();
		}
		
		setMediSessionState(PlaybackStateCompat.STATE_PLAYING);
		refreshWidget();
		// Launch the service
		setSongNotification(playingSong);
		refreshListAdapter();
	}

	/**
	 * Stops the playback.
	 */
	public void stop() {
		// Clears loading but leaves isPaused and playingSong as they are.
		loading = false;
		ttPlayer.stop();
		stopped();
	}
	
	public void stopNotification() {
		// Launch the service
		Intent serviceIntent = new Intent(context, PlayerService.class);
		serviceIntent.setAction("com.melveren.music.stop");

		context.startService(serviceIntent);
	}

	public void stopped() {
		if (playerListener != null) {
			// The listener is told paused because the interface has no stopped callback. No
			// notification intent is sent here.
			playerListener.paused();
		}
		
		setMediSessionState(PlaybackStateCompat.STATE_STOPPED);
		refreshWidget();
		refreshListAdapter();
	}

	public void stream(Song song) {
		// The engine is reset synchronously, and StreamURL is constructed with the current
		// playlist id. play(String) hands a URL to the engine.
		loading = true;
		ttPlayer.reset();
		loading();
		new StreamURL(context, song, playListId);
	}
	
	public void play(String url) {
		ttPlayer.play(url);
	}

	/**
	 * Default playlist id until setPlayListId replaces it.
	 */
	public String playListId = "0";
	public static final int NEXT_FOREIGN_SONG_COUNTER_LIMIT = 5;
	public int nextForeignSongCounter = 0;
	public String playListName = "Çalma Listesi";

	
	/**
	 * location must be within 0 to size minus 1. The radio category is set first, so setPlayList
	 * skips saving radio queues, and shuffle and repeat are reset before the chosen song plays.
	 */
	public void setPlayList(List<Song> songList, int location, RadioCategory playingRadioCateogory, String playListId, String playListName){
		
		if (songList == null || songList.size() == 0) {
			return;
		}
		
		this.playingRadioCateogory = playingRadioCateogory;

		setPlayListId(playListId);
		setPlayListName(playListName);
		this.shuffle = SHUFFLE_OFF;
		this.repeat = REPEAT_OFF;

		setPlayList(songList);

		play(this.songList.get(location));
	}
	
	public RadioCategory playingRadioCateogory;
	
	
	/**
	 * Plays the next song in the list if the list is not empty.
	 */
	
	public boolean next(Context context) {
		// Returns false for an empty queue. Otherwise it advances and reopens lyrics when the
		// lyrics screen is flagged.
		if (songList == null || songList.size() == 0) {
			return false;
		}
		next();

		if (SongLyrics.songLyricsControl) {
			BaseActivity.baseActivityStatic.killAllActivitiesKeepPlayer();
			SongLyrics.songLyricsControl = false;
			SongLyrics.getSongLyrcs(BaseActivity.baseActivityStatic, player.playingSong,
					player.ttPlayer.getCurrentPosition() / 1000,
					player.playingSong.getDuration());
		}

		return true;

	}

	public void setPlayList(List<Song> songList) {

		if (songList == null || songList.size() == 0) {
			return;
		}
		resetPlayList();
		// The songs are copied into the player's own list, so later changes to the caller's list
		// do not affect the queue.
		for (Song song : songList) {
			this.songList.add(song);
		}

		saveSongList();
	}

	/**
	 * Returns the raw list, which refreshListAdapter casts back to ListAdapter.
	 */
	public static List getListAdapterList(Player player) {
		return player.listAdapterList;
	}
	
}
