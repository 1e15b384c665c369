// Stand-in for TalkingData Game Analytics: its server can't be had, so each call is reported as a log line.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

/**
 * All methods but getDeviceId only log, unlike the real SDK, which sends data to TalkingData's
 * servers.
 */
public class TalkingDataGA {
	public static int sPlatformType;

	public static void init(Context context, String appId, String channelId) {
		Log.i("TalkingDataGA", "init " + appId + " " + channelId);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onResume(Activity activity) {
		Log.i("TalkingDataGA", "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i("TalkingDataGA", "onPause");
	}

	public static void setVerboseLogDisabled() {
		Log.i("TalkingDataGA", "setVerboseLogDisabled");
	}

	public static void onEvent(String eventId, Map<String, ?> eventData) {
		Log.i("TalkingDataGA", "onEvent " + eventId + " " + eventData);
	}
}
