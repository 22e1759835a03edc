/*
 * Tracks the current activity through the activity lifecycle callbacks and, on a Lifecycle
 * ON_START event, decides whether to show a cached app-open ad or load a new one. When a load is
 * needed, a loading overlay is inflated into the activity's decor view, AppOpenAd.load is called
 * with an AppOpenLoadCallback, and an AppOpenTimeoutTimer is started. Those helpers and
 * FullScreenCallback receive this manager and share its public fields (appOpenAd, isLoadingAd,
 * isAdShowing, adView, timeoutTimer). onStart reads currentActivity, so it relies on the activity
 * callbacks having set it first.
 */
package com.torvozo.common.ads.appopen

import ads.AdsState
import ads.FullScreenCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.AppContext
import com.torvozo.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity
import loadcallback.AppOpenLoadCallback
import timer.AppOpenTimeoutTimer

class AppOpenManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var currentActivity: Activity? = null

    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isAdShowing = false

    var adContainer: ViewGroup? = null
    var adView: View? = null
    var timeoutTimer: CountDownTimer? = null

    /**
     * Detaches the overlay from adContainer, or from the current activity's decor view when
     * adContainer is null, remembering that root as adContainer; adView is cleared either way, so
     * a second call does nothing.
     */
    fun removeAdView() {
        adView?.let { view ->
            adContainer?.removeView(view) ?: currentActivity?.let {
                (it.window.decorView as ViewGroup).also { root ->
                    root.removeView(view)
                    adContainer = root
                }
            }
        }
        adView = null
    }

    fun showAd() {
        // Nothing is shown while an ad is already up or for a VIP user.
        if (isAdShowing || AppContext.getInstance().sharedPref.isVip) return
        val fullScreenContentCallback = FullScreenCallback(this, 1)
        currentActivity?.let {
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // If either currentActivity or appOpenAd is null, nothing is shown.
            appOpenAd?.show(it)
        }
    }

    /** ActivityLifecycleCallback methods */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Stopping any activity removes the overlay so it is not left on a window that is no longer
     * visible.
     */
    override fun onActivityStopped(activity: Activity) {
        removeAdView()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Resetting isLoadingAd lets a later onStart begin a fresh load even if the pending one
        // never reports back.
        currentActivity = null
        adView = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        isLoadingAd = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val activity = currentActivity
        // The splash activity never triggers an app-open ad.
        if (activity is SplashJoinActivity) {
            return
        }
        if (AppContext.getInstance().isLocked) return
        if (AppContext.getInstance().sharedPref.isVip) return
        if (!AppContext.getInstance().sharedPref.preferences.getBoolean("monetization_key", true)) return
        // Respect the minimum interval between app-open ads
        if (System.currentTimeMillis() - AdsState.lastShown < AdsState.openOpenGapMillis || isLoadingAd || !AppContext.getInstance().isFirstStart) {
            // Also returns while a load is in flight or when isFirstStart is false.
            return
        }
        // Forced to false so the isAdShowing guard in showAd lets the cached ad through.
        isAdShowing = false
        if (appOpenAd != null) showAd() else {
            currentActivity?.let { ctx ->
                isLoadingAd = true

                // Create adView and add it to the activity's decor view
                if (!ctx.isFinishing && !ctx.isDestroyed) {
                    val root = ctx.window.decorView as ViewGroup
                    adContainer = root
                    // Inflated with attachToRoot false so it gets the root's layout params, then
                    // added explicitly so the reference can later be removed.
                    adView = LayoutInflater.from(ctx).inflate(R.layout.loading_appopen_view, root, false).also { v ->
                        root.addView(v)
                    }
                }

                val appContext = ctx.applicationContext

                val request: AdRequest = AdRequest.Builder().build()

                val loadCallback =
                    AppOpenLoadCallback(this@AppOpenManager)

                AppOpenAd.load(
                    appContext,
                     "ca-app-pub-0000000000000000/0000000000",
                     request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback
                )

                // Kept in timeoutTimer so onActivityDestroyed can cancel it.
                timeoutTimer = AppOpenTimeoutTimer(this@AppOpenManager).start()
            }
        }
    }
}
