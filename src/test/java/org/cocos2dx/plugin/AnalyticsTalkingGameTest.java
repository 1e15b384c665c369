package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTalkingGameTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AnalyticsTalkingGame analytics = new AnalyticsTalkingGame(activity);

	/** What the analytics SDK was told, oldest first. */
	private static List<String> reports() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private void startSession() {
		// The expected account is this ANDROID_ID value, so it is set before starting; the idle
		// then lets work posted by startSession run.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		analytics.startSession("key");
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sessionStartsWithKeyChannelAndDeviceAccountAndStopPauses() {
		startSession();
		analytics.stopSession();
		// onPause is the only entry stopSession is expected to add.
		assertEquals(Arrays.asList("init key GooglePlay", "setAccount device-1", "onResume", "onPause"), reports());
	}

	@Test
	public void eventsAndTimedEvents() {
		analytics.logEvent("start");
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("level", "3");
		analytics.logEvent("levelUp", params);
		analytics.logTimedEventBegin("boss");
		analytics.logTimedEventEnd("boss");
		// An event without parameters is expected to pass null, not an empty map.
		assertEquals(Arrays.asList("onEvent start null", "onEvent levelUp {level=3}", "onBegin boss",
				"onCompleted boss"), reports());
	}

	@Test
	public void playerLevelGoesToTheSessionAccountEvenWhenSetBeforeTheStartHasRun() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		analytics.startSession("key");
		analytics.logPlayerLevel(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("setLevel device-1 5", reports().get(3));
	}

	@Test
	public void itemsAreReportedWithEventsOfTheirStringFieldsOnly() throws JSONException {
		analytics.logItemPurchase(new JSONObject("{\"itemID\":\"sword\",\"number\":2,\"price\":9.5}"));
		analytics.logItemUse(new JSONObject("{\"itemID\":\"sword\",\"number\":1}"));
		// Each item report is followed by an event holding only the string fields: number and
		// price are left out, so itemID alone remains.
		assertEquals(Arrays.asList("onPurchase sword 2 9.5", "onEvent getItem {itemID=sword}", "onUse sword 1",
				"onEvent consumeItem {itemID=sword}"), reports());
	}

	@Test
	public void chargesAndRewards() throws JSONException {
		analytics.logChargeRequest(new JSONObject("{\"orderID\":\"o1\",\"iapID\":\"gems\",\"currencyAmount\":0.99,"
				+ "\"currencyType\":\"USD\",\"productAmount\":100,\"paymentType\":\"card\"}"));
		analytics.logChargeSuccess("o1");
		analytics.logReward(new JSONObject("{\"virtualCurrencyAmount\":50,\"reason\":\"daily\"}"));
		List<String> reports = reports();
		assertEquals("onChargeRequest o1 gems 0.99 USD 100 card", reports.get(0));
		// Only the prefix is checked, as Hashtable does not fix the order of the event's fields.
		assertTrue(reports.get(1).startsWith("onEvent purchaseWithMoney {"));
		// The reward amount 50 is expected as 50.0, a floating value.
		assertEquals(Arrays.asList("onChargeSuccess o1", "onEvent pruchaseSuccess {orderID=o1}", "onReward 50.0 daily"),
				reports.subList(2, 5));
	}

	@Test
	public void missions() throws JSONException {
		analytics.logMissionStart("m1");
		analytics.logMissionCompleted("m1");
		analytics.logMissionFailed(new JSONObject("{\"missionId\":\"m2\",\"cause\":\"timeout\"}"));
		assertEquals(Arrays.asList("onBegin m1", "onCompleted m1", "onFailed m2 timeout"), reports());
	}

	@Test
	public void jsonWithoutAKeyThrowsAndReportsNothing() {
		// The missing number key makes the call throw before anything is reported.
		assertThrows(JSONException.class, () -> analytics.logItemPurchase(new JSONObject("{\"itemID\":\"sword\"}")));
		assertTrue(reports().isEmpty());
	}

	@Test
	public void debugModeOffSilencesTheSdkAndInfo() {
		analytics.setDebugMode(false);
		// false is expected to disable the SDK's verbose log.
		assertEquals(Arrays.asList("setVerboseLogDisabled"), reports());
		assertEquals("TalkingGame version.", analytics.getSDKVersion());
		assertEquals("0.1.0", analytics.getPluginVersion());
	}
}
