// Stand-in for GDT's AdListener: the banner's callbacks.
package com.qq.e.ads;

public interface AdListener {
	public void onNoAd();
	public void onAdReceiv();
	public void onBannerClosed();
	public void onAdExposure();
}
