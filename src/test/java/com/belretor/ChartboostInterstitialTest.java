/*
 * Checks the Chartboost custom-event interstitial through a recording listener. A two-part site
 * string gives one received ad, and showing it is expected to give present and dismiss followed by
 * a second received. A one-part string or an empty app id gives a single failure.
 */
package com.belretor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostInterstitialTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private RecordingListener request(ChartboostInterstitial adapter, String site) {
		RecordingListener listener = new RecordingListener();
		// Every request uses the same label, empty request and null extra, so the site string is
		// the only input that changes the outcome.
		adapter.requestInterstitialAd(listener, activity, "label", site, new MediationAdRequest(), null);
		return listener;
	}

	@Test
	public void receivedThenShownPresentsAndDismissesAndCachesAgain() {
		ChartboostInterstitial adapter = new ChartboostInterstitial();
		RecordingListener listener = request(adapter, "app,signature");
		assertEquals(Arrays.asList("received"), listener.heard);
		adapter.showInterstitial();
		assertEquals(Arrays.asList("received", "present", "dismiss", "received"), listener.heard);
	}

	@Test
	public void siteWithOnePartOrAnEmptyIdFails() {
		ChartboostInterstitial adapter = new ChartboostInterstitial();
		assertEquals(Arrays.asList("failed"), request(adapter, "app").heard);
		assertEquals(Arrays.asList("failed"), request(adapter, ",signature").heard);
	}
}
