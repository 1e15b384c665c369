package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsGoogleTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdsGoogle ads = new AdsGoogle(activity);

	/**
	 * Takes keys and values in turn, so info("type", "0") gives {type=0}; an odd count would throw
	 * on the last key.
	 */
	private static Hashtable<String, String> info(String... keysAndValues) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			info.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return info;
	}

	private static List<String> logs(String tag) {
		// Logs pile up through a test, so each call returns every entry under the tag so far, not
		// just the newest ones.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static View showBanner(AdsGoogle ads, int pos) {
		ads.showAds(info("type", "0"), pos);
		logs("AdsGoogle");
		return ads.getBannerView();
	}

	private static int gravity(View banner) {
		return ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity;
	}

	@Test
	public void configDeveloperInfoLoadsTheInterstitialAtOnce() {
		ads.configDeveloperInfo(info("AppGoogleBannerId", "banner", "AppGoogleInterstialId", "interstitial"));
		// The single AdsWrapper entry is expected to come from the interstitial loading during
		// configuration, with no show called.
		assertEquals(Arrays.asList("org.cocos2dx.plugin.AdsGoogle 0 AdsReceived"), logs("AdsWrapper"));
	}

	@Test
	public void bannerIsShownAtThePositionHiddenAndShownAgain() {
		ads.configDeveloperInfo(info("AppGoogleBannerId", "banner"));
		View banner = showBanner(ads, 4);
		assertTrue(banner.isAttachedToWindow());
		// Position 4 is expected to pin the banner to the bottom across the full width.
		assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, gravity(banner));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Arrays.asList("loadAd banner"), logs("PublisherAdView"));
		ads.hideAds(info("type", "0"));
		logs("AdsGoogle");
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(banner, showBanner(ads, 4));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerGravityFollowsTopLeftRightAndElseCentre() {
		// 1 gives top, 7 left and 8 right, and a position with no case of its own, such as 2,
		// centres vertically; the last three each use a new plug-in.
		assertEquals(Gravity.TOP | Gravity.FILL_HORIZONTAL, gravity(showBanner(ads, 1)));
		assertEquals(Gravity.FILL_VERTICAL | Gravity.LEFT, gravity(showBanner(new AdsGoogle(activity), 7)));
		assertEquals(Gravity.FILL_VERTICAL | Gravity.RIGHT, gravity(showBanner(new AdsGoogle(activity), 8)));
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, gravity(showBanner(new AdsGoogle(activity), 2)));
	}

	@Test
	public void loadedInterstitialIsShownAndTheNextShowLoadsAFreshOne() {
		ads.configDeveloperInfo(info("AppGoogleInterstialId", "interstitial"));
		ads.showAds(info("type", "1"), 1);
		assertEquals(Arrays.asList("show"), logs("PublisherInterstitialAd"));
		ads.showAds(info("type", "1"), 1);
		// Still a single show in all, since logs pile up: the second show found nothing loaded and
		// loaded instead, giving the third AdsWrapper entry.
		assertEquals(Arrays.asList("show"), logs("PublisherInterstitialAd"));
		assertEquals(Arrays.asList("org.cocos2dx.plugin.AdsGoogle 0 AdsReceived",
				"org.cocos2dx.plugin.AdsGoogle 2 AdsColosed", "org.cocos2dx.plugin.AdsGoogle 0 AdsReceived"),
				logs("AdsWrapper"));
	}

	@Test
	public void interstitialShownWhileNotLoadedStartsOneLoad() {
		ads.configDeveloperInfo(info("AppGoogleInterstialId", ""));
		assertEquals(1, logs("AdsWrapper").size());
		ads.showAds(info("type", "1"), 1);
		// The show is expected to start one load, adding one wrapper entry, and to present
		// nothing.
		assertEquals(2, logs("AdsWrapper").size());
		assertTrue(logs("PublisherInterstitialAd").isEmpty());
	}

	@Test
	public void hidingTheInterstitialShowsAndLoadsNothing() {
		ads.configDeveloperInfo(info("AppGoogleInterstialId", "interstitial"));
		ads.hideAds(info("type", "1"));
		assertEquals(1, logs("AdsWrapper").size());
		assertTrue(logs("PublisherInterstitialAd").isEmpty());
	}

	@Test
	public void nonNumericTypeIsLoggedAndShowsNothing() {
		ads.showAds(info("type", "banner"), 4);
		// The message embeds the Hashtable's toString, {type=banner}.
		assertEquals(Arrays.asList("Error when show Ads:{type=banner}"), logs("AdsGoogle"));
		assertNull(ads.getBannerView());
	}

	@Test
	public void lifecycleReachesTheBannerAndPauseSkipsAHiddenOne() {
		showBanner(ads, 4);
		AdsGoogle.onPause();
		AdsGoogle.onResume();
		AdsGoogle.onDestory();
		ads.hideAds(info("type", "0"));
		logs("AdsGoogle");
		AdsGoogle.onPause();
		// Entry 0 is the loadAd from showBanner; the final pause after hiding adds nothing,
		// leaving four entries.
		assertEquals(Arrays.asList("pause", "resume", "destroy"), logs("PublisherAdView").subList(1, 4));
		assertEquals(4, logs("PublisherAdView").size());
	}

	@Test
	public void pluginInfo() {
		ads.setDebugMode(true);
		ads.queryPoints();
		ads.spendPoints(5);
		assertEquals("AdsGoogle no version info", ads.getSDKVersion());
		assertEquals("0.2.0", ads.getPluginVersion());
	}
}
