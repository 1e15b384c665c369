// Stand-in for GDT's InterstitialAdListener: the interstitial's callbacks.
package com.qq.e.ads;

public interface InterstitialAdListener {
	public void onFail();
	public void onBack();
	public void onAdReceive();
}
