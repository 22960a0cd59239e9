/*
 * Fetches a song's lyrics from the lyrics endpoint and shows them in the frameLayoutLyrics
 * container, either as plain text or as timed lines. getSongLyrcs and getSongLyrcsMiniPlayer send
 * the song id, parse the response into a SongLyrics, and then use the static eslikEtbtnClick flag
 * to choose the view. When it is false, the plain lyrics go to LyricsFragment; when it is true,
 * the subtitle is split into parallel text, intro and outro lists for SyncedLyricsFragment or
 * PlainLyricsFragment. The static songLyricsControl and hasSubtitle fields are shared by every
 * caller and keep their values between requests.
 */
package com.melveren.muzik.models;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.songs.SongLyricsActivity;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.base.DialogHelper;
import app.base.ToastHelper;

import app.list.LyricsFragment;
import app.list.PlainLyricsFragment;
import app.list.SyncedLyricsFragment;

public class SongLyrics {

	public String lyrics;	
	public String lyrics2;
	/**
	 * Static, so it is shared by all instances. The constructor only ever sets it to true, so
	 * after one response with a subtitle it stays true for later responses unless
	 * setHasSubtitle(false) is called.
	 */
	public static Boolean hasSubtitle=false;	
	public Subtitlee subtitlee = new Subtitlee();
	/**
	 * Set to true after a successful response is shown; once true, both fetch methods skip the
	 * song.hasLyrics() check for every later song.
	 */
	public static boolean songLyricsControl=false;
	/**
	 * Chooses the branch in both success handlers: false shows the plain lyrics, true shows the
	 * timed subtitle lines.
	 */
	public static boolean eslikEtbtnClick=false;
	
	
	public static boolean getEslikEtbtnClick() {
		return eslikEtbtnClick;
	}

	public static void setEslikEtbtnClick(boolean eslik) {
		SongLyrics.eslikEtbtnClick = eslik;
	}

	/**
	 * Reads the optional "lyrics" and "subtitle" keys. An absent or JSON-null key leaves that
	 * field as it was, so lyrics stays null and subtitlee stays an empty Subtitlee with no line
	 * list.
	 */
	public SongLyrics(JsonObject json) {
		super();
		if (json.has("lyrics")) {
			if (!json.get("lyrics").isJsonNull()) {
				this.setLyrics(json.get("lyrics").getAsString());
				// lyrics2 gets the same string just stored in lyrics; the fetch methods read it
				// through getLyrics2.
				this.setLyrics2(lyrics);
			}
		}
		if (json.has("subtitle")) {
			if (!json.get("subtitle").isJsonNull()) {
				this.setSubtitlee(json.get("subtitle").getAsJsonObject());
				this.setHasSubtitle(true);
			}
		}
		
	}

	public Boolean getHasSubtitle() {
		return hasSubtitle;
	}

	public void setHasSubtitle(Boolean hasSubtitle) {
		this.hasSubtitle = hasSubtitle;
	}
	
	/**
	 * Same flow as getSongLyrcs, but timed lines go to PlainLyricsFragment. The request is sent
	 * only if an earlier response set songLyricsControl or the song reports lyrics; otherwise a
	 * toast is shown instead.
	 */
	public static void getSongLyrcsMiniPlayer(final BaseActivity baseActivity,final Song song, final int currentPosition,final int durationn) {
		if (songLyricsControl || song.hasLyrics()) {
			

			new ApiRequest(baseActivity, new ResultListener() {
				@Override
				public void success(JsonObject mJSON) {
					final SongLyrics mSongLyrics = new SongLyrics(mJSON);
				try {
					 
					// When the flag is true but the response has no subtitle, neither branch runs
					// and nothing is shown.
					if (!getEslikEtbtnClick()) {
						
						songLyricsControl = true;
						song.setLyrics(mSongLyrics.getLyrics2());
						setSongLyricsFragment(baseActivity, song,currentPosition,durationn);
					}else if (mSongLyrics.getHasSubtitle()) {
						// Karaoke mode: collect each line's text with its start and end times
						final ArrayList<String> list = new ArrayList<String>();
						final ArrayList<Integer> intro_list = new ArrayList<Integer>();
						final ArrayList<Integer> outro_list = new ArrayList<Integer>();
						String text="";
						 int intro=0;
						 int outro=0;
								
							// Builds three parallel lists where index i holds line i's text, intro
							// and outro. For example, a line with intro "1200" and outro "3400"
							// adds its text to list, and 1200 and 3400 to intro_list and
							// outro_list, all at the same index.
							for (int i = 0; i < mSongLyrics.subtitlee.getLineList().getLine().size(); i++) {
								
								text = mSongLyrics.subtitlee.getLineList().getLine().get(i).getText();
								intro = Integer.parseInt(mSongLyrics.subtitlee.getLineList().getLine().get(i).getIntro());
								outro = Integer.parseInt(mSongLyrics.subtitlee.getLineList().getLine().get(i).getOutro());
								
								list.add(text);
								intro_list.add(intro);
								outro_list.add(outro);
								
								
							}
							songLyricsControl = true;
							setSongAnimatedMiniLyricsFragment(baseActivity, song,list,currentPosition,durationn,intro_list,outro_list);
				
					}		                            
									
				}catch (NullPointerException e) {
					// Reached when a null is dereferenced, for example when hasSubtitle is still
					// true from an earlier response but this response had no subtitle, so
					// subtitlee has no line list.
					DialogHelper.showErrorDialog(baseActivity, "Şarkının Karaoke Modu Bulunmamaktadır...");
				}	
				}	
				@Override
				public void fail(JsonObject mJSON, int errorCode) {
					// Failures go to the shared error helper with the server's JSON and error
					// code, and songLyricsControl is left unchanged.
					ErrorMessageHelper.showError(baseActivity, mJSON, errorCode);
				}
			}).request(RequestBodies.songIdRequest(song.getId()), ApiEndpoints.songLyrics);
		
		} else {
			ToastHelper.getInstance(baseActivity).showToast(baseActivity.getString(R.string.song_has_no_lyrics));
		}
	}
	
	/**
	 * Used for the full lyrics view; the guard, the request and the branch on eslikEtbtnClick
	 * match the mini-player version.
	 */
	public static void getSongLyrcs(final BaseActivity baseActivity,final Song song, final int currentPosition,final int durationn) {
		if (songLyricsControl || song.hasLyrics()) {
			

			new ApiRequest(baseActivity, new ResultListener() {
				@Override
				public void success(JsonObject mJSON) {
					final SongLyrics mSongLyrics = new SongLyrics(mJSON);
				try {
					 
					if (!getEslikEtbtnClick()) {
						songLyricsControl = true;
						song.setLyrics(mSongLyrics.getLyrics2());
						setSongLyricsFragment(baseActivity, song,currentPosition,durationn);
						
						
					}else if (mSongLyrics.getHasSubtitle()) {
						// Karaoke mode: collect each line's text with its start and end times
						final ArrayList<String> list = new ArrayList<String>();
						final ArrayList<Integer> intro_list = new ArrayList<Integer>();
						final ArrayList<Integer> outro_list = new ArrayList<Integer>();
						String text="";
						 int intro=0;
						 int outro=0;
								
							for (int i = 0; i < mSongLyrics.subtitlee.getLineList().getLine().size(); i++) {
								
								text = mSongLyrics.subtitlee.getLineList().getLine().get(i).getText();
								intro = Integer.parseInt(mSongLyrics.subtitlee.getLineList().getLine().get(i).getIntro());
								outro = Integer.parseInt(mSongLyrics.subtitlee.getLineList().getLine().get(i).getOutro());
								
								list.add(text);
								intro_list.add(intro);
								outro_list.add(outro);
								
								
							}
							songLyricsControl = true;
						setSongAnimatedLyricsFragment(baseActivity, song,list,currentPosition,durationn,intro_list,outro_list);
				
					}		                            
									
				}catch (NullPointerException e) {
					DialogHelper.showErrorDialog(baseActivity, "Şarkının Karaoke Modu Bulunmamaktadır...");
				}	
				}	
				@Override
				public void fail(JsonObject mJSON, int errorCode) {
					ErrorMessageHelper.showError(baseActivity, mJSON, errorCode);
				}
			}).request(RequestBodies.songIdRequest(song.getId()), ApiEndpoints.songLyrics);
		
		} else {
			ToastHelper.getInstance(baseActivity).showToast(baseActivity.getString(R.string.song_has_no_lyrics));
		}
	}

	/**
	 * Replaces whatever fragment is in frameLayoutLyrics, so only one lyrics view occupies it. The
	 * capitalised "Position" and "Duration" keys here differ from the lowercase keys used for the
	 * timed fragments.
	 */
	public static void setSongLyricsFragment(BaseActivity baseActivity, Song song,int position,int duration) {
		Bundle bundle = new Bundle();
		
		bundle.putParcelable("song", song);
		bundle.putInt("Position", position);
		bundle.putInt("Duration", duration);
		
		
		
		Fragment fragment = new LyricsFragment();
		fragment.setArguments(bundle);
		
		FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.frameLayoutLyrics, fragment);

		transaction.commit();
	}

	/**
	 * Passes the three parallel lists under "SENDLYRICS", "intro" and "outro"; they are built with
	 * equal length and matching order, index for index.
	 */
	public static void setSongAnimatedLyricsFragment(BaseActivity baseActivity, Song song,ArrayList<String> list,int position,int duration,ArrayList<Integer> intro,ArrayList<Integer> outro) {
		Bundle bundle = new Bundle();
		
		bundle.putParcelable("song", song);
		bundle.putStringArrayList("SENDLYRICS", list);
		bundle.putInt("duration",duration);
		bundle.putInt("position",position);
		bundle.putIntegerArrayList("intro", intro);
		bundle.putIntegerArrayList("outro", outro);
		
				
		Fragment fragment = new SyncedLyricsFragment();
		fragment.setArguments(bundle);
		
		FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.frameLayoutLyrics, fragment);

		transaction.commit();
	}
	
	/**
	 * Same bundle as setSongAnimatedLyricsFragment, but the timed lines go to PlainLyricsFragment
	 * for the mini player.
	 */
	public static void setSongAnimatedMiniLyricsFragment(BaseActivity baseActivity, Song song,ArrayList<String> list,int position,int duration,ArrayList<Integer> intro,ArrayList<Integer> outro) {
		Bundle bundle = new Bundle();
		
		bundle.putParcelable("song", song);
		bundle.putStringArrayList("SENDLYRICS", list);
		bundle.putInt("duration",duration);
		bundle.putInt("position",position);
		bundle.putIntegerArrayList("intro", intro);
		bundle.putIntegerArrayList("outro", outro);
		
				
		Fragment fragment = new PlainLyricsFragment();
		fragment.setArguments(bundle);
		
		FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.frameLayoutLyrics, fragment);

		transaction.commit();
	}
	
	/**
	 * Uses the same "song", "Position" and "Duration" names as setSongLyricsFragment, but as
	 * Intent extras. overridePendingTransition comes right after startActivity so the bottom_in
	 * and scale_out animations apply to this transition.
	 */
	public static void startLyricsActivity(BaseActivity baseActivity, Song song,int position,int duration) {
		Intent intent = new Intent(baseActivity, SongLyricsActivity.class);
		intent.putExtra("song", song);
		intent.putExtra("Position", position);
		intent.putExtra("Duration", duration);
		baseActivity.startActivity(intent);
		baseActivity.overridePendingTransition(R.anim.bottom_in, R.anim.scale_out);
	}
	
	
	
	public String getLyrics() {
		return lyrics;
	}

	public String getLyrics2() {
		return lyrics2;
	}
	
	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}
	
	
	public void setLyrics2(String lyrics) {
		this.lyrics2 = lyrics;
	}


	public Subtitlee getSubtitlee() {
		return subtitlee;
	}

	
	public void setSubtitle(Subtitlee subtitlee) {
		this.subtitlee = subtitlee;
	}
	
	/**
	 * Builds a Subtitlee from raw JSON, whereas setSubtitle takes one that is already built.
	 */
	public void setSubtitlee(JsonObject json) {
		this.subtitlee = new Subtitlee(json);
	}
	
	

	
}
