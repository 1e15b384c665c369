package com.belretor;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdView;

/**
 * The ad view is static, so every instance shares one view and one request. Callbacks go to the
 * latest request's listener.
 */
public class GdtBanner  implements CustomEventBanner {
	public static AdView bannerAdView = null;
	private static AdRequest adRequest = new AdRequest();
	private static CustomEventBannerListener bannerListener=null;
	
	public GdtBanner(){}

	@Override
	public void destroy() {
		if(bannerAdView!=null){
			bannerAdView.destroy();
			bannerAdView = null;
		}
	}

	@Override
	public void requestBannerAd(
			final CustomEventBannerListener listener,
			Activity activity, String label, String site, AdSize mediationAdSize,
			MediationAdRequest adrequest, Object extra) {
		// site holds "appId,placementId"
		String[] strArray = site.split(",");
		// The site string must be "appId,placementId" with exactly two parts after splitting.
		// Otherwise the request fails.
		if(strArray.length!=2){
			listener.onFailedToReceiveAd();
			return;
		}
		// The view is built again only after destroy or for another activity; otherwise later
		// requests reuse it.
		bannerListener = listener;
		if(bannerAdView==null || bannerAdView.getContext()!=activity){
			bannerAdView = new AdView(activity, com.qq.e.ads.AdSize.BANNER, strArray[0], strArray[1]);
			bannerAdView.setAdListener(new AdListener() {
				@Override
				public void onNoAd() {
					bannerListener.onFailedToReceiveAd();
				}
				@Override
				public void onAdReceiv() {
					bannerListener.onReceivedAd(bannerAdView);
				}
				
				@Override
				public void onBannerClosed() {
					bannerListener.onDismissScreen();
				}

				@Override
				public void onAdExposure() {
					bannerListener.onPresentScreen();
				}
			});
			// These settings land on the shared static request each time a view is built.
			adRequest.setRefresh(0);
			adRequest.setUseRollAnimation(-1);
		}
		// Every request fetches, including requests that reuse the existing view.
		bannerAdView.fetchAd(adRequest);
	}

}
