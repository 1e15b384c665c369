// Stand-in for AdMob's CustomEventInterstitialListener: how a custom-event interstitial reports back to AdMob.
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
	public void onReceivedAd();
	public void onFailedToReceiveAd();
	public void onPresentScreen();
	public void onDismissScreen();
}
