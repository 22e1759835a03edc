/*
 * Keeps at most one interstitial ad cached in static state and decides when to load it and when to
 * show it. The static initializer registers the singleton on the process lifecycle: app stop
 * cancels a pending delayed preload and clears the loading flag, and resume schedules a preload
 * when nothing is cached. schedulePreload either waits on the main-dispatcher scope until a
 * configured lead time before the display interval ends, or launches a preload task at once, while
 * access$loadAd issues the guarded ad request. showAd either shows the cached ad or hands control
 * back through the listener's onComplete.
 */
package com.torvozo.common.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.FullScreenCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.AppContext;

import interstitial.DelayedPreloadTask;
import interstitial.DialogClickListener;
import interstitial.InterstitialLoadCallback;
import interstitial.LaunchWhenStateTask;
import interstitial.PreloadTask;
import interstitial.ResumedBlock;

import kotlinx.coroutines.Job;

import ads.AdsState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialManager implements LifecycleEventObserver {

    public static final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Overwritten at the start of each showAd call, before any branch, so it holds the most recent
     * caller's listener.
     */
    public static DialogClickListener callback = null;
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    /**
     * Null means nothing is ready to show; the resume handler uses that to decide whether to
     * preload.
     */
    public static InterstitialAd interstitialAd = null;

    public static final Handler mainHandler;

    /**
     * Pending delayed preload; only the ON_STOP branch cancels it.
     */
    public static Job preloadJob = null;
    /**
     * Epoch milliseconds used as the base for both the display-interval check and the preload
     * delay; at 0 the delay is far below zero, so a forced preload starts at once.
     */
    public static long lastShownTime = 0;
    public static int loadCount = 0;
    /**
     * Guards against overlapping loads; it is also held true while a delayed preload is waiting.
     */
    public static boolean isLoading = false;
    public static int retryCount = 0;

    public static final CoroutineScope scope;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Observe the process lifecycle to preload or cancel loading.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
    }

    private InterstitialManager() {
    }

    /**
     * Only AppCompatActivity instances get the task, and it runs in that activity's lifecycle
     * scope with target state RESUMED; any other FragmentActivity is ignored.
     */
    public static final void launchWhenResumed(InterstitialManager interstitialManager, FragmentActivity activity) {
        interstitialManager.getClass();
        if (activity instanceof AppCompatActivity) {
            Lifecycle.State state = Lifecycle.State.RESUMED;
            ResumedBlock block = new ResumedBlock(2, null);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchWhenStateTask(activity, state, block, null));
        }
    }

    public static final void access$loadAd(InterstitialManager interstitialManager) {
        interstitialManager.getClass();
        Context context = AppContext.getContext();
        // A second call while a load or delayed preload is pending returns here, so at most one
        // request is in flight.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Counts every request attempt, not every successful load.
        loadCount++;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback callback2 = new InterstitialLoadCallback();
        InterstitialAd.load(context, adUnitId, request, callback2);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            Job job = preloadJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            preloadJob = null;
            // Cleared so the next resume can schedule again, even though the cancelled delayed
            // preload never reached its load.
            isLoading = false;
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME && interstitialAd == null) {
            schedulePreload(true);
        }
    }

    /**
     * Synchronized on the singleton so two callers cannot both pass the isLoading check and start
     * two preloads.
     */
    public final synchronized void schedulePreload(boolean force) {
        if (isLoading) {
            return;
        }
        if (force) {
            isLoading = true;
            long lastShown = lastShownTime;
            // Wait until shortly before the next ad may be shown.
            long delay = lastShown + AppContext.getApp().getSharedPref().preferences.getLong("interstitial_display", 45000L)
                    - System.currentTimeMillis()
                    - AppContext.getApp().getSharedPref().preferences.getLong("duration_until_preload_interstitial", 20000L);
            // Example with the defaults and lastShownTime 10000 ms ago:
            // (now-10000)+45000-now-20000 = 15000, so loading starts 20 s before the 45 s interval
            // ends; zero or less skips the wait.
            if (delay > 0) {
                preloadJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedPreloadTask(delay, null));
                return;
            }
            // Released so the immediate launch below runs; calls with force false never wait.
            isLoading = false;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadTask(2, null));
    }

    public final void showAd(FragmentActivity activity, DialogClickListener listener, boolean isFree) {
        callback = listener;
        if (isFree) {
            listener.onComplete();
            return;
        }
        InterstitialAd interstitialAd2 = interstitialAd;
        // With nothing cached, an immediate preload is requested and the caller continues at once
        // without an ad.
        if (interstitialAd2 == null) {
            schedulePreload(false);
            DialogClickListener dialogClickListener = callback;
            if (dialogClickListener != null) {
                dialogClickListener.onComplete();
                return;
            }
            return;
        }
        // Any one condition skips the show and keeps the ad cached: within min_time_gap_key ms of
        // the last dismissal, isSyncing set, a VIP user, or less than interstitial_display ms
        // since lastShownTime (shown 30000 ms ago gives 30000 < 45000, so it is skipped).
        if (System.currentTimeMillis() - AdsState.lastDismissed <= AppContext.getApp().getSharedPref().preferences.getLong("min_time_gap_key", 5000L) || AppContext.getApp().isSyncing || AppContext.getApp().getSharedPref().isVip() || System.currentTimeMillis() - lastShownTime < AppContext.getApp().getSharedPref().preferences.getLong("interstitial_display", 45000L)) {
            DialogClickListener dialogClickListener2 = callback;
            if (dialogClickListener2 != null) {
                dialogClickListener2.onComplete();
                return;
            }
            return;
        }
        // Cleared before showing so the same ad is never shown twice, and setting isSyncing makes
        // later showAd calls take the skip branch while it stays true.
        interstitialAd = null;
        AppContext.getApp().isSyncing = true;
        System.currentTimeMillis();
        // The content callback is attached before show so it receives the ad's full-screen events.
        interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(activity, 2));
        interstitialAd2.show(activity);
    }
}
