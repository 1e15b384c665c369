// Stand-in for the GDT ad service's banner view: an ad is received and exposed unless an id is empty.
package com.qq.e.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final String mAppId;
	private final String mPlacementId;
	private AdListener mAdListener;

	public AdView(Activity activity, AdSize adSize, String appId, String placementId) {
		super(activity);
		mAppId = appId;
		mPlacementId = placementId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void fetchAd(AdRequest adRequest) {
		if (mAppId.isEmpty() || mPlacementId.isEmpty()) {
			mAdListener.onNoAd();
			return;
		}
		mAdListener.onAdReceiv();
		mAdListener.onAdExposure();
	}

	public void destroy() {
		Log.d("AdView", "destroy");
	}
}
