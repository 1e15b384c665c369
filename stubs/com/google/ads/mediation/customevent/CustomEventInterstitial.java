// Stand-in for AdMob's CustomEventInterstitial: what AdMob calls on a custom-event interstitial adapter.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
	public void destroy();
	public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
			String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra);
	public void showInterstitial();
}
