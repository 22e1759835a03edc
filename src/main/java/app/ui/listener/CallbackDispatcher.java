/*
 * Routes callbacks from several libraries to the object held in target: Play Services tasks, the
 * tab mediator, activity results, Dexter and Play Billing. Each interface method casts target to
 * the single type it expects. An instance therefore works only for the callbacks that match the
 * object it was built with, and a mismatched pairing fails with a ClassCastException. Only
 * onSuccess reads kind; the other methods ignore it. Several methods throw the
 * uninitialized-property exception when a needed field of the target is still null.
 */
package app.ui.listener;

import app.billing2.BillingManager;
import app.billing2.HandleProductsCoroutine;
import app.billing2.ProductDetailsCallback;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.support.AppBridge;
import ads.ConsentManager;
import app.dialog.UiActionHandler;
import app.tool.HomeFragment;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import kotlinx.coroutines.CoroutineDispatcher;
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

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.google.android.ump.FormError;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.setting.SettingActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher implements OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback, OnFailureListener, PermissionRequestErrorListener, PurchasesUpdatedListener,
        ProductDetailsResponseListener {
    /**
     * Selects the onSuccess branch: 0 expects a SettingActionHandler target, and any other value
     * expects a UiActionHandler target.
     */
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
            tab.setText((CharSequence) nameTabs.get(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
    }

    /**
     * Logs the form error if one is given, then asks the activity's consent manager to request
     * consent. After that it posts the activity's startup runnable with zero delay to a new
     * main-looper handler, so the runnable runs on a later pass of the main message loop rather
     * than inside this call.
     */
    public void onConsentFailed(FormError formError) {
        int i = SplashJoinActivity.INITIAL_VALUE;
        SplashJoinActivity splashJoinActivity = (SplashJoinActivity) this.target;
        Intrinsics.checkNotNullParameter(splashJoinActivity, "this$0");
        if (formError != null) {
            Log.w("consentError", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = splashJoinActivity.googleMobileAdsConsentManager;
        if (consentManager != null) {
            consentManager.requestConsent(splashJoinActivity);
            // The new handler overwrites whatever handler the activity held before.
            splashJoinActivity.handler = new Handler(Looper.getMainLooper());
            splashJoinActivity.handler.postDelayed(splashJoinActivity.startupRunnable, 0L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
        throw null;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        ProductDetailsCallback purchaseProcessor = (ProductDetailsCallback) this.target;
        Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
        purchaseProcessor.onResult(list);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        HomeFragment homeFragment = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() != -1) {
            return;
        }
        Intent intent = result.getData();
        // A missing data intent or missing extra leaves scanResult null, and the method then does
        // nothing.
        GmsDocumentScanningResult scanResult = intent == null ? null : (GmsDocumentScanningResult) intent.getParcelableExtra("extra_scanning_result");
        if (scanResult != null) {
            List arrayList = scanResult.getPages();
            if (arrayList == null) {
                return;
            }
            if (arrayList.isEmpty()) {
                CommonUtils.showToast(homeFragment, 2131886285);
                return;
            }
            // Only the first page locates the folder; for example, a first-page path of
            // scans/doc/p1.jpg gives the folder scans/doc.
            String path = ((GmsDocumentScanningResult.Page) CollectionsKt.first(arrayList)).getImageUri().getPath();
            if (path == null) {
                return;
            }
            File parentFile = new File(path).getParentFile();
            if (parentFile != null) {
                int i = ViewFileScanActivity.DEFAULT_VALUE;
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

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Purchase handling runs in a coroutine scoped to Dispatchers.getMain(), not inside
        // this callback.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new HandleProductsCoroutine(billingManager, billingResult, list, null));
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        Function1 callback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$checkPermissionListener");
        callback.invoke(0);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(exc, "it");
        AppUtils.showToast(activity, 2131886285);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Object obj2 = this.target;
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
