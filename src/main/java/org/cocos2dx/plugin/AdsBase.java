/*
 * Base class for the ad plugins. It holds the host Activity and its WindowManager, and it places a
 * banner view in its own window. showBannerAd runs on the main thread. It either toggles the
 * banner returned by getBannerView or, when there is none and the banner is to be shown, calls
 * prepare(false) so a subclass can create it. showFullScreenAd calls prepare(true). The hooks here
 * do nothing or return null or false.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class AdsBase {
	protected static boolean bDebug	= true;
	protected static boolean isBannerAdded = false;
	/**
	 * Shared by all instances; the default 1 places the banner at the top in addAdView.
	 */
	protected static int mPos = 1;

	protected Activity 			mActivity = null;
	protected WindowManager 	mWm = null;

	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public AdsBase(Context context) {
		mActivity = (Activity) context;

		mWm = getWindowManager();
	}

	protected Activity getActivity() {
		return mActivity;
	}

	protected WindowManager getWindowManager() {
		if (null == mWm) {
			mWm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		}
		return mWm;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}

	public View getBannerView() {
		return null;
	}

	protected boolean showInterstitial() {
		return false;
	}

	public void prepare(boolean isfullscreen) {

	}
	
	public void loadBannerAd(){
		
	}

	public void showBannerAd(final boolean isShow) {
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				View banner = getBannerView();
				if(banner!=null){
					if (isShow) {
						getBannerView().setVisibility(View.VISIBLE);
						loadBannerAd();
					} else {
						getBannerView().setVisibility(View.GONE);
					}
				}else{
					if (isShow) {
						prepare(false);
					} 
				}
			}
		});
	}

	public void showFullScreenAd(boolean curIsShow) {
		if (curIsShow) {
			prepare(true);
		}
	}

	/**
	 * Adds adView as a non-focusable application panel window, full width and as tall as its
	 * content. If anything throws, it logs and returns false so the caller can drop the view.
	 */
	public boolean addAdView(View adView) {
		try {
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			// mPos is the banner position code passed to showAds
			switch (mPos) {
			case 1:
				layoutParams.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
				break;
			case 4:
				layoutParams.gravity = Gravity.BOTTOM
						| Gravity.FILL_HORIZONTAL;
				break;

			case 7:
				layoutParams.gravity = Gravity.FILL_VERTICAL | Gravity.LEFT;
				break;

			case 8:
				layoutParams.gravity = Gravity.FILL_VERTICAL | Gravity.RIGHT;
				break;

			// Any other code, such as 2 or 5, centers the banner vertically.
			default:
				layoutParams.gravity = Gravity.CENTER_VERTICAL
						| Gravity.FILL_HORIZONTAL;
				break;
			}
			getWindowManager().addView(adView, layoutParams);
			return true;
		} catch (Exception e) {
			Log.d("AdsGoogle", "", e);
			e.printStackTrace();
		}
		return false;
	}
}
