package app.billing2;

import app.dialog.SimpleInfoDialog;

import app.maindoc.BillingResultHandler;

import app.binding2.ActivitySettingBinding;

import app.storage.AppPreferences;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;

import com.bumptech.glide.NotificationSettings;

import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.SettingActivity;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class HandleProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingResult billingResult;
    public final List purchases;
    public final BillingManager repository;

    public HandleProductsCoroutine(BillingManager billingManager, BillingResult billingResult, List list, Continuation continuation) {
        super(2, continuation);
        this.repository = billingManager;
        this.billingResult = billingResult;
        this.purchases = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleProductsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleProductsCoroutine(this.repository, this.billingResult, this.purchases, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BillingResult billingResult = this.billingResult;
        Intrinsics.checkNotNull(billingResult);
        BillingManager repo = this.repository;
        List purchaseList = this.purchases;
        if (purchaseList != null && !purchaseList.isEmpty()) {
            int responseCode = billingResult.getResponseCode();
            ArrayList listeners = repo.listeners;
            switch (responseCode) {
                case 0:
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        BillingResultHandler billingResultHandler = (BillingResultHandler) it.next();
                        switch (billingResultHandler.kind) {
                            case 0:
                                MainDocActivity mainDocActivity = (MainDocActivity) billingResultHandler.context;
                                SharedPreferences.Editor editor = mainDocActivity.getSharedPref().preferences.edit();
                                editor.putBoolean("vip", true);
                                editor.apply();
                                AppUtils.showDialogSafely(mainDocActivity, new SimpleInfoDialog());
                                break;
                            case 1:
                                AppUtils.showDialogSafely((PremiumActivity) billingResultHandler.context, new SimpleInfoDialog());
                                break;
                            case 2:
                                SettingActivity settingActivity = (SettingActivity) billingResultHandler.context;
                                AppUtils.showDialogSafely(settingActivity, new SimpleInfoDialog());
                                AppPreferences appPreferences = settingActivity.sharedPref;
                                if (appPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                    throw null;
                                }
                                if (!appPreferences.isVip()) {
                                    NotificationSettings.uncheck(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
                                    break;
                                } else {
                                    NotificationSettings.check(((ActivitySettingBinding) settingActivity.getViewBinding()).vipView);
                                    break;
                                }
                        }
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumePurchasesCoroutine(purchaseList, repo, null));
                    break;
                case 1:
                    Iterator it2 = listeners.iterator();
                    while (it2.hasNext()) {
                        ((BillingResultHandler) it2.next()).getClass();
                    }
                    break;
                case 6:
                    Iterator it3 = listeners.iterator();
                    while (it3.hasNext()) {
                        ((BillingResultHandler) it3.next()).launchPurchaseScreen();
                    }
                    break;
                case 7:
                    Iterator it4 = listeners.iterator();
                    while (it4.hasNext()) {
                        BillingResultHandler billingResultHandler2 = (BillingResultHandler) it4.next();
                        switch (billingResultHandler2.kind) {
                            case 0:
                                AppUtils.showDialogSafely((MainDocActivity) billingResultHandler2.context, new SimpleInfoDialog());
                                break;
                            case 1:
                                AppUtils.showDialogSafely((PremiumActivity) billingResultHandler2.context, new SimpleInfoDialog());
                                break;
                            case 2:
                                AppUtils.showDialogSafely((SettingActivity) billingResultHandler2.context, new SimpleInfoDialog());
                                break;
                        }
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
