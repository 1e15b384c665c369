// Stand-in for TalkingData Game Analytics' mission reports: each call is reported as a log line.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.i("TalkingDataGA", "onBegin " + missionId);
	}

	public static void onCompleted(String missionId) {
		Log.i("TalkingDataGA", "onCompleted " + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		Log.i("TalkingDataGA", "onFailed " + missionId + " " + cause);
	}
}
