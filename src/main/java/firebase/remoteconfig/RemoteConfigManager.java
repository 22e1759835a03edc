/*
 * Loads remote configuration and turns it into ad-display settings, and logs a few analytics
 * events. fetchConfig reads default key/value pairs from a bundled XML resource and sets them as
 * defaults. It then fetches and activates, and hands the result to RemoteConfigFetchListener,
 * which fills planGap and the three static lists and then calls applyConfig. applyConfig works out
 * the user's plan from days since first open and writes gap timings to preferences and static
 * fields, looking entries up by id through findGap and findNativeAd. The log methods share one
 * static Bundle, clearing it before each event.
 */
package firebase.remoteconfig;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.App;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torvozo.common.component.firebase.jsonmodel.AdPlanGap;
import com.torvozo.common.component.firebase.jsonmodel.AdsGap;
import com.torvozo.common.component.firebase.jsonmodel.AdsNative;
import com.torvozo.data.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import ads.AdsState;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.storage.AppPreferences;

import app.core.AppContext;

import json.GsonHelper;

public abstract class RemoteConfigManager
{
	/**
	 * Day thresholds used by applyConfig to choose the plan; replaced by the listener after a
	 * successful parse.
	 */
	public static AdPlanGap planGap = new AdPlanGap(0L, 0L, 3, null);
	public static String cloudKey = "";
	public static final Bundle bundle = new Bundle();
	public static final String logTag = "FirebaseControl";
	/**
	 * 86,400,000 ms, which fits in an int; applyConfig divides elapsed milliseconds by it to get
	 * whole days.
	 */
	public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
	public static List gapList;
	public static List nativeList;
	public static List bannerList;
	
	public static final void fetchConfig(Function0 callback)
	{
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
		FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		// The first builder only carries the 3600-second interval, which is copied into the
		// builder whose settings are applied.
		settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
		FirebaseRemoteConfigSettings.Builder settingsBuilder1 = new FirebaseRemoteConfigSettings.Builder();
		settingsBuilder1.setMinimumFetchIntervalInSeconds(settingsBuilder.build().getMinimumFetchIntervalInSeconds());
		GsonHelper jsonParser = new GsonHelper();
		App app = App.instance;
		AppPreferences session = AppContext.getInstance().getSharedPref();
		// Activation is chained on the main-thread executor.
		Executor background = TaskExecutors.MAIN_THREAD;
		remoteConfig.setConfigSettingsAsync(settingsBuilder1.build());
		Context context = AppContext.getContext();
		// Read the default key/value entries from the bundled XML resource
		HashMap keyValuesHashMap = new HashMap<>();
		try
		{
			Resources resources = context.getResources();
			if (resources == null)
			{
				Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
			}
			else
			{
				int next;
				// Parser over the compiled XML resource, which holds entry elements with key and
				// value children.
				XmlPullParser parser = resources.getXml(2132082694);
				int text = parser.getEventType();
				String key = null;
				String name = null;
				String nextText = null;
				// Event types follow the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
				// END_TAG, 4 TEXT. The loop stops at the end of the document.
				while (text != 1)
				{
					if (text == 2)
					{
						// name tracks the tag just opened, so the text that follows can be matched
						// to key or value.
						name = parser.getName();
					}
					else if (text == 3)
					{
						if (parser.getName().equals("entry"))
						{
							// An entry is kept only when both key and value text were seen. Both
							// are reset after each entry, so one entry's text never carries into
							// the next.
							if (key != null && nextText != null)
							{
								keyValuesHashMap.put(key, nextText);
							}
							else
							{
								Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
							}
							nextText = null;
							key = null;
						}
						// Clearing name on every end tag means text between tags, such as
						// whitespace, is ignored.
						name = null;
					}
					else if (text == 4 && name != null)
					{
						// The hash switch picks a candidate and equals confirms it. next becomes 0
						// for key, 1 for value and -1 for anything else, which only logs a
						// warning.
						switch (name.hashCode())
						{
						case 106079:
							if (name.equals("key"))
							{
								next = 0;
								break;
							}
							else
							{
								next = -1;
								break;
							}
						case 111972721:
							if (name.equals("value"))
							{
								next = 1;
								break;
							}
							else
							{
								next = -1;
								break;
							}
						default:
							next = -1;
							break;
						}
						if (next != 0)
						{
							if (next != 1)
							{
								Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
							}
							else
							{
								nextText = parser.getText();
							}
						}
						else
						{
							key = parser.getText();
						}
					}
					text = parser.next();
				}
			}
		}
		catch (XmlPullParserException | IOException exception)
		{
			Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
		}
		// If parsing stopped partway on an error, the entries read before it are still set as
		// defaults.
		Task defaultsTask = remoteConfig.setDefaultsAsync(keyValuesHashMap);
		// Fetch with the stored minimum interval, then activate and hand over to the listener
		Task fetchTask = remoteConfig.fetch();
		Task activateTask = fetchTask.onSuccessTask(background, unused -> remoteConfig.activate());
		RemoteConfigFetchListener listener = new RemoteConfigFetchListener(remoteConfig, session, jsonParser, callback);
		activateTask.addOnCompleteListener(listener);
	}
	
	public static final void applyConfig(AppPreferences session)
	{
		User user = session.getUser();
		long diffMillis = System.currentTimeMillis();
		long firstOpenTime = user.getFirstOpenTime();
		// Whole days since first open, rounded down: 3.5 days of milliseconds gives 3.
		long delta = (diffMillis - firstOpenTime) / (long) ONE_DAY_MILLIS;
		AdsGap interGap = findGap("inter_inter");
		AdsGap interOpenGap = findGap("inter_open");
		AdsGap openOpenGap = findGap("open_open");
		AdsNative language = findNativeAd("language");
		AdsNative documentList = findNativeAd("document_list");
		// Plan 2 covers delta between the two thresholds inclusive, plan 3 anything above the
		// second, and plan 1 the rest. With thresholds 3 and 7: delta 2 gives 1, 5 gives 2, 7
		// gives 2 because the first test includes equality, and 8 gives 3.
		AdsState.planType = delta >= planGap.getGap_pl1_and_pl2() && delta <= planGap.getGap_pl2_and_pl3() ? 2 : delta >= planGap.getGap_pl2_and_pl3() ? 3 : 1;
		Long gap = interOpenGap.getGap();
		// The inter_open gap, or 5000 when it is missing, goes to preferences under
		// min_time_gap_key.
		long l = 5000L;
		if (gap != null)
		{
			l = gap;
		}
		SharedPreferences preferences = session.preferences;
		preferences.edit().putLong("min_time_gap_key", l).apply();
		Long adsGap = openOpenGap.getGap();
		// The open_open gap, or 5000 when it is missing, is held only in AdsState.
		long openGap = 5000L;
		if (adsGap != null)
		{
			openGap = adsGap;
		}
		AdsState.openOpenGapMillis = openGap;
		String message = L0.a_2.k(user.getFirstOpenTime(), "configData: ");
		String tag = logTag;
		Log.d(tag, message);
		int planType = AdsState.planType;
		// 120000 is the interstitial_display fallback when the inter_inter entry has no gap for
		// the matched plan.
		long l3 = 120000L;
		// Each plan reads its own gap and native flags; a planType outside 1 to 3 writes nothing
		// here.
		if (planType != 1)
		{
			if (planType != 2)
			{
				if (planType == 3)
				{
					Long gapPl3 = interGap.getGapPl3();
					long l4 = l3;
					if (gapPl3 != null)
					{
						l4 = gapPl3;
					}
					preferences.edit().putLong("interstitial_display", l4).apply();
					com.bumptech.glide.f_2.a_4 = language.getShowNativePl3();
					com.bumptech.glide.f_2.b = documentList.getShowNativePl3();
				}
			}
			else
			{
				Long gapPl2 = interGap.getGapPl2();
				long l5 = l3;
				if (gapPl2 != null)
				{
					l5 = gapPl2;
				}
				preferences.edit().putLong("interstitial_display", l5).apply();
				com.bumptech.glide.f_2.a_4 = language.getShowNativePl2();
				com.bumptech.glide.f_2.b = documentList.getShowNativePl2();
			}
		}
		else
		{
			Long gapPl1 = interGap.getGapPl1();
			long l6 = l3;
			if (gapPl1 != null)
			{
				l6 = gapPl1;
			}
			preferences.edit().putLong("interstitial_display", l6).apply();
			com.bumptech.glide.f_2.a_4 = language.getShowNativePl1();
			com.bumptech.glide.f_2.b = documentList.getShowNativePl1();
		}
		Log.d(tag, "configData plan: " + AdsState.planType);
		// The 45000 default applies only to this log read, when nothing has been stored.
		Log.d(tag, "configData inter inter: " + preferences.getLong("interstitial_display", 45000L));
		Log.d(tag, "configData inter open: " + interOpenGap.getGap());
		Log.d(tag, "configData open open: " + openOpenGap.getGap());
	}
	
	/**
	 * Returns the first entry in list order whose id passes StringsKt.contains with key, or a new
	 * placeholder, so the result is never null.
	 */
	public static final AdsNative findNativeAd(String key)
	{
		Object obj;
		// Iterates nativeList, so it returns the placeholder until the listener has replaced the
		// empty list.
		Iterator iterator = nativeList.iterator();
		while (true)
		{
			if (iterator.hasNext())
			{
				obj = iterator.next();
				String id = ((AdsNative) obj).getId();
				// Case-sensitive substring test: key language matches an id such as
				// native_language, and the first match in list order wins.
				if (StringsKt.contains(id, key, false))
				{
					break;
				}
			}
			else
			{
				obj = null;
				break;
			}
		}
		AdsNative ads = (AdsNative) obj;
		if (ads == null)
		{
			ads = new AdsNative(null, false, false, false, false, 31, null);
		}
		return ads;
	}
	
	/**
	 * Returns the first entry in list order whose id passes StringsKt.contains with key, or a new AdsGap, so
	 * the result is never null.
	 */
	public static final AdsGap findGap(String key)
	{
		Object obj;
		// Same search as findNativeAd, over gapList. Key inter_open also matches an id like
		// inter_open_2, so list order decides between them.
		Iterator iterator = gapList . iterator ();
		while (true)
		{
			if (iterator.hasNext())
			{
				obj = iterator.next();
				String id = ((AdsGap) obj).getId();
				if (StringsKt.contains(id, key, false))
				{
					break;
				}
			}
			else
			{
				obj = null;
				break;
			}
		}
		AdsGap gap = (AdsGap) obj;
		if (gap == null)
		{
			gap = new AdsGap();
		}
		return gap;
	}
	
	public static final void logSaveFileFailure()
	{
		Bundle bundle = RemoteConfigManager.bundle;
		// The bundle is shared by every log method; clearing it first stops keys from an earlier
		// event reaching this one.
		bundle.clear();
		bundle.putBoolean("saveFileFail", true);
		App app = App.instance;
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
		analytics.logEvent("files_save_failure", bundle);
	}
	
	public static final void logFileView(String sizeFile, boolean openWith)
	{
		Intrinsics.checkNotNullParameter(sizeFile, "sizeFile");
		Bundle bundle = RemoteConfigManager.bundle;
		bundle.clear();
		bundle.putBoolean("viewFile", true);
		// An empty size string is left out of the event.
		if (sizeFile.length() > 0)
		{
			bundle.putString("sizeFile", sizeFile);
		}
		if (openWith)
		{
			App app = App.instance;
			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
			analytics.logEvent("files_view_open_with", bundle);
		}
		else
		{
			App app = App.instance;
			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
			analytics.logEvent("files_view", bundle);
		}
	}
	
	public static final void logConvertRequest(boolean premium)
	{
		Bundle bundle = RemoteConfigManager.bundle;
		bundle.clear();
		bundle.putBoolean("convertFileRequest", true);
		// The premium flag only chooses the event name; the parameters are the same.
		String event = premium ? "premium_request_convert" : "not_premium_request_convert";
		App app = App.instance;
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
		analytics.logEvent(event, bundle);
	}
	
	/**
	 * All three lists hold the empty list until a successful fetch replaces them.
	 */
	static
	{
		List emptyList = CollectionsKt.emptyList();
		gapList = emptyList;
		nativeList = emptyList;
		bannerList = emptyList;
	}
}
