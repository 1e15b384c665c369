/*
 * Checks the GDT custom-event interstitial: a valid site gives received, showing gives present and
 * dismiss, and destroy is expected to close the popup window. A one-part site or an empty app id
 * fails, and a show before any request leaves no log.
 */
package com.belretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private RecordingListener request(GdtInterstitial adapter, String site) {
		RecordingListener listener = new RecordingListener();
		adapter.requestInterstitialAd(listener, activity, "label", site, new MediationAdRequest(), null);
		return listener;
	}

	@Test
	public void receivedThenShownIsPresentedAndDismissedAndDestroyClosesIt() {
		GdtInterstitial adapter = new GdtInterstitial();
		RecordingListener listener = request(adapter, "app,placement");
		assertEquals(Arrays.asList("received"), listener.heard);
		adapter.showInterstitial();
		assertEquals(Arrays.asList("received", "present", "dismiss"), listener.heard);
		adapter.destroy();
		// Expects closePopupWindow as the second entry under that tag, after one earlier entry.
		assertEquals("closePopupWindow", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
	}

	@Test
	public void siteWithOnePartOrAnEmptyIdFails() {
		GdtInterstitial adapter = new GdtInterstitial();
		assertEquals(Arrays.asList("failed"), request(adapter, "app").heard);
		assertEquals(Arrays.asList("failed"), request(adapter, ",placement").heard);
	}

	@Test
	public void showBeforeAnyRequestDoesNothing() {
		new GdtInterstitial().showInterstitial();
		// An empty log under that tag shows the early show touched no interstitial and threw
		// nothing.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}
}
