// Stand-in for Chartboost's CBError: why an interstitial failed to load.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		INVALID_APP
	}
}
