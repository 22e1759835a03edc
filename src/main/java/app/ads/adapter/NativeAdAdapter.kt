package app.ads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.AppHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvozo.R
import app.ui2.NoOpBindingAction
import app.gallery.adapter.ImageActionHandler
import app.ads.NativeAdCallback
import app.core.AppContext
import androidx.viewbinding.ViewBinding

/**
 * Adapter mixing data rows with native ad rows; subclasses supply the data row view and binding,
 * and ad slots are placed by setData.
 */
abstract class NativeAdAdapter(flags: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = ArrayList<WrapData>()
    /**
     * Setting bit 2 in flags turns off the click handler on data rows.
     */
    val clickable: Boolean = (flags and 2) == 0
    @JvmField
    val slotCount = 1
    val step = 13
    val layoutResId = R.layout.wrap_native_ad
    /**
     * No ad rows exist until setData runs and decides otherwise.
     */
    @JvmField
    var noAds = true
    val loadedAds: ArrayList<NativeAd> = ArrayList()
    @JvmField
    var onItemClick: Function3<*, *, *, *> = NoOpBindingAction(1)

    abstract fun bindItem(
        binding: ViewBinding,
        item: Any?,
        position: Int,
        context: Context?
    )

    abstract fun createItemView(parent: ViewGroup): ViewBinding

    final override fun getItemCount(): Int = items.size

    // 0 = data row, 1 = native ad row
    final override fun getItemViewType(position: Int): Int = if (items[position].value != null) 0 else 1

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = createItemView(parent)
            BindingViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            SimpleViewHolder(view)
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val bindingViewHolder = holder as BindingViewHolder
            val item = items[position].value
            val context = holder.itemView.context
            bindItem(bindingViewHolder.binding, item, position, context)
            if (clickable) {
                val rootView = bindingViewHolder.binding.root
                AppHelpers.onClick(rootView, ImageActionHandler(this, position, holder, 3))
            }
            return
        }

        val wrapData = items[position]
        val cellView = holder.itemView
        val context = cellView.context!!
        // The slot's type ordinal doubles as its index into loadedAds.
        val wrapType = wrapData.type!!.ordinal
        val nativeAdContainer = cellView.findViewById<ViewGroup>(R.id.nativeAd)!!
        // A fresh load starts when no ads are cached or when the cache holds exactly as many ads
        // as this ordinal; otherwise the cached ad at that index is reused.
        if (loadedAds.isEmpty()) {
            bindNativeAd(context, nativeAdContainer, null)
        } else if (loadedAds.size == wrapType) {
            bindNativeAd(context, nativeAdContainer, null)
        } else {
            bindNativeAd(context, nativeAdContainer, loadedAds[wrapType])
        }
    }

    /**
     * Returns the data values in list order, leaving out ad rows.
     */
    fun getDataItems(): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        for (wrapData in items) {
            wrapData.value?.let { arrayList.add(it) }
        }
        return arrayList
    }

    /**
     * With an ad in hand it is shown at once; with null a new request is made and its callbacks
     * receive this cell's views.
     */
    fun bindNativeAd(context: Context, itemView: ViewGroup, nativeAd: NativeAd?) {
        val shimmerLayout = itemView.findViewById<ShimmerFrameLayout?>(R.id.shimmer_ad)
        val shimmerView = itemView.findViewById<ViewGroup?>(R.id.layout_native_loading)
        val adView = itemView.findViewById<ViewGroup?>(R.id.layout_native_unit)
        if (shimmerView != null) {
            AppHelpers.backgroundColors(R.color.native_loading_start, R.color.native_loading_end, 4, shimmerView)
        }
        if (nativeAd != null) {
            // The ad container must be a NativeAdView for this cast to hold.
            populateAdView(itemView as NativeAdView, nativeAd, false)
            AppHelpers.gone(shimmerLayout!!)
            AppHelpers.visible(adView!!)
            return
        }
        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd(NativeAdCallback(this, itemView, shimmerLayout, shimmerView, adView))
            .withAdListener(AdFailureListener(itemView, adView, shimmerView))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Asset views are registered and filled before setNativeAd so the ad is tied to the populated
     * views.
     */
    fun populateAdView(adView: NativeAdView, nativeAd: NativeAd, countForP: Boolean) {
        AppHelpers.visible(adView)

        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.let {
                it.mediaContent = mediaContent
            }
        } else {
            adView.mediaView?.visibility = View.GONE
        }

        // A missing body keeps its space (INVISIBLE), while missing media or icon collapse (GONE).
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            try {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            } catch (ignored: Exception) {
            }
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            try {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            } catch (ignored: Exception) {
            }
        }

        adView.bodyView?.let {
            AppHelpers.visible(it)
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            try {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            } catch (ignored: Exception) {
            }
        }

        adView.setNativeAd(nativeAd)
        // Only callers passing true add to loadedAds; rebinding a cached ad passes false so it
        // isn't stored twice.
        if (countForP) {
            loadedAds.add(nativeAd)
        }
    }

    open fun getSlotCount(): Int = slotCount

    /**
     * Refreshes only the first row whose value equals data; a miss gives index -1 and any
     * exception is dropped.
     */
    fun notifyItemChangedFor(data: Any?) {
        try {
            val wrapData = items.firstOrNull { it.value == data }
            val index: Int = items.indexOf(wrapData)
            notifyItemChanged(index)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds all rows; premium, or the AppContext check, suppresses every ad slot.
     */
    fun setData(data: List<Any?>, isPremium: Boolean) {
        noAds = isPremium
        if (AppContext.getInstance().sharedPref.isVip) {
            noAds = true
        }
        // Wraps a copy, so later changes to the caller's list don't reach the rows.
        val items = ArrayList<Any?>(data)
        val wrapDataList = ArrayList<WrapData>()
        for (t in items) {
            wrapDataList.add(WrapData(t, StepIndex.FIRST, 2))
        }
        if (!this.noAds) {
            // Ad placeholders go every `step` items, for up to getSlotCount() slots
            val size = data.size
            val dataNew = ArrayList<Int>()
            // With the default one slot this is 0, so one ad goes at the top; with three slots and
            // step 13 the candidates are 0, 13 and 26.
            val lastStep = (getSlotCount() - 1) * this.step
            val stepValue = this.step
            if (stepValue <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $stepValue.")
            }
            val last = lastStep
            val first = 0
            if (first <= last) {
                var i = first
                while (true) {
                    // A slot equal to the list size is kept, so 13 data items still get an ad at
                    // position 13, after the last item.
                    if (size >= i) {
                        dataNew.add(i)
                    }
                    if (i == last) {
                        break
                    }
                    i += stepValue
                }
            }

            this.placeholderPositions = dataNew.toSet().toList()
            // Positions are inserted in ascending order, so each counts the ads already inserted:
            // with 0 and 13, twelve data items sit between the two ads. Slots alternate FIRST and
            // TWO.
            for ((ix, item) in this.placeholderPositions.orEmpty().withIndex()) {
                val intValue = item as Int
                if (ix % 2 == 0) {
                    wrapDataList.add(intValue, WrapData(null, StepIndex.FIRST, 1))
                } else {
                    wrapDataList.add(intValue, WrapData(null, StepIndex.TWO, 1))
                }
            }
        }
        this.items.clear()
        this.items.addAll(wrapDataList)
        notifyDataSetChanged()
    }

    var placeholderPositions: List<Int>? = null
}
