/*
 * Base activity that attaches a context localized to the app locale, shows the view binding's root
 * and registers a default network callback in onCreate, unregistering it in onDestroy. Result
 * screens also subscribe to the default EventBus for their lifetime. onDestroy dismisses the
 * loading dialog, cancels the document scan and destroys the native ads cached for this activity
 * class.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ads.NativeAdLoader
import app.core.AppContext
import app.docs2.DocFileProvider
import app.loading.LoadingDialog
import app.share.AppContextWrapper
import com.bumptech.glide.manager.p_2
import com.torvozo.common.ads.interstitial.InterstitialManager
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity2 : AppCompatActivity(), BaseScreen {
    open val viewBinding: ViewBinding by lazy { inflateBinding() as ViewBinding }
    open val binding: ViewBinding get() = viewBinding
    lateinit var dialogLoading: LoadingDialog

    /**
     * True from onSaveInstanceState until the next onCreate or onResume.
     */
    var stateSaved = false

    var originalContext: Context? = null
    var networkAvailable = false
    var connectivityManager: ConnectivityManager? = null
    val networkCallback = p_2(this, 2)

    open val isResultScreen: Boolean get() = this is ResultScanActivity

    /**
     * Stores the flag on the shared AppContext; onCreate passes the inverse of the saved VIP
     * setting.
     */
    open fun setAppFlag(isFirstStart: Boolean) {
        AppContext.getInstance().isFirstStart = isFirstStart
    }

    /**
     * This is final so every subclass gets the same locale. The app locale becomes the default
     * LocaleList and the configuration's locales, and the resulting configuration context is
     * wrapped before attaching. originalContext keeps the context as it was passed in.
     */
    final override fun attachBaseContext(newBase: Context) {
        val currentLocale = AppContext.getInstance().locale
        originalContext = newBase
        val configuration = newBase.resources.configuration
        val list = LocaleList(currentLocale)
        LocaleList.setDefault(list)
        configuration.setLocales(list)
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(AppContextWrapper(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        dialogLoading = LoadingDialog(this)

        if (isResultScreen) {
            // Only result screens register, which matches the unregister in onDestroy.
            EventBus.getDefault().register(this)
        }

        setContentView(viewBinding.root)
        restoreState(savedInstanceState)
        try {
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager = manager
            manager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stateSaved = false // Reset on create

        setupViews()
        observeData()
        // The views and the injected banner helper are ready: the screen's banner is for users without premium.
        setAppFlag(!AppContext.getInstance().sharedPref.isVip)

    }

    override fun onDestroy() {
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isResultScreen) {
            EventBus.getDefault().unregister(this)
        }
        // dialogLoading is lateinit, so this needs onCreate to have reached its assignment.
        dialogLoading.dismiss()
        DocFileProvider.cancelScan()

        val act = this::class.java.simpleName
        // Ads are looked up by the activity's simple class name, destroyed, and then their cache
        // entry is removed.
        NativeAdLoader.cache[act]?.forEach { ad ->
            Log.d("TAG", "destroyAdsForActivity: $act")
            ad.destroy()
        }
        NativeAdLoader.cache.remove(act)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false // Reset when activity is resumed
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    companion object {
        @JvmStatic
        fun showInterstitial(activity: BaseActivity2, action: () -> Any?) {
            InterstitialManager.INSTANCE.showAd(
                activity,
                { action() },
                false,
            )
        }
    }
}
