/*
 * Each part runs against one activity in turn, and its results show only as printed lines.
 * AdsGoogle goes through configuration, banner and interstitial show and hide, the static
 * lifecycle calls and a non-numeric type; TalkingGame through a session and each kind of report;
 * each adapter through a request, a show for interstitials, destroy and then a one-part site.
 * After many calls the main looper is idled so that anything they posted runs before the next step
 * prints.
 */
package com.belretor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.Hashtable;

import org.cocos2dx.plugin.AdsGoogle;
import org.cocos2dx.plugin.AnalyticsTalkingGame;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the hosts' part: the cocos2d-x engine builds the plug-ins with the activity and calls them, and AdMob
 * builds the custom-event adapters by class name and calls them. Nothing is asserted; it prints.
 * Run with: mvn -B test -Dtest=PluginsExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsExample {
	private Activity activity;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Gives the device an id; the analytics test expects this value to become the session
		// account once startSession has run.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		googleAds();
		analytics();
		adapters();
	}

	private void googleAds() {
		System.out.println("== AdsGoogle");
		AdsGoogle ads = new AdsGoogle(activity);
		Hashtable<String, String> devInfo = new Hashtable<String, String>();
		devInfo.put("AppGoogleBannerId", "banner-unit");
		devInfo.put("AppGoogleInterstialId", "interstitial-unit");
		System.out.println("configDeveloperInfo:");
		ads.configDeveloperInfo(devInfo);
		idle();
		System.out.println("showAds banner at 4:");
		// Type 0 is the banner and 4 the position, which AdsGoogleTest expects to pin it to the
		// bottom across the full width.
		ads.showAds(type("0"), 4);
		idle();
		View banner = ads.getBannerView();
		printBanner(banner);
		System.out.println("showAds interstitial, then again:");
		// Type 1 is the interstitial: the first show presents the ad loaded during
		// configDeveloperInfo, and the second, finding none loaded, is expected to load a fresh
		// one instead.
		ads.showAds(type("1"), 4);
		idle();
		ads.showAds(type("1"), 4);
		idle();
		System.out.println("hideAds banner, showAds banner:");
		// AdsGoogleTest expects hide to turn this same view GONE and the next show to make it
		// VISIBLE again.
		ads.hideAds(type("0"));
		idle();
		printBanner(banner);
		ads.showAds(type("0"), 4);
		idle();
		printBanner(banner);
		System.out.println("hideAds interstitial:");
		ads.hideAds(type("1"));
		idle();
		System.out.println("onPause, onResume, onDestory:");
		// Static calls, so they need no instance; AdsGoogleTest expects pause, resume and destroy
		// to reach the banner view, and pause to skip a hidden one.
		AdsGoogle.onPause();
		AdsGoogle.onResume();
		AdsGoogle.onDestory();
		System.out.println("showAds with a non-numeric type:");
		// A type that is not a number is expected to be logged as an error and to show nothing.
		ads.showAds(type("banner"), 4);
		idle();
		ads.setDebugMode(true);
		ads.queryPoints();
		ads.spendPoints(10);
		System.out.println("SDK version: " + ads.getSDKVersion() + ", plug-in version: " + ads.getPluginVersion());
	}

	private void analytics() throws JSONException {
		System.out.println("== AnalyticsTalkingGame");
		AnalyticsTalkingGame analytics = new AnalyticsTalkingGame(activity);
		analytics.startSession("app-key");
		idle();
		analytics.logEvent("levelUp");
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("level", "3");
		analytics.logEvent("levelUp", params);
		analytics.logTimedEventBegin("boss");
		analytics.logTimedEventEnd("boss");
		analytics.logPlayerLevel(3);
		idle();
		analytics.logItemPurchase(new JSONObject("{\"itemID\":\"sword\",\"number\":2,\"price\":9.5,\"shop\":\"town\"}"));
		analytics.logItemUse(new JSONObject("{\"itemID\":\"sword\",\"number\":1}"));
		analytics.logChargeRequest(new JSONObject("{\"orderID\":\"o1\",\"iapID\":\"gems\",\"currencyAmount\":0.99,"
				+ "\"currencyType\":\"USD\",\"productAmount\":100,\"paymentType\":\"GooglePlay\"}"));
		analytics.logChargeSuccess("o1");
		analytics.logReward(new JSONObject("{\"virtualCurrencyAmount\":50,\"reason\":\"daily\"}"));
		analytics.logMissionStart("m1");
		analytics.logMissionCompleted("m1");
		analytics.logMissionFailed(new JSONObject("{\"missionId\":\"m2\",\"cause\":\"timeout\"}"));
		analytics.setDebugMode(false);
		System.out.println("SDK version: " + analytics.getSDKVersion() + ", plug-in version: "
				+ analytics.getPluginVersion());
		analytics.stopSession();
		try {
			// The item lacks number, so the call throws JSONException; catching it prints the
			// message and lets the adapter part still run.
			analytics.logItemUse(new JSONObject("{\"itemID\":\"sword\"}"));
		} catch (JSONException e) {
			System.out.println("logItemUse without number: " + e.getMessage());
		}
	}

	private void adapters() throws Exception {
		System.out.println("== ChartboostInterstitial");
		interstitial("com.belretor.ChartboostInterstitial", "cb-app,cb-signature");
		System.out.println("== GdtInterstitial");
		interstitial("com.belretor.GdtInterstitial", "gdt-app,gdt-placement");
		System.out.println("== GdtBanner");
		banner("gdt-app,gdt-placement");
	}

	private void interstitial(String className, String site) throws Exception {
		// A class with no public no-argument constructor would throw here, before any request is
		// made.
		CustomEventInterstitial adapter = (CustomEventInterstitial) Class.forName(className).getConstructor().newInstance();
		PrintingListener listener = new PrintingListener();
		adapter.requestInterstitialAd(listener, activity, "label", site, new MediationAdRequest(), null);
		adapter.showInterstitial();
		adapter.destroy();
		System.out.println("site with one part:");
		// Reuses the destroyed adapter and its listener for a site with no comma; the adapter
		// tests expect a single failure.
		adapter.requestInterstitialAd(listener, activity, "label", "only-one", new MediationAdRequest(), null);
	}

	private void banner(String site) throws Exception {
		CustomEventBanner adapter = (CustomEventBanner) Class.forName("com.belretor.GdtBanner").getConstructor().newInstance();
		PrintingListener listener = new PrintingListener();
		adapter.requestBannerAd(listener, activity, "label", site, new AdSize(), new MediationAdRequest(), null);
		adapter.destroy();
		System.out.println("site with one part:");
		adapter.requestBannerAd(listener, activity, "label", "only-one", new AdSize(), new MediationAdRequest(), null);
	}

	/** AdMob's side of an adapter: prints each callback it hears. */
	private static class PrintingListener implements CustomEventBannerListener, CustomEventInterstitialListener {
		@Override
		public void onReceivedAd(View view) {
			System.out.println("listener: received " + view.getClass().getName());
		}

		@Override
		public void onReceivedAd() {
			System.out.println("listener: received");
		}

		@Override
		public void onFailedToReceiveAd() {
			System.out.println("listener: failed to receive");
		}

		@Override
		public void onPresentScreen() {
			System.out.println("listener: present");
		}

		@Override
		public void onDismissScreen() {
			System.out.println("listener: dismiss");
		}
	}

	private static Hashtable<String, String> type(String type) {
		Hashtable<String, String> adsInfo = new Hashtable<String, String>();
		adsInfo.put("type", type);
		return adsInfo;
	}

	private static void printBanner(View banner) {
		// The cast expects WindowManager layout parameters on a banner that has been shown; an
		// unshown banner would make getBannerView give null and fail here.
		android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) banner.getLayoutParams();
		// Any visibility other than VISIBLE prints as GONE, so INVISIBLE would print GONE too.
		System.out.println("banner: attached " + banner.isAttachedToWindow() + ", gravity 0x"
				+ Integer.toHexString(params.gravity) + ", visibility " + (banner.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
	}

	private static void idle() {
		// Runs the tasks queued on the main looper before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
