/*
 * Shows Google Publisher banner and interstitial ads for the plugin layer. configDeveloperInfo
 * stores the two ad unit IDs and starts loading the interstitial. showAds and hideAds read the
 * type code, 0 for banner and 1 for interstitial, and reach prepare through AdsBase; prepare does
 * all ad work on the main thread. Static mAdsGoogle holds the most recently constructed instance,
 * which the static lifecycle methods and the shared listener act on. A loaded interstitial is
 * shown only by a later request, never from the load callback.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Hashtable;

public class AdsGoogle extends AdsBase implements InterfaceAds {
	private static final String LOG_TAG 				= "AdsGoogle";
	protected static String mSite = "";
	protected static String mFullSite = "";
	private static AdsGoogle mAdsGoogle;
	private static boolean isDebugMode = false;
	private static Context ctx = null;

	/**
	 * The listener is shared through setAdListener and always acts on the latest instance. Results
	 * go back with code 0 for received, 9 for not ready and 2 for closed.
	 */
	private static AdListener adListener =new AdListener() {
		@Override
		public void onAdLoaded() {
			Log.d(LOG_TAG, "onAdLoaded");
			// Only clears the flag and reports. The loaded ad is shown by the next prepare(true),
			// for example a showAds type 1 call after configDeveloperInfo preloaded it.
			AdsGoogle.getInstance().isInterstitialLoading = false;
			AdsWrapper.onAdsResult(mAdsGoogle, 0, "AdsReceived");
		}

		@Override
		public void onAdClosed() {
			Log.d(LOG_TAG, "onAdClosed");
			// Dropping the closed ad makes the next prepare(true) build a new interstitial and
			// request a fresh load.
			AdsGoogle.getInstance().interstitial = null;
			AdsGoogle.getInstance().isInterstitialLoading = false;
			AdsWrapper.onAdsResult(mAdsGoogle, 2, "AdsColosed");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log.d(LOG_TAG, "onAdFailedToLoad");
			AdsGoogle.getInstance().isInterstitialLoading = false;
			AdsWrapper.onAdsResult(mAdsGoogle, 9, "AdsNotReady");
		}

		@Override
		public void onAdOpened() {
			AdsGoogle.getInstance().isInterstitialLoading = false;
		}

		@Override
		public void onAdLeftApplication() {
			Log.d(LOG_TAG, "onAdLeftApplication");
			AdsGoogle.getInstance().isInterstitialLoading = false;
			AdsWrapper.onAdsResult(mAdsGoogle, 2, "AdsColosed");
		}
	};

	private PublisherInterstitialAd interstitial = null;
	private  PublisherAdView adView = null;
	private boolean isInterstitialLoading = false;

	public AdsGoogle(Context context) {
		super(context);
		ctx = context;
		mAdsGoogle = this;
	}

	public static AdsGoogle getInstance()
	{
		return mAdsGoogle;
	}

	@Override
	public View getBannerView() {
		return adView;
	}

	/**
	 * These static calls need an instance to have been constructed first; until then mAdsGoogle is
	 * null and the call throws NullPointerException.
	 */
	public static void onPause() {
		mAdsGoogle.pause();
	}

	public static void onResume() {
		mAdsGoogle.resume();
	}

	public static void onDestory() {
		mAdsGoogle.destroy();
	}

	/**
	 * A hidden (GONE) banner is not paused.
	 */
	@Override
	public void pause() {
		if (null != adView && View.VISIBLE == adView.getVisibility()) {
			adView.pause();
		}
	}

	@Override
	public void resume() {
		if (null != adView && View.VISIBLE == adView.getVisibility()) {
			adView.resume();
		}
	}

	/**
	 * The banner is destroyed whether shown or hidden, and adView keeps its reference.
	 */
	@Override
	public void destroy() {
		if (null != adView) {
			adView.destroy();
		}
	}

	@Override
	public void showFullScreenAd(boolean curIsShow) {
		super.showFullScreenAd(curIsShow);
	}

	@Override
	public void showBannerAd(boolean curIsShow) {
		super.showBannerAd(curIsShow);
	}

	/**
	 * With isfull true, this shows the interstitial if it is loaded. Otherwise it starts one load,
	 * and isInterstitialLoading blocks duplicate requests until a listener callback clears it.
	 */
	@Override
	public void prepare(final boolean isfull) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				if(isfull){
					// mFullSite is read only when the ad object is created, so a changed ID takes
					// effect only after onAdClosed has cleared interstitial.
					if(interstitial == null)
					{
						interstitial = new PublisherInterstitialAd(getActivity());
						interstitial.setAdUnitId(mFullSite);
					}

					interstitial.setAdListener(adListener);

					// A request that arrives while a load is in flight does nothing; it is neither
					// queued nor shown when the load finishes.
					if(interstitial.isLoaded())
					{
						showInterstitial();
					}
					else if(isInterstitialLoading == false)
					{
						isInterstitialLoading = true;
						PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
						interstitial.loadAd(adRequestBuilder.build());
					}
				}else{
					// The banner is built once, and while adView exists this branch does nothing,
					// so a new position from showAds does not move it.
					if (adView == null) {
						adView = new PublisherAdView(getActivity());
						adView.setAdSizes(AdSize.SMART_BANNER); 
						adView.setAdUnitId(mSite);

						if (addAdView(adView)) {
							adView.setVisibility(View.VISIBLE);

							PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
							adView.loadAd(adRequestBuilder.build());
						} else {
							adView.destroy();
							adView = null;
						}
					}
				}
			}
		});
	}

	@Override
	protected boolean showInterstitial() {
		// Posts again to the main thread, so when called from prepare's runnable, show runs on a
		// later pass; the result is true in every case.
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				interstitial.show();
			}
		});
		return true;
	}

	private static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	private static void LogD(String msg) {
		if (isDebugMode) {
			Log.d(LOG_TAG, msg);
		}
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
		if(devInfo.containsKey("AppGoogleBannerId")){
			mSite = devInfo.get("AppGoogleBannerId");
		}
		if (devInfo.containsKey("AppGoogleInterstialId")) {
			mFullSite = devInfo.get("AppGoogleInterstialId");
			// Loading starts as soon as the interstitial ID is known, so a later showAds type 1
			// can show it at once.
			prepare(true);
		}
	}

	@Override
	public void showAds(Hashtable<String, String> adsInfo, int pos) {
		String type = adsInfo.get("type");
		// Set before parsing, so even a call with a bad type changes the position used for the
		// next banner created.
		mPos = pos;
		try {
			// A missing or non-numeric type throws NumberFormatException, which is caught and
			// logged below.
			int adsType = Integer.parseInt(type);
			switch (adsType) {
			case 0:
				showBannerAd(true);
				break;
			case 1:
				showFullScreenAd(true);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LogE("Error when show Ads:" + adsInfo.toString(), e);
		}
	}

	@Override
	public void hideAds(Hashtable<String, String> adsInfo) {
		String type = adsInfo.get("type");
		try {
			int adsType = Integer.parseInt(type);
			switch (adsType) {
			case 0:
				// Sets the banner to GONE; it stays in its window and becomes visible again
				// without being rebuilt.
				showBannerAd(false);
				break;
			case 1:
				// Hiding the interstitial neither loads nor shows it.
				showFullScreenAd(false);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LogE("Error when show Ads:" + adsInfo.toString(), e);
		}
	}

	@Override
	public void queryPoints() {
	}

	@Override
	public void spendPoints(int points) {
	}

	@Override
	public void setDebugMode(boolean debug) {
		isDebugMode = debug;
	}

	@Override
	public String getSDKVersion() {
		return "AdsGoogle no version info";
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}
	
}
