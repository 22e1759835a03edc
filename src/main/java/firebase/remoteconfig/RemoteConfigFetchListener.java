/*
 * Handles completion of the fetch-then-activate task started by RemoteConfigManager.fetchConfig.
 * On success it copies remote values into static fields of AdsState, RemoteConfigManager and
 * com.bumptech.glide.AppHelpers. It also stores the monetization flag and four ad-control JSON
 * strings in the session's SharedPreferences. It then parses those stored strings into
 * RemoteConfigManager.planGap and its gap, native and banner lists before calling
 * RemoteConfigManager.applyConfig. The callback runs after that work, or straight away when the
 * task failed, so callers continue either way.
 */
package firebase.remoteconfig;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvozo.common.component.firebase.jsonmodel.AdPlanGap;
import com.torvozo.common.component.firebase.jsonmodel.AdsBannerResponse;
import com.torvozo.common.component.firebase.jsonmodel.AdsGapResponse;
import com.torvozo.common.component.firebase.jsonmodel.AdsNativeResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ads.AdsState;

import app.storage.AppPreferences;

import json.GsonHelper;

public final class RemoteConfigFetchListener implements OnCompleteListener
{
	/**
	 * Captured when fetchConfig builds the listener; none of the four is replaced afterwards.
	 */
	public final FirebaseRemoteConfig remoteConfig;
	public final AppPreferences session;
	public final GsonHelper jsonParser;
	public final Function0 callback;
	
	public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, AppPreferences session, GsonHelper jsonParser, Function0 callback)
	{
		this.remoteConfig = remoteConfig;
		this.session = session;
		this.jsonParser = jsonParser;
		this.callback = callback;
	}
	
	@Override
	public final void onComplete(Task task)
	{
		FirebaseRemoteConfig remoteConfig = this.remoteConfig;
		AppPreferences session = this.session;
		GsonHelper jsonParser = this.jsonParser;
		Function0 callback = this.callback;
		// Throws if the task is null, before any state is touched.
		Intrinsics.checkNotNullParameter(task, "it");
		// A failed fetch or activation skips every update, so the statics and stored preferences
		// keep their previous values.
		if (task.isSuccessful())
		{
			AdsState.adsRange = remoteConfig.getLong("ads_range");
			AdsState.interstitialSplash = remoteConfig.getBoolean("interstitial_ads_splash");
			remoteConfig.getLong("interstitial_percent");
			remoteConfig.getLong("app_open_ads_open_first_time");
			remoteConfig.getBoolean("event_discount_50");
			remoteConfig.getLong("main_documents_ux");
			RemoteConfigManager.cloudKey = remoteConfig.getString("remote_key_cloud");
			remoteConfig.getBoolean("home_native");
			// The (int) casts keep only the low 32 bits of each long remote value.
			com.bumptech.glide.AppHelpers.reminderHour = (int) remoteConfig.getLong("notification_setup_h");
			com.bumptech.glide.AppHelpers.reminderMinute = (int) remoteConfig.getLong("notification_setup_m");
			com.bumptech.glide.AppHelpers.reminderContent = (int) remoteConfig.getLong("notification_content");
			com.bumptech.glide.AppHelpers.reminderDays = (int) remoteConfig.getLong("notification_time");
			boolean isMonetization = remoteConfig.getBoolean("is_monetization");
			SharedPreferences preferences = session.preferences;
			// apply() queues the disk write, but the in-memory preferences hold the new value at
			// once, so the reads further down see it.
			preferences.edit().putBoolean("monetization_key", isMonetization).apply();
			String message = "build: " + remoteConfig.getBoolean("is_monetization");
			String tag = RemoteConfigManager.logTag;
			Log.d(tag, message);
			
			// Only overwrite the cached JSON when the remote value is non-empty
			if (remoteConfig.getString("ads_plan_gap").length() > 0)
			{
				String value = remoteConfig.getString("ads_plan_gap");
				preferences.edit().putString("ads_plan_gap", value).apply();
			}
			if (remoteConfig.getString("ads_gap_show").length() > 0)
			{
				String value = remoteConfig.getString("ads_gap_show");
				preferences.edit().putString("ads_gap_show", value).apply();
			}
			if (remoteConfig.getString("ads_control_native").length() > 0)
			{
				String value = remoteConfig.getString("ads_control_native");
				preferences.edit().putString("ads_control_native", value).apply();
			}
			if (remoteConfig.getString("ads_show_banner").length() > 0)
			{
				String value = remoteConfig.getString("ads_show_banner");
				preferences.edit().putString("ads_show_banner", value).apply();
			}
			try
			{
				// Parsing reads back from preferences, not from the remote values, so a string
				// cached by an earlier fetch is used when the current one was empty. The
				// assignments run in order and applyConfig needs all four set. If one parse
				// throws, the later fields keep their old values and applyConfig is skipped.
				RemoteConfigManager.planGap = (AdPlanGap) jsonParser.fromJson(AdPlanGap.class, String.valueOf(preferences.getString("ads_plan_gap", "")));
				RemoteConfigManager.gapList = ((AdsGapResponse) jsonParser.fromJson(AdsGapResponse.class, String.valueOf(preferences.getString("ads_gap_show", "")))).getAdsList();
				RemoteConfigManager.nativeList = ((AdsNativeResponse) jsonParser.fromJson(AdsNativeResponse.class, String.valueOf(preferences.getString("ads_control_native", "")))).getAdsList();
				RemoteConfigManager.bannerList = ((AdsBannerResponse) jsonParser.fromJson(AdsBannerResponse.class, String.valueOf(preferences.getString("ads_show_banner", "")))).getAdsList();
				RemoteConfigManager.applyConfig(session);
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
				Log.d(tag, "build: " + exception.getMessage());
			}
		}
		// Runs once per completion, whatever the task's outcome and whether parsing threw.
		callback.invoke();
		Log.d("FirebaseDss", "build: " + AdsState.adsRange);
	}
}
