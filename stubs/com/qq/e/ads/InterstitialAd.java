// Stand-in for the GDT ad service's interstitial: loads unless an id is empty, and the player backs out
// of a shown one at once.
package com.qq.e.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private final String mAppId;
	private final String mPlacementId;
	private InterstitialAdListener mAdListener;
	private boolean mLoaded = false;

	public InterstitialAd(Activity activity, String appId, String placementId) {
		mAppId = appId;
		mPlacementId = placementId;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd() {
		if (mAppId.isEmpty() || mPlacementId.isEmpty()) {
			mAdListener.onFail();
			return;
		}
		mLoaded = true;
		mAdListener.onAdReceive();
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		Log.d(TAG, "show");
		mAdListener.onBack();
	}

	public void closePopupWindow() {
		Log.d(TAG, "closePopupWindow");
	}
}
