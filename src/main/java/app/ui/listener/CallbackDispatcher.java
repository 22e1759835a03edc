package app.ui.listener;

import app.archive.ArchiveEntryReader;
import app.backend.TransportBackend;
import app.billing2.BillingManager;
import app.billing2.HandleProductsCoroutine;
import app.billing2.PurchaseProcessor;
import app.support.AppBridge;
import app.common.DocTypeUtils;
import app.consent.GoogleMobileAdsConsentManager;
import app.consentform.ConsentFormError;
import app.core.AppUpdateManagerCore;
import app.coroutines.Builders;
import app.coroutines.Dispatchers;
import app.dialog.UiActionHandler;
import app.dispatch.DispatcherHolder;
import app.tool.HomeFragment;
import app.json.JsonEncoderConfig;
import app.json.JsonEncoderContext;
import app.logging.TransportLog;
import app.logs.LogRequestBatch;
import app.logs.LogResponse;
import app.purchase.BillingResponse;
import app.scanner.ScanResult;
import app.scanner.ScannedPage;
import app.scheduler.CoroutineDispatcher;
import app.transport.TransportResponse;
import app.util.AppUtils;
import app.util2.CommonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.encoders.EncodingException;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.setting.SettingActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One object serves several callback interfaces. target is cast to whatever type each method
 * needs, so a target of the wrong type throws ClassCastException. kind is read only by onSuccess.
 */
public final class CallbackDispatcher implements OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback, OnFailureListener, PermissionRequestErrorListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        int i2 = ToolFileActivity.DEFAULT_INT;
        ToolFileActivity toolFileActivity = (ToolFileActivity) this.target;
        Intrinsics.checkNotNullParameter(toolFileActivity, "this$0");
        ArrayList nameTabs = toolFileActivity.nameTabs;
        if (nameTabs != null) {
            // Tab i takes the name at index i. nameTabs must be initialized and hold at least as
            // many entries as there are tabs.
            tab.setText((CharSequence) nameTabs.get(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
    }

    /**
     * This posts one gzipped JSON batch and maps the outcome to a TransportResponse holding the
     * status code, a redirect URL and a wait time in milliseconds.
     */
    public TransportResponse sendRequest(ArchiveEntryReader archiveEntryReader) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        String str = "TRuntime." + "CctTransportBackend";
        // Level 4 is Log.INFO, and the message is formatted only when that level is enabled.
        if (Log.isLoggable(str, 4)) {
            Log.i(str, String.format("Making request to: %s", (URL) archiveEntryReader.url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) ((URL) archiveEntryReader.url).openConnection();
        // 30000 ms is 30 s to connect, while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned with the Location URL for
        // the caller to use.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str2 = (String) archiveEntryReader.apiKey;
        if (str2 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str2);
        }
        // only opening and writing the request map failures to 500 / 400; reading the response may throw
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            AppUpdateManagerCore appUpdateManagerCore = backend.encoder;
            LogRequestBatch requestBatch = (LogRequestBatch) archiveEntryReader.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoderConfig encoderConfig = (JsonEncoderConfig) appUpdateManagerCore.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, encoderConfig.objectEncoders,
                    encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            encoderContext.add(requestBatch);
            // Order matters here: pending text must be closed and flushed into the GZIP stream
            // before try-with-resources closes it and writes the gzip trailer.
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String str3 = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(str3, 4)) {
            Log.i(str3, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-200 code is returned as-is, with a wait time of 0.
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                long j = LogResponse.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
                return new TransportResponse(responseCode, null, j);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        return new TransportResponse(responseCode, new URL(headerField), 0L);
    }

    public void onConsentFailed(ConsentFormError formError) {
        int i = SplashJoinActivity.DEFAULT_FLAG;
        SplashJoinActivity splashJoinActivity = (SplashJoinActivity) this.target;
        Intrinsics.checkNotNullParameter(splashJoinActivity, "this$0");
        // formError may be null. It is only logged, and startup continues either way.
        if (formError != null) {
            Log.w("consentError", formError.errorCode + ": " + formError.message);
        }
        GoogleMobileAdsConsentManager consentManager = splashJoinActivity.googleMobileAdsConsentManager;
        if (consentManager != null) {
            consentManager.requestConsent(splashJoinActivity);
            splashJoinActivity.handler = new Handler(Looper.getMainLooper());
            // Even with a delay of 0, startupRunnable runs on a later turn of the main loop, not
            // inside this call.
            splashJoinActivity.handler.postDelayed(splashJoinActivity.startupRunnable, 0L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }

    public void onPurchaseHistory(BillingResponse billingResult, ArrayList list) {
        PurchaseProcessor purchaseProcessor = (PurchaseProcessor) this.target;
        // The billing result is ignored, and only the purchase list is processed.
        Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
        purchaseProcessor.processPurchases(list);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        HomeFragment homeFragment = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK, so cancelled or failed scans are ignored.
        if (result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        ScanResult scanResult = intent == null ? null : (ScanResult) intent.getParcelableExtra("extra_scanning_result");
        if (scanResult != null) {
            ArrayList arrayList = scanResult.pages;
            // A missing page list ends quietly, while an empty one shows a toast.
            if (arrayList == null) {
                return;
            }
            if (arrayList.isEmpty()) {
                CommonUtils.showToast(homeFragment, 2131886285);
                return;
            }
            // Only the first page is used, and the viewer is opened on its parent folder.
            String path = ((ScannedPage) DocTypeUtils.first(arrayList)).uri.getPath();
            if (path == null) {
                return;
            }
            File parentFile = new File(path).getParentFile();
            if (parentFile != null) {
                int i = ViewFileScanActivity.DEFAULT_FLAG;
                Context requireContext = homeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String path2 = parentFile.getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                intent = AppBridge.createScanIntent(requireContext, path2);
            } else {
                intent = null;
            }
            homeFragment.startActivity(intent);
        }
    }

    public void onPurchasesUpdated(BillingResponse billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        // Purchase handling runs in a coroutine scoped to DispatcherHolder.dispatcher, not inside
        // this callback.
        Builders.launch(Builders.createScope(DispatcherHolder.dispatcher), null, new HandleProductsCoroutine(billingManager, billingResult, list, null), 3);
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        Function1 callback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$checkPermissionListener");
        // Any permission request error is reported to the callback as 0.
        callback.invoke(0);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The exception itself is not shown, and the user sees only a fixed toast.
        AppUtils.showToast(activity, 2131886285);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Object obj2 = this.target;
        // kind 0 forwards to SettingActionHandler, and any other kind forwards to UiActionHandler.
        switch (this.kind) {
            case 0:
                int i = SettingActivity.defaultIndex;
                ((SettingActionHandler) obj2).invoke(obj);
                return;
            default:
                ((UiActionHandler) obj2).invoke(obj);
                return;
        }
    }
}
