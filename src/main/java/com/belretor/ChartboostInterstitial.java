/*
 * Adapts the Chartboost SDK to an AdMob custom interstitial event. A request checks the OS level
 * and the site string, then starts the SDK. It installs a delegate that forwards load, failure,
 * display and dismissal to the request's listener. It then caches an ad at one named location,
 * which showInterstitial later shows.
 */
package com.belretor;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class ChartboostInterstitial extends ChartboostActivity implements CustomEventInterstitial{
	private static final String TAG = "ChartboostInterstitial";
	private Chartboost adInterstitial =null;
	private static CustomEventInterstitialListener listener=null;
	public ChartboostInterstitial(){}
	@Override   
	public void destroy() {
	}   
	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener listener,
			Activity activity, String label, String site,
			MediationAdRequest adrequest, Object customExtra) {
		Log.e(TAG, "Requesting Chartboost");
		// Below Gingerbread the request fails at once and nothing in the SDK is started.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD){
			Log.e(TAG, "Please Integrate with the SDK version greater than 9");
			listener.onFailedToReceiveAd();  
		} else {
			// site holds "appId,signature"
			String[] strarray = site.split(",");
			// Exactly two comma-separated parts are needed: "a,b,c" gives three, and "a," gives
			// one because split drops trailing empty strings, so both fail here.
			if(strarray.length!=2){
				Log.e(TAG, "Admob parameters configuration is not right!");
				listener.onFailedToReceiveAd();  
				return;
			}
			String appID = strarray[0];
			String sign = strarray[1];
			Chartboost.startWithAppId(activity, appID, sign);
			// The delegate captures the listener parameter, so its callbacks go to the listener of
			// the request that installed it.
			Chartboost.setDelegate(new ChartboostDelegate() {
				@Override
	            public boolean shouldDisplayInterstitial(String location) {
					// Presentation is reported before returning true, which lets the SDK display
					// the ad.
					listener.onPresentScreen();
	                return true;
	            }
				
	            @Override
	            public boolean shouldRequestInterstitial(String location) {
	                return true;
	            }

	            @Override
	            public void didCacheInterstitial(String location) {
	            	listener.onReceivedAd();
	            }

	            @Override
	            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	            	listener.onFailedToReceiveAd();
	            }

	            @Override
	            public void didDismissInterstitial(String location) {
	            	listener.onDismissScreen();
	            }
	        });
			Chartboost.onCreate(activity);
			Chartboost.onStart(activity);
			// This location name must match the one passed in showInterstitial.
			Chartboost.cacheInterstitial("Game Over");
			Chartboost.setAutoCacheAds(true);
		}
	}
	@Override
	public void showInterstitial() {
		Log.e(TAG, "showInterstitial Chartboost");
		Chartboost.showInterstitial("Game Over");
	}
	
}
