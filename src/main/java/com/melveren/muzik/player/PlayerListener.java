/*
 * Callbacks through which Player reports the current song and playback state changes.
 */
package com.melveren.muzik.player;

import com.melveren.muzik.models.Song;

public interface PlayerListener {
	public void setSong(Song song);	
	public void started();
	public void paused();
	public void completed();
	public void loading();
}
