// Stand-in for the Chartboost ad service: caches an interstitial unless the app id or signature is empty,
// and a shown one is dismissed at once.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static String sAppId;
	private static String sSignature;
	private static ChartboostDelegate sDelegate;
	private static boolean sAutoCacheAds = false;
	private static final Set<String> sCached = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String signature) {
		sAppId = appId;
		sSignature = signature;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void setAutoCacheAds(boolean autoCacheAds) {
		sAutoCacheAds = autoCacheAds;
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	/**
	 * Callbacks come synchronously here, before cacheInterstitial returns; the real SDK fetches
	 * the ad over the network and reports later.
	 */
	public static void cacheInterstitial(String location) {
		if (!sDelegate.shouldRequestInterstitial(location)) {
			return;
		}
		if (sAppId.isEmpty() || sSignature.isEmpty()) {
			sDelegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_APP);
			return;
		}
		sCached.add(location);
		sDelegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		if (!sCached.contains(location) || !sDelegate.shouldDisplayInterstitial(location)) {
			return;
		}
		sCached.remove(location);
		Log.d(TAG, "showInterstitial " + location);
		sDelegate.didDismissInterstitial(location);
		if (sAutoCacheAds) {
			cacheInterstitial(location);
		}
	}
}
