// Stand-in for Chartboost's ChartboostDelegate: the callbacks of the Chartboost stand-in.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	public boolean shouldDisplayInterstitial(String location);
	public boolean shouldRequestInterstitial(String location);
	public void didCacheInterstitial(String location);
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
	public void didDismissInterstitial(String location);
}
