/*
 * Keeps the millisecond time stamps and the click counter that decide when a banner may appear or
 * count a click, and round-trips them through JSON. A new instance, or a load that fails, starts
 * in FIRSTCALL with the initial period beginning now. isInitial, isShow and validClick each
 * compare the current clock with one stored time stamp plus one duration constant, while the state
 * enum is only stored and returned here.
 */
package com.fenmelia.entities;

import android.util.Log;

import java.util.Calendar;

import org.json.JSONObject;

public class Banner {
	private BannerState bannerState;
	private long lastBannerClick;
	private long initialStart;
	private long lastHideBanner;
	private int bannerCounter;
	private boolean activated;
	public static long INITIAL_DURATION = 172800000L; // 2 Tage
	public static long HIDE_DURATION = 4320000000L; // 50 Tage
	public static long BLOCK_DURATION = 3600000L; // 1 Stunde
	public static int MAX_SHOW = 5;

	public static enum BannerState {
		FIRSTCALL, INITIAL, SHOW, HIDE, SHOW_AGAIN 
	}
	
	public Banner() { // Neue Instanz
		this.bannerState = BannerState.FIRSTCALL;
		this.initialStart = Calendar.getInstance().getTimeInMillis();
		// Backdating the last click by exactly BLOCK_DURATION makes validClick return true as soon
		// as the clock has moved past construction time.
		this.lastBannerClick = Calendar.getInstance().getTimeInMillis() - BLOCK_DURATION;
		this.lastHideBanner = Calendar.getInstance().getTimeInMillis();
		this.activated = true;
		this.bannerCounter = 0;
	}
	
	/**
	 * Missing keys load as 0 or false, except activated (true) and bannerState (INITIAL); an
	 * unknown state name makes valueOf throw, and the catch then overwrites every field with
	 * fresh-instance values.
	 */
	public Banner(JSONObject jso) {
		try {
			this.lastBannerClick = jso.optLong("lastBannerClick");
			this.initialStart = jso.optLong("initialStart");
			this.lastHideBanner = jso.optLong("lastHideBanner");
			this.bannerCounter = jso.optInt("bannerCounter");
			this.activated = jso.optBoolean("activated", true);
			this.setBannerState(BannerState.valueOf(jso.optString("bannerState", BannerState.INITIAL.name())));
		} catch (Exception e) { // Wenn was nicht klappt, dann Neue Instanz
			this.bannerState = BannerState.FIRSTCALL;
			this.initialStart = Calendar.getInstance().getTimeInMillis();
			this.lastBannerClick = Calendar.getInstance().getTimeInMillis()- BLOCK_DURATION;
			this.lastHideBanner = Calendar.getInstance().getTimeInMillis();
			this.bannerCounter = 0;
			this.activated = true;
		}		
	}
	

	public BannerState getBannerState() {
		return bannerState;
	}

	public void setBannerState(BannerState bannerState) {
		this.bannerState = bannerState;
	}

	public long getLastBannerClick() {
		return lastBannerClick;
	}

	public void setLastBannerClick(long lastBannerClick) {
		this.lastBannerClick = lastBannerClick;
	}

	public long getInitialStart() {
		return initialStart;
	}

	public void setInitialStart(long initialStart) {
		this.initialStart = initialStart;
	}

	public long getLastHideBanner() {
		return lastHideBanner;
	}

	public void setLastHideBanner(long lastHideBanner) {
		this.lastHideBanner = lastHideBanner;
	}

	public void setBannerCounter(int bannerCounter) {
		this.bannerCounter = bannerCounter;
	}

	public int getBannerCounter() {
		return bannerCounter;
	}
	
	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}
	
	/**
	 * True while no more than INITIAL_DURATION (48 hours) has passed since initialStart; a loaded
	 * initialStart of 0 makes this false.
	 */
	public boolean isInitial() {
		if (Calendar.getInstance().getTimeInMillis()  <= this.initialStart+INITIAL_DURATION) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isShow() {
		if ((Calendar.getInstance().getTimeInMillis()) > (this.lastHideBanner+HIDE_DURATION)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A click counts only when more than BLOCK_DURATION has passed since lastBannerClick; at
	 * exactly one hour it is still blocked.
	 */
	public boolean validClick() {
		if ((Calendar.getInstance().getTimeInMillis()) > (this.lastBannerClick+BLOCK_DURATION)) {
			return true;
		} else {
			return false;
		}		
	}
	
	public void incrBannerCounter() {
		this.bannerCounter++;
	}
	
	/**
	 * Both placeholders are regex patterns matched literally; with bannerCounter 2, "xxx of yyy"
	 * becomes "3 of 5", and a counter above MAX_SHOW gives a negative remainder.
	 */
	public String clicksLeftString(String intext) {
		return intext.replaceAll("xxx", String.valueOf(Banner.MAX_SHOW - this.bannerCounter))
		             .replaceAll("yyy", String.valueOf(Banner.MAX_SHOW));
	}
	
	public boolean maxCounterReached() {
		if (this.bannerCounter >= Banner.MAX_SHOW) {
			return true;
		} else {
			return false;
		}		
	}	
	
	/**
	 * Writes the keys the JSON constructor reads, so the output loads back; on failure an empty
	 * object is returned, which that constructor loads with INITIAL state and zero time stamps.
	 */
	public JSONObject toJSON() {
		JSONObject jso = new JSONObject();
		try {
			jso.put("lastBannerClick", lastBannerClick);
			jso.put("initialStart", initialStart);
			jso.put("lastHideBanner", lastHideBanner);
			jso.put("bannerCounter", bannerCounter);
			jso.put("activated", activated);
			jso.put("bannerState", this.getBannerState().name());
			this.setBannerState(BannerState.valueOf(jso.optString("bannerState", BannerState.INITIAL.name())));
		} catch (Exception e) {
			Log.e("error", "Fehler", e);
			jso = new JSONObject();
		}
		
		return jso;
	}
	
}
