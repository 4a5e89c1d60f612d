/*
 * Stand-in for the ad SDK's listener: onAdClosed does nothing until the app overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
