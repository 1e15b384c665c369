// Stand-in for Google Mobile Ads' PublisherAdView: a banner view that serves no ad.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	private static final String TAG = "PublisherAdView";
	private AdSize[] mAdSizes;
	private String mAdUnitId;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdSizes(AdSize... adSizes) {
		mAdSizes = adSizes;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	/**
	 * Only logs the unit id; the real view fetches and displays an ad.
	 */
	public void loadAd(PublisherAdRequest request) {
		Log.d(TAG, "loadAd " + mAdUnitId);
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
