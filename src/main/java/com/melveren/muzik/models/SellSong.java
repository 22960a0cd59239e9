/*
 * Carries the data for buying a song: the member id, the key issued at login, the purchase token
 * and the Song, with plain getters and setters.
 */
package com.melveren.muzik.models;

public class SellSong {
	private String userid; //Üye Id'si
	private String key; //Login olduktan sonra gelen key stringi
	private String packageId; //Satın alınmak istenen paket Id'si.
	private String purchaseToken; //Paket satın alındıktan sonra dönen değerdir.
	private Song song;

	/**
	 * Parameters arrive as userid, key, purchaseToken, song; key and purchaseToken are both
	 * strings, so swapping them still compiles. packageId isn't set here and stays null until
	 * setPackageId.
	 */
	public SellSong(String userid, String key, String purchaseToken, Song song) {
		this.userid = userid;
		this.key = key;
		this.song = song;
		this.purchaseToken = purchaseToken;
	}

	public String getKey() {
		return key;
	}

	public String getPackageId() {
		return packageId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public Song getSong() {
		return song;
	}

	public String getUserid() {
		return userid;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public void setSong(Song song) {
		this.song = song;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
