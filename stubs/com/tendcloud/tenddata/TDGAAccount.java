// Stand-in for TalkingData Game Analytics' player account: each call is reported as a log line.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	private final String mAccountId;

	private TDGAAccount(String accountId) {
		mAccountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.i("TalkingDataGA", "setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setLevel(int level) {
		Log.i("TalkingDataGA", "setLevel " + mAccountId + " " + level);
	}
}
