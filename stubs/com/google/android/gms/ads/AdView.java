/*
 * Stand-in for the ad SDK's banner: there is no network and no ad here. A banner that has loaded
 * shows as a plain solid bar.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Ignores the ad size and unit attributes that the real banner reads.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.parseColor("#607D8B"));
	}

	// A stand-in has no refresh to pause, resume or release.
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
