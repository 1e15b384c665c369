/*
 * Adapts the GDT interstitial SDK to an AdMob custom interstitial event. A request parses the site
 * string, builds a new ad object, forwards failure, back and receipt callbacks to the caller's
 * listener, and starts loading. showInterstitial reports presentation and displays the ad, and
 * destroy closes its popup window.
 */
package com.belretor;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

public class GdtInterstitial implements CustomEventInterstitial{
	private InterstitialAd adInterstitial=null;
	private CustomEventInterstitialListener interstitialListener=null;
	public GdtInterstitial(){}
	@Override   
	public void destroy() {
		// Before any request there is no ad object, so nothing is closed.
		if(adInterstitial!=null){
			adInterstitial.closePopupWindow();
		}
	}   
	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener listener,
			Activity activity, String label, String site,
			MediationAdRequest adrequest, Object customExtra) {
		// site holds "appId,placementId"
		String[] strarray = site.split(",");
		// Anything but two comma-separated parts, such as "a,b,c" or a bare "a", fails before any
		// ad object is built.
		if(strarray.length!=2){
			listener.onFailedToReceiveAd();  
			return;
		}
		// Each request replaces any earlier interstitial instance and listener.
		interstitialListener = listener;
		adInterstitial = new InterstitialAd(activity, strarray[0], strarray[1]);
		adInterstitial.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onFail() {
				listener.onFailedToReceiveAd();
			}
			
			@Override
			public void onBack() {
				// The back event is reported as dismissal of the screen.
				listener.onDismissScreen();
			}
			
			@Override
			public void onAdReceive() {
				listener.onReceivedAd();
			}
		});
		adInterstitial.loadAd();
	}
	@Override
	public void showInterstitial() {
		// A show call made before any request does nothing. Presentation is reported just before
		// display.
		if(adInterstitial!=null){
			interstitialListener.onPresentScreen();
			adInterstitial.show();
		}
	}
}
