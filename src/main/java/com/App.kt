package com

import app.maindoc.BillingResultHandler
import auth.ApiKeyAuth
import app.billing2.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.squareup.okhttp.OkHttpClient
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import config.ApiConfig
import dagger.hilt.android.HiltAndroidApp
import data.dao.DocDao
import data.dao.FavoriteDao
import data.dao.RecentDao
import app.docs2.DocFileProvider
import app.notify.AlarmScheduler
import app.inject.ActionHandler
import startup.InitTask
import prefs.PrefsHelper
import firebase.remoteconfig.RemoteConfigManager
import app.share.ShareHelper
import app.storage.AppPreferences
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Set while the user is sent to another app's screen (the document scanner) and cleared when the
     * app's own screens come back, so that no app-open ad covers the return.
     */
    @JvmField
    var isLocked = false
    @JvmField
    var isFirstRun: Boolean = true

    /** Set by each screen's setAppFlag. */
    @JvmField
    var isFirstStart = false

    /** Lets ViewPdfActivity offer premium to non-VIP users (at most once a day). */
    @JvmField
    var premiumPromptEnabled = true
    @JvmField
    var fromCreateNew = false
    @JvmField
    var defaultPromptClosed = false
    @JvmField
    var openedFromLink = false
    @JvmField
    var openedSettings = false
    @JvmField
    var openFlag = false

    /** True while the device has a network connection; cloud conversions wait for it. */
    @JvmField
    var isReady = false

    @Inject
    lateinit var sharedPref: AppPreferences

    @Inject
    lateinit var favoriteDAO: FavoriteDao

    @Inject
    lateinit var recentDAO: RecentDao

    @Inject
    lateinit var docDao: DocDao

    @JvmField
    var isSyncing: Boolean = false
    @JvmField
    var isBillingReady: Boolean = false

    @Inject
    lateinit var notificationCenter: AlarmScheduler

    @Inject
    lateinit var billingManager: BillingManager

    /** The app's language; set at start from language_setting and by the language screen. */
    @JvmField
    var locale: Locale? = null

    /** Start-up steps that have reported back. */
    val doneTasks: MutableSet<InitTask> = mutableSetOf()

    fun onTaskDone(task: InitTask) {
        doneTasks.add(task)
    }

    companion object {
        lateinit var instance: App
    }

    /**
     * A non-empty k is encrypted and stored, and the plain k is what reaches the auth. An empty k
     * leaves the stored value alone and uses getCloudApiKey() instead.
     */
    fun setCloudApiKey(k: String) {
        var apiKey = k
        if (k.isNotEmpty()) {
            val sp = sharedPref
            val encodedKey = SecretKeySpec(ShareHelper.keyBytes, "AES").encoded
            val secretKey = SecretKeySpec(encodedKey, "AES")

            // Encrypted with AES/GCM and stored as an upper-case hex string
            val encryptedString = encryptString(k, secretKey)

            PrefsHelper.putString("preference_cloud_api_key", sp.preferences, encryptedString)
        } else {
            apiKey = sharedPref.getCloudApiKey()
        }

        val apiClient = ApiConfig.defaultClient
        val apiKeyAuth = (apiClient.authentications as Map<*, *>)["Apikey"] as ApiKeyAuth
        // 300000 ms is 5 minutes.
        val timeout = 300000L
        val unit: TimeUnit? = TimeUnit.MILLISECONDS
        val httpClient = apiClient.httpClient as OkHttpClient

        // Apply the same timeout to each of the HTTP client's three timeouts
        // With 300000 ms the result fits easily under Int.MAX_VALUE (2147483647), so none of the
        // client's checks (negative, null unit, too large, rounds down to 0 ms) throw unless
        // timeout or unit change.
        httpClient.setReadTimeout(timeout, unit)
        httpClient.setWriteTimeout(timeout, unit)
        httpClient.setConnectTimeout(timeout, unit)

        // Set last, so if any timeout check throws, the previous key stays on the auth.
        apiKeyAuth.apiKey = apiKey
    }

    private fun encryptString(data: String, secretKey: SecretKeySpec): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // The random IV goes first, so that ShareHelper.decrypt can read the key back.
        val encryptedBytes: ByteArray? = cipher.iv + cipher.doFinal(data.toByteArray())
        // A null result yields an empty string, not an exception.
        if (encryptedBytes == null) {
            return ""
        }
        val sb = StringBuffer(encryptedBytes.size * 2)
        for (b in encryptedBytes) {
            // b.toInt() sign-extends, but masking with 15 keeps one hex digit, so 0xFF (-1) still
            // becomes "FF"; output is always twice the ciphertext length.
            sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 15])
            sb.append("0123456789ABCDEF"[b.toInt() and 15])
        }
        return sb.toString()
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so sharedPref and the DAOs are
        // only usable after this call.
        super.onCreate()
        // Assigned before any other work, so getInstance() can be used from here on; calling it
        // before onCreate runs throws, because the lateinit property is still unset.
        instance = this
        if (sharedPref.isDarkTheme) {
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(-1)
        }

        val prefs = sharedPref.preferences
        // Recorded only on the launch that finds no value (0); later launches keep the first
        // timestamp.
        if (prefs.getLong("time_using_app", 0L) == 0L) {
            PrefsHelper.putLong(sharedPref.preferences, "time_using_app", System.currentTimeMillis())
        }
        val currentLanguage = sharedPref.getLocale().language
        // A stored "language_setting" overrides the language of getLocale().
        locale = Locale(
            sharedPref.preferences.getString("language_setting", currentLanguage).toString()
        )

        // Once remote config answers, the reminder alarm is set from its hour and minute.
        RemoteConfigManager.fetchConfig(ActionHandler(this, 15))
        // The store's answer decides VIP (set while a purchase exists, cleared when it lapses).
        billingManager.addListener(BillingResultHandler(this, 3))

        // These assignments run only after injection, so DocFileProvider sees live DAOs once
        // onCreate has finished.
        DocFileProvider.docDao = docDao
        DocFileProvider.favoriteDao = favoriteDAO
        DocFileProvider.recentDao = recentDAO
        // pdfbox-android reads its glyph list and fonts from the assets, through the context it is given here
        PDFBoxResourceLoader.init(applicationContext)
    }
}
