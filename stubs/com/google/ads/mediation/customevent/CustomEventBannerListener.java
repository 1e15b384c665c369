// Stand-in for AdMob's CustomEventBannerListener: how a custom-event banner reports back to AdMob.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
	public void onReceivedAd(View view);
	public void onFailedToReceiveAd();
	public void onPresentScreen();
	public void onDismissScreen();
}
