// Stand-in for cocos2d-x plugin-x's AdsWrapper: hands an ads result to the game, here a log line.
package org.cocos2dx.plugin;

import android.util.Log;

public class AdsWrapper {
	public static void onAdsResult(InterfaceAds adapter, int code, String msg) {
		Log.d("AdsWrapper", adapter.getClass().getName() + " " + code + " " + msg);
	}
}
