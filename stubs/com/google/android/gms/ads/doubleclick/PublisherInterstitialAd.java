// Stand-in for Google Mobile Ads' PublisherInterstitialAd: loads unless its ad unit id is empty, and a
// shown ad is closed at once, as nobody is there to look at it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded = false;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void loadAd(PublisherAdRequest request) {
		if (mAdUnitId == null || mAdUnitId.isEmpty()) {
			mAdListener.onAdFailedToLoad(1);
			return;
		}
		mLoaded = true;
		mAdListener.onAdLoaded();
	}

	/**
	 * Closes at once; the real ad waits for the user.
	 */
	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		Log.d("PublisherInterstitialAd", "show");
		mAdListener.onAdOpened();
		mAdListener.onAdClosed();
	}
}
