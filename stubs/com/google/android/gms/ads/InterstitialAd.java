/*
 * Stand-in for the ad SDK's full-screen ad: loadAd makes an ad ready at once, and show() uses the
 * ready ad up and closes it at once, as if the user had closed it, calling onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Needs no ad unit ID, unlike the real SDK, which throws without one.
	 */
	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
