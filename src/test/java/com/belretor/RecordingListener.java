/*
 * Turns each callback into a word appended to heard, in arrival order, so a test can compare the
 * whole sequence with one list.
 */
package com.belretor;

import android.view.View;

import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import java.util.ArrayList;
import java.util.List;

/** Records what an adapter tells AdMob, as AdMob's own listener would hear it. */
class RecordingListener implements CustomEventBannerListener, CustomEventInterstitialListener {
	final List<String> heard = new ArrayList<String>();
	/**
	 * Holds the last banner view received; it stays null for interstitials and failures.
	 */
	View receivedView;

	@Override
	public void onReceivedAd(View view) {
		receivedView = view;
		heard.add("received");
	}

	@Override
	public void onReceivedAd() {
		// Both received forms add the same word, so heard alone does not tell them apart.
		heard.add("received");
	}

	@Override
	public void onFailedToReceiveAd() {
		heard.add("failed");
	}

	@Override
	public void onPresentScreen() {
		heard.add("present");
	}

	@Override
	public void onDismissScreen() {
		heard.add("dismiss");
	}
}
