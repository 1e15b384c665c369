package com.belretor;

import static org.junit.Assert.assertEquals;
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

	@Before
	public void forgetSharedView() {
		GdtBanner.bannerAdView = null;
	}

	private RecordingListener request(GdtBanner adapter, String site) {
		RecordingListener listener = new RecordingListener();
		adapter.requestBannerAd(listener, activity, "label", site, new AdSize(), new MediationAdRequest(), null);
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
	}

	@Test
	public void siteWithOnePartOrAnEmptyIdFails() {
		assertEquals(Arrays.asList("failed"), request(new GdtBanner(), "app").heard);
		assertEquals(Arrays.asList("failed"), request(new GdtBanner(), ",placement").heard);
	}

	@Test
	public void secondRequestReusesTheFirstView() {
		RecordingListener first = request(new GdtBanner(), "app,placement");
		RecordingListener second = request(new GdtBanner(), "app,placement");
		assertSame(first.receivedView, GdtBanner.bannerAdView);
		assertEquals(Arrays.asList("received", "present", "received", "present"), first.heard);
		assertTrue(second.heard.isEmpty());
	}
}
