/*
 * Takes each native ad as it finishes loading. If the host activity is going away, the ad is
 * dropped. Otherwise it is stored in NativeAdLoader's shared state, and the asset views of adView
 * are registered and filled. Finally the callback is told and the shimmer placeholder gives way to
 * the content. With singleAd the ad takes one shared slot; without it, the ad joins a list per
 * activity. The style number decides which optional assets stay visible.
 */
package app.ads

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvozo.R

/**
 * Binds a loaded [NativeAd] to the inflated [adView] and populates all the
 * visible asset views (headline, body, call-to-action, etc.).
 *
 * Visibility rules:
 * - Price view is hidden when the price is null and only shown for styles
 *   other than 0 and 2.
 * - Advertiser view is only shown for styles other than 0, 1 and 2.
 */
class NativeAdBinder(
    val activity: FragmentActivity,
    val singleAd: Boolean,
    val shimmerLayout: ShimmerFrameLayout?,
    val contentLayout: LinearLayout?,
    val adView: View,
    val style: Int,
    val callback: AdCallback
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val currentActivity = activity
        val currentCallback = callback

        // Discard if the activity has been torn down in the meantime.
        if (currentActivity.isDestroyed ||
            currentActivity.isFinishing ||
            currentActivity.isChangingConfigurations
        ) {
            // Destroying the ad here releases it, because this activity will never show it.
            nativeAd.destroy()
            return
        }

        if (singleAd) {
            // The previous single ad is destroyed before it is replaced, so the shared slot holds
            // one live ad at a time.
            NativeAdLoader.nativeAd?.destroy()
            NativeAdLoader.nativeAd = nativeAd
        } else {
            // The key is the simple class name, so every instance of the same activity class
            // shares one list. Ads are only appended here, never removed.
            val activityName = activity.javaClass.simpleName
            if (NativeAdLoader.cache.containsKey(activityName)) {
                NativeAdLoader.cache[activityName]?.add(nativeAd)
            } else {
                NativeAdLoader.cache[activityName] = mutableListOf(nativeAd)
            }
        }

        // adView must be inflated from a NativeAdView layout, since this cast is not guarded.
        val nativeAdView = adView as NativeAdView
        with(nativeAdView) {
            // The asset views are registered before any content is set, so that setNativeAd at the
            // end can match each asset to its view.
            mediaView = findViewById<MediaView>(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)

            (headlineView as TextView).text = nativeAd.headline

            nativeAd.mediaContent?.let { media ->
                mediaView?.setMediaContent(media)
            }

            // Price: GONE when the price string is null, shown only for styles other than 0 and 2.
            if (nativeAd.price == null) {
                priceView?.visibility = View.GONE
            } else if (style != 0 && style != 2) {
                // If the view is missing or is not a TextView, the cast throws and the field is
                // just left unfilled, without stopping the rest of the binding.
                try {
                    priceView?.visibility = View.VISIBLE
                    (priceView as TextView).text = nativeAd.price
                } catch (e: Exception) {
                    // Ignore.
                }
            }

            // Store: GONE when null; made visible only for styles other than 0 and 2.
            if (nativeAd.store == null) {
                storeView?.visibility = View.GONE
            } else {
                try {
                    // The store text is filled for every style, but only styles other than 0 and 2
                    // make it visible.
                    if (style != 0 && style != 2) {
                        storeView?.visibility = View.VISIBLE
                    }
                    (storeView as TextView).text = nativeAd.store
                } catch (e: Exception) {
                    // Ignore.
                }
            }

            if (nativeAd.starRating == null) {
                // INVISIBLE keeps the rating's space in the layout, whereas a missing price or
                // store uses GONE and collapses.
                starRatingView?.visibility = View.INVISIBLE
            } else {
                try {
                    (starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                    starRatingView?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // Ignore.
                }
            }

            try {
                if (nativeAd.body == null) {
                    bodyView?.visibility = View.INVISIBLE
                } else {
                    bodyView?.visibility = View.VISIBLE
                    (bodyView as TextView).text = nativeAd.body
                }
                if (nativeAd.icon == null) {
                    iconView?.visibility = View.GONE
                } else {
                    (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    iconView?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Ignore.
            }

            // This runs after the per-asset handling, so it overrides it. For example, with style
            // 2 and a rating of 4.5, the bar is set and shown above, then hidden here. The body is
            // forced visible even when a null body was hidden earlier.
            if (style == 0 || style == 2) {
                bodyView?.visibility = View.VISIBLE
                priceView?.visibility = View.GONE
                storeView?.visibility = View.GONE
                starRatingView?.visibility = View.GONE
            }

            try {
                if (nativeAd.callToAction == null) {
                    callToActionView?.visibility = View.INVISIBLE
                } else {
                    callToActionView?.visibility = View.VISIBLE
                    (callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                // Ignore.
            }

            try {
                if (nativeAd.advertiser == null) {
                    advertiserView?.visibility = View.INVISIBLE
                } else {
                    // For styles 0, 1 and 2 the advertiser text is set, but the view keeps its
                    // inflated visibility.
                    if (style != 1 && style != 0 && style != 2) {
                        advertiserView?.visibility = View.VISIBLE
                    }
                    (advertiserView as TextView).text = nativeAd.advertiser
                }
            } catch (e: Exception) {
                // Ignore.
            }

            // setNativeAd comes only after all assets are populated. The callbacks follow, and the
            // placeholder is swapped last.
            setNativeAd(nativeAd)
            currentCallback.onAdViewReady(nativeAdView)
            currentCallback.onAdLoaded(nativeAd)
            shimmerLayout?.visibility = View.GONE
            contentLayout?.visibility = View.VISIBLE
        }
    }
}
