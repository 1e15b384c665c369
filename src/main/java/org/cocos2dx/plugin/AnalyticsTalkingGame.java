/*
 * Forwards game analytics to the TalkingData Game Analytics SDK. startSession initializes the SDK
 * on the main thread and binds an account to the device ID, which logPlayerLevel later uses;
 * stopSession pauses the session. The JSON-based methods read required fields and report them
 * through the matching item, mission or virtual-currency call. The item and charge methods also
 * log a custom event built by toMap. Timed events and missions share the same TDGAMission begin
 * and complete calls, and mContext must be an Activity for the session casts.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTalkingGame implements InterfaceAnalytics {
	
	protected static String TAG = "AnalyticsTalkingGame";
	private static boolean isDebug = true;
	private Context mContext = null;
	private TDGAAccount mAccount = null;
	
	public AnalyticsTalkingGame(Context context) {
		this.mContext = context;
	}
	
	protected static void LogE(String msg, Exception e) {
        Log.e(TAG, msg, e);
        e.printStackTrace();
    }
    
    protected static void LogD(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

	@Override
	public void stopSession() {
		LogD("stopSession invoked!");
		// Called directly on the caller's thread, unlike startSession, which posts its work.
		TalkingDataGA.onPause((Activity)mContext);
	}

	@Override
	public void startSession(final String appKey) {
		LogD("startSession invoked!");
		
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The SDK calls run on the main thread. mAccount stays null until this runnable
				// has run, so logPlayerLevel runs there too.
				TalkingDataGA.sPlatformType = 1;
				TalkingDataGA.init(mContext, appKey, "GooglePlay");
				// The device ID serves as the account ID, so each device reports as one account.
				mAccount = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mContext));
				TalkingDataGA.onResume((Activity)mContext);
			}
		});
	}

	@Override
	public void setSessionContinueMillis(int millis) {
		LogD("setSessionContinueMillis invoked!");
		// TalkingDataGA 不支持
	}

	@Override
	public void setCaptureUncaughtException(boolean isEnabled) {
		LogD("setCaptureUncaughtException invoked!");
		// TalkingDataGA 不支持
	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		isDebug = isDebugMode;
		
		// Only disabling is passed to the SDK; setting true later re-enables LogD output but makes
		// no SDK call.
		if (!isDebug) {
			TalkingDataGA.setVerboseLogDisabled();
		}
	}

	@Override
	public void logError(String errorId, String message) {
		LogD("logError invoked!");
		// TalkingDataGA 不支持
	}

	@Override
	public void logEvent(String eventId) {
		LogD("logEvent("+eventId+") invoked!");
		TalkingDataGA.onEvent(eventId, null);
	}

	@Override
	public void logEvent(final String eventId, final Hashtable<String, String> paramMap) {
		TalkingDataGA.onEvent(eventId, paramMap);
	}

	@Override
	public void logTimedEventBegin(String eventId) {
		LogD("logTimedEventBegin("+eventId+") invoked!");
		// Uses the mission API, so logTimedEventBegin("x") and logMissionStart("x") record the
		// same thing.
		TDGAMission.onBegin(eventId);
	}
	
	@Override
	public void logTimedEventEnd(String eventId) {
		LogD("logTimedEventEnd("+eventId+") invoked!");
		TDGAMission.onCompleted(eventId);
	}

	@Override
	public String getSDKVersion() {
		LogD("getSDKVersion invoked!");
		return "TalkingGame version.";
	}

	/**
	 * 设置角色等级方法
	 * @param level
	 */
	public void logPlayerLevel(final int level) {
		// Runs on the main thread after startSession's task, which sets mAccount. Without any
		// startSession, this throws NullPointerException there.
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				mAccount.setLevel(level);
			}
		});
	}

	/**
	 * 购买道具方法
	 * @param paramMap
	 */
	public void logItemPurchase(JSONObject paramMap) throws JSONException {
		// getString, getInt and getDouble throw JSONException when a key is missing or cannot be
		// converted, so nothing is recorded then.
		String itemID = paramMap.getString("itemID");
		int number = paramMap.getInt("number");
		double price  = paramMap.getDouble("price");
		TDGAItem.onPurchase(itemID, number, price );
		
		// toMap keeps only string values, so {"itemID":"sword","number":2,"price":1.5} yields an
		// event map holding itemID alone.
		logEvent("getItem", toMap(paramMap));
	}
	
	/**
	 * 使用道具方法
	 * @param paramMap
	 */
	public void logItemUse(JSONObject paramMap) throws JSONException {
		
		String itemID = paramMap.getString("itemID");
		int number = paramMap.getInt("number");
		TDGAItem.onUse(itemID, number);
		
		logEvent("consumeItem", toMap(paramMap));
	}
	
	/**
	 * 充值请求接口
	 * @param paramMap
	 */
	public void logChargeRequest(JSONObject paramMap) throws JSONException {
		
		String orderID = paramMap.getString("orderID");
		String iapID = paramMap.getString("iapID");
		double currencyAmount = paramMap.getDouble("currencyAmount");
		String currencyType = paramMap.getString("currencyType");
		int productAmount = paramMap.getInt("productAmount");
		String paymentType = paramMap.getString("paymentType");
		// All six keys are required, and the event then carries only those given as JSON strings,
		// such as orderID and paymentType.
		TDGAVirtualCurrency.onChargeRequest(orderID, iapID, currencyAmount, currencyType, productAmount, paymentType);
		
		logEvent("purchaseWithMoney", toMap(paramMap));
	}
	
	/**
	 * 充值成功接口
	 * @param orderID
	 */
	public void logChargeSuccess(String orderID) {
		Hashtable<String, String> paramMap = new Hashtable<String, String>();
		// Hashtable rejects null, so a null orderID throws NullPointerException before the SDK
		// call.
		paramMap.put("orderID", orderID);
		
		TDGAVirtualCurrency.onChargeSuccess(orderID);

		logEvent("pruchaseSuccess", paramMap);
	}
	
	/**
	 * 开始副本方法
	 * @param missionId
	 */
	public void logMissionStart(String missionId) {
		TDGAMission.onBegin(missionId);
	}
	
	/**
	 * 完成副本方法
	 * @param missionId
	 */
	public void logMissionCompleted(String missionId) {
		TDGAMission.onCompleted(missionId);
	}
	
	/**
	 * 副本失败
	 * @param paramMap
	 */
	public void logMissionFailed(JSONObject paramMap) throws JSONException {
		String missionId = paramMap.getString("missionId");
		String cause = paramMap.getString("cause");
		// Unlike the item and charge methods, the mission failure and reward methods log no extra
		// custom event.
		TDGAMission.onFailed(missionId, cause);
	}
	
	/**
	 * 虚拟货币奖励方法
	 * @param paramMap
	 */
	public void logReward(JSONObject paramMap) throws JSONException {
		double virtualCurrencyAmount = paramMap.getDouble("virtualCurrencyAmount");
		String reason = paramMap.getString("reason");
		TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
	}
	
	/**
	 * Copies only the String-valued entries of object, skipping numbers, booleans, nested objects
	 * and arrays. If a JSONException occurs, the entries copied so far are returned.
	 */
	private static Hashtable<String, String> toMap(JSONObject object) {
		Hashtable<String, String> map = new Hashtable<String, String>();
		
		try {
			Iterator<String> keysItr = object.keys();
			while(keysItr.hasNext()) {
				String key = keysItr.next();
				Object value = object.get(key);
				if (value instanceof String) {
					map.put(key, value.toString());
				}
			}
		} catch (JSONException e) {
			LogE("Custom method argument is not string->string map.", e);
		}
		return map;
	}
	
	@Override
	public String getPluginVersion() {
		return "0.1.0";
	}
}
