// Stand-in for TalkingData Game Analytics' item reports: each call is reported as a log line.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		Log.i("TalkingDataGA", "onPurchase " + item + " " + itemNumber + " " + priceInVirtualCurrency);
	}

	public static void onUse(String item, int itemNumber) {
		Log.i("TalkingDataGA", "onUse " + item + " " + itemNumber);
	}
}
