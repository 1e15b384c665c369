// Stand-in for TalkingData Game Analytics' virtual currency reports: each call is reported as a log line.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			int productAmount, String paymentType) {
		Log.i("TalkingDataGA", "onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType
				+ " " + productAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		Log.i("TalkingDataGA", "onChargeSuccess " + orderId);
	}

	public static void onReward(double virtualCurrencyAmount, String reason) {
		Log.i("TalkingDataGA", "onReward " + virtualCurrencyAmount + " " + reason);
	}
}
