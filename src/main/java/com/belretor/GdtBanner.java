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
 * The ad view is static, so every instance shares one view and one request.
 */
public class GdtBanner  implements CustomEventBanner {
	public static com.qq.e.ads.AdView bannerAdView = null;
	private static com.qq.e.ads.AdRequest adRequest = new com.qq.e.ads.AdRequest();
	private CustomEventBannerListener bannerListener=null;
	
	public GdtBanner(){};

	@Override
	public void destroy() {
		if(bannerAdView!=null){
			bannerAdView.destroy();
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
		// Only the first request builds the view and listener. Later requests reuse them, so
		// callbacks still go to the first request's listener.
		if(bannerAdView==null){
			bannerAdView = new com.qq.e.ads.AdView(activity, com.qq.e.ads.AdSize.BANNER, strArray[0], strArray[1]);
			bannerAdView.setAdListener(new AdListener() {
				@Override
				public void onNoAd() {
					listener.onFailedToReceiveAd();
				}
				@Override
				public void onAdReceiv() {
					listener.onReceivedAd(bannerAdView);
				}
				
				@Override
				public void onBannerClosed() {
					listener.onDismissScreen();
				}

				@Override
				public void onAdExposure() {
					listener.onPresentScreen();
				}
			});
			// These settings land on the shared static request and are applied only once.
			adRequest.setRefresh(0);
			adRequest.setUseRollAnimation(-1);
		}
		// Every request fetches, including requests that reuse the existing view.
		bannerAdView.fetchAd(adRequest);
	}

}
