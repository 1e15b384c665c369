/*
 * Checks the GDT custom-event banner, whose adapters share one static banner view. A valid
 * two-part site gives received with an ad view, then present, and destroy reaches that view. A
 * request after destroy gets a new view. Requests from one activity share the view while another
 * activity gets its own, and a one-part site or an empty app id fails.
 */
package com.belretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GdtBannerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The static view outlives adapter instances, so it is cleared before each test or a view
	 * built on an earlier test's activity would be handed out here.
	 */
	@Before
	public void forgetSharedView() {
		GdtBanner.bannerAdView = null;
	}

	private RecordingListener request(GdtBanner adapter, String site) {
		return request(adapter, site, activity);
	}

	private RecordingListener request(GdtBanner adapter, String site, Activity from) {
		RecordingListener listener = new RecordingListener();
		adapter.requestBannerAd(listener, from, "label", site, new AdSize(), new MediationAdRequest(), null);
		return listener;
	}

	@Test
	public void receivedWithTheViewThenPresentedAndDestroyReachesIt() {
		GdtBanner adapter = new GdtBanner();
		RecordingListener listener = request(adapter, "app,placement");
		assertEquals(Arrays.asList("received", "present"), listener.heard);
		assertTrue(listener.receivedView instanceof com.qq.e.ads.AdView);
		adapter.destroy();
		assertEquals("destroy", ShadowLog.getLogsForTag("AdView").get(0).msg);
		RecordingListener next = request(new GdtBanner(), "app,placement");
		assertEquals(Arrays.asList("received", "present"), next.heard);
		// Expects a new view once the old one has been destroyed.
		assertNotSame(listener.receivedView, next.receivedView);
	}

	@Test
	public void siteWithOnePartOrAnEmptyIdFails() {
		assertEquals(Arrays.asList("failed"), request(new GdtBanner(), "app").heard);
		assertEquals(Arrays.asList("failed"), request(new GdtBanner(), ",placement").heard);
	}

	@Test
	public void laterRequestsReachTheirOwnListenerAndAnotherActivityGetsItsOwnView() {
		RecordingListener first = request(new GdtBanner(), "app,placement");
		RecordingListener second = request(new GdtBanner(), "app,placement");
		// Both requests from one activity share the view, yet the heard checks below expect each
		// listener to get its own received and present.
		assertSame(first.receivedView, second.receivedView);
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		RecordingListener third = request(new GdtBanner(), "app,placement", other);
		assertEquals(Arrays.asList("received", "present"), first.heard);
		assertEquals(Arrays.asList("received", "present"), second.heard);
		assertSame(other, third.receivedView.getContext());
	}
}
