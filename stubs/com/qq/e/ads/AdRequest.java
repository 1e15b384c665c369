// Stand-in for GDT's AdRequest: the banner's fetch settings.
package com.qq.e.ads;

public class AdRequest {
	private int mRefresh;
	private int mUseRollAnimation;

	public void setRefresh(int refresh) {
		mRefresh = refresh;
	}

	public void setUseRollAnimation(int useRollAnimation) {
		mUseRollAnimation = useRollAnimation;
	}
}
