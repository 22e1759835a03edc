package app.billing2;

import G4.D;

import M1.s_2;
import M1.u_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.PangleAdInteractionListener;
import app.convert.TaskCallback;
import app.maindoc.BillingResultHandler;
import app.ui.listener.CallbackDispatcher;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import g7.B_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oa.C_2;
import oa.K_2;

/**
 * Keeps the product ids for subscriptions, non-consumable and consumable items. It connects when
 * constructed, replays loaded purchases and product details to listeners, buys only the annual
 * premium product and consumes purchases that match a consumable id. The three id lists must not
 * be null; the constructor checks each one by name.
 */
public final class BillingManager {
    public boolean initialized;

    public ProductLoadState connectionState;

    public LoadState productDetailsState;
    public M1.b_2 billingClient;

    public ArrayList<BillingProduct> productDetailsList;

    public final Context context;

    public ArrayList purchaseList;

    public final ArrayList<BillingResultHandler> listeners;

    public final ArrayList<String> subscriptions;

    public final ArrayList<String> nonConsumables;

    public final ArrayList<String> consumables;

    public BillingManager(Context context, ArrayList<String> subscriptions, ArrayList<String> inAppNonConsumes, ArrayList<String> inAppsConsume) {
        fa.i.f(subscriptions, "subs");
        fa.i.f(inAppNonConsumes, "inAppNonConsumes");
        fa.i.f(inAppsConsume, "inAppsConsume");
        this.context = context;
        this.subscriptions = subscriptions;
        this.nonConsumables = inAppNonConsumes;
        this.consumables = inAppsConsume;
        this.productDetailsList = new ArrayList<>();
        this.purchaseList = new ArrayList<>();
        this.listeners = new ArrayList<>();
        CallbackDispatcher product = new CallbackDispatcher(this, 8);
        PangleAdInteractionListener serviceConnection = new PangleAdInteractionListener(this);
        this.connectionState = ProductLoadState.LOADING;
        this.productDetailsState = LoadState.LOADING;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        C4.c_2 from = new C4.c_2(7);
        M1.b_2 build = new M1.b_2(from, context, product);
        this.billingClient = build;
        // An already valid connection is reported as success at once, without binding.
        if (build.a()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            build.g(s_2.b(6));
            serviceConnection.a(u_2.i);
            return;
        }
        // State 1 is reported as connecting and 3 as closed. Both end setup here with an error
        // result instead of binding again.
        if (build.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            M1.d_2 result = u_2.d;
            build.f(s_2.a(37, 6, result));
            serviceConnection.a(result);
            return;
        }
        if (build.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            M1.d_2 result = u_2.j;
            build.f(s_2.a(38, 6, result));
            serviceConnection.a(result);
            return;
        }
        // The state is set to 1 before binding, so a second setup attempt in the meantime takes
        // the "already connecting" branch instead of binding twice.
        build.a = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        build.h = new M1.r_2(build, serviceConnection);
        // The intent is limited to the Play Store package, so only a service from that package can
        // resolve.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> listQueryIntentServices = build.e.getPackageManager().queryIntentServices(intent, 0);
        // The code stays 1 only when the first resolved service has no ServiceInfo. Otherwise it
        // becomes 41 (nothing resolved), 40 (resolved service is not in the Play Store package, or
        // has no name) or 39 (bindService refused).
        int errorCode = 1;
        if (listQueryIntentServices != null && !listQueryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = listQueryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", build.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                    // already running.
                    if (build.e.bindService(intent2, build.h, 1)) {
                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                    errorCode = 39;
                } else {
                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    errorCode = 40;
                }
            }
        } else {
            errorCode = 41;
        }
        // Going back to state 0 leaves the client neither connecting (1) nor closed (3), so a
        // later setup attempt is not rejected by the checks above.
        build.a = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        M1.d_2 result = u_2.c;
        build.f(s_2.a(errorCode, 6, result));
        serviceConnection.a(result);
    }

    /**
     * An empty id list is answered at once, without touching the client. Otherwise every id gets
     * its own entry of the given type. The type "first_party" always throws, and a null id throws.
     */
    public static final void queryProductDetails(BillingManager billingManager, M1.b_2 client, String productType, ArrayList productIds, ProductDetailsCallback callback) {
        billingManager.getClass();
        if (productIds.isEmpty()) {
            callback.onResult(T9.r_2.a);
            return;
        }
        ArrayList products = new ArrayList();
        Iterator idIterator = productIds.iterator();
        while (idIterator.hasNext()) {
            String productId = (String) idIterator.next();
            D1.j_2 productBuilder = new D1.j_2(1);
            productBuilder.b = productId;
            productBuilder.c = productType;
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productBuilder.b == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            products.add(new M1.m_2(productBuilder));
        }
        B0.h_2 paramsBuilder = new B0.h_2(5, false);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        Iterator productIterator = products.iterator();
        while (productIterator.hasNext()) {
            M1.m_2 productEntry = (M1.m_2) productIterator.next();
            // "play_pass_subs" is left out of the type set, so it may be mixed with one other
            // type. For example, subs plus play_pass_subs gives a set of size 1 and passes, while
            // subs plus inapp gives size 2 and throws.
            if (!"play_pass_subs".equals(productEntry.b)) {
                productTypes.add(productEntry.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.b = zzai.zzj(products);
        q1.k_2 queryParams = new q1.k_2(paramsBuilder);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(callback, 9);
        // Each failure sends an empty list to the callback: code 2 when the client is not ready,
        // 20 when product details are unsupported, 25 when the task could not be scheduled. The
        // query itself is given 30000 ms.
        if (!client.a()) {
            M1.d_2 result = u_2.j;
            client.f(s_2.a(2, 7, result));
            callbackDispatcher.d(result, new ArrayList());
        } else if (!client.p) {
            zzb.zzk("BillingClient", "Querying product details is not supported.");
            M1.d_2 result = u_2.o;
            client.f(s_2.a(20, 7, result));
            callbackDispatcher.d(result, new ArrayList());
        } else if (client.e(new M1.n(client, queryParams, callbackDispatcher, 1), 30000L, new s4.d_2(5, client, callbackDispatcher), client.b()) == null) {
            M1.d_2 result = client.d();
            client.f(s_2.a(25, 7, result));
            callbackDispatcher.d(result, new ArrayList());
        }
    }

    /**
     * Failures send an empty list: code 2 when the client is not ready, 50 for a null or empty
     * product type, 25 when the 30000 ms task could not be scheduled.
     */
    public static final void queryPurchases(BillingManager billingManager, M1.b_2 client, String productType, PurchasesCallback callback) {
        billingManager.getClass();
        M1.a_2 paramsBuilder = new M1.a_2();
        paramsBuilder.a = productType;
        D queryParams = new D();
        queryParams.a = paramsBuilder.a;
        TaskCallback taskCallback = new TaskCallback(billingManager, client, callback, 9);
        client.getClass();
        String queryType = queryParams.a;
        boolean ready = client.a();
        zzai emptyList = zzai.zzk();
        if (!ready) {
            M1.d_2 result = u_2.j;
            client.f(s_2.a(2, 9, result));
            taskCallback.b(result, emptyList);
            return;
        }
        if (TextUtils.isEmpty(queryType)) {
            zzb.zzk("BillingClient", "Please provide a valid product type.");
            M1.d_2 result = u_2.e;
            client.f(s_2.a(50, 9, result));
            taskCallback.b(result, emptyList);
            return;
        }
        if (client.e(new M1.n(client, queryType, taskCallback, 2), 30000L, new s4.d_2(4, client, taskCallback), client.b()) == null) {
            M1.d_2 result = client.d();
            client.f(s_2.a(25, 9, result));
            taskCallback.b(result, emptyList);
        }
    }

    /**
     * The listener is added before the replay, so it also gets later updates. Anything already
     * loaded is sent to it at once. The same listener added twice is registered and called twice.
     */
    public final void addListener(BillingResultHandler listener) {
        this.listeners.add(listener);
        if (this.connectionState == ProductLoadState.LOADED) {
            listener.onPurchasesLoaded(this.purchaseList);
        }
        if (this.productDetailsState == LoadState.LOADED) {
            listener.onProductDetailsLoaded(this.productDetailsList);
        }
    }

    /**
     * Only the first detail whose id is "premium_user_annual" is bought. When it is missing, every
     * listener gets onProductUnavailable and nothing else happens.
     */
    public final void launchBillingFlow(Activity activity) {
        fa.i.f(activity, "activity");
        // Only the annual premium product is offered here
        BillingProduct billingProductItem = null;
        Iterator<BillingProduct> productIterator = this.productDetailsList.iterator();
        while (productIterator.hasNext()) {
            BillingProduct candidate = productIterator.next();
            String productId = candidate.details.c;
            fa.i.e(productId, "getProductId(...)");
            if (productId.equals("premium_user_annual")) {
                billingProductItem = candidate;
                break;
            }
        }
        if (billingProductItem == null) {
            for (BillingResultHandler listener : this.listeners) {
                listener.onProductUnavailable();
            }
            return;
        }
        B_2 b_2 = new B_2(5, false);
        M1.l_2 productDetails = billingProductItem.details;
        b_2.b = productDetails;
        // The one-time offer token is used when present. For subscriptions it is replaced below by
        // the token of the first subscription offer.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String oneTimeOfferToken = productDetails.a().b;
            if (oneTimeOfferToken != null) {
                b_2.c = oneTimeOfferToken;
            }
        }
        String productType = billingProductItem.details.d;
        fa.i.e(productType, "getProductType(...)");
        if (productType.equals("subs")) {
            ArrayList offers = billingProductItem.details.h;
            M1.k_2 firstOffer = offers != null ? (M1.k_2) T9.j_2.A(offers) : null;
            String billingToken = firstOffer != null ? firstOffer.a : null;
            // A subscription with no offers, or with a null token on its first offer, counts as
            // unavailable. A token that is present but empty throws instead.
            if (billingToken == null) {
                for (BillingResultHandler listener : this.listeners) {
                    listener.onProductUnavailable();
                }
                return;
            } else {
                if (TextUtils.isEmpty(billingToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                b_2.c = billingToken;
            }
        }
        M1.b_2 client = this.billingClient;
        if (client == null) {
            fa.i.l("billingClient");
            throw null;
        }
        zzaa.zzc((M1.l_2) b_2.b, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((M1.l_2) b_2.b).h != null) {
            zzaa.zzc((String) b_2.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list always holds exactly this one entry, so the same-type and same-package checks
        // below each see a single product.
        ArrayList paramsList = new ArrayList(t4.b_2.l(new M1.c_2(b_2)));
        boolean paramsEmpty = paramsList.isEmpty();
        if (paramsEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        M1.c_2 firstParams = (M1.c_2) paramsList.get(0);
        for (int i = 0; i < paramsList.size(); i++) {
            M1.c_2 params = (M1.c_2) paramsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                String productType2 = params.a.d;
                M1.l_2 details = firstParams.a;
                if (!productType2.equals(details.d) && !productType2.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        Iterator paramsIterator = paramsList.iterator();
        while (paramsIterator.hasNext()) {
            M1.c_2 params = (M1.c_2) paramsIterator.next();
            M1.l_2 details2 = params.a;
            if (!firstParams.a.d.equals("play_pass_subs") && !details2.d.equals("play_pass_subs") && !packageName.equals(details2.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        I4.o_2 flowParams = new I4.o_2();
        flowParams.a = !paramsEmpty && !((M1.c_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
        // No old purchase or external transaction data is supplied
        int oldPurchaseInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (oldPurchaseInfo != 0 && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        flowParams.b = new A5.a_2(7);
        flowParams.d = new ArrayList();
        flowParams.c = zzai.zzj(paramsList);
        // When either value is null, the flow only reaches the last line, which logs code 12. No
        // result is passed to client.c.
        if (client.d != null && client.d.d != null) {
            if (!client.a()) {
                M1.d_2 result = u_2.j;
                client.f(s_2.a(2, 2, result));
                client.c(result);
                return;
            }
            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll((ArrayList) flowParams.d);
            List optionalExternalOfferParams = (zzai) flowParams.c;
            if (zzan.zza(skuDetailsList, null) != null) {
                throw new ClassCastException();
            }
            M1.c_2 firstProductParams = (M1.c_2) zzan.zza(optionalExternalOfferParams, null);
            M1.l_2 details3 = firstProductParams.a;
            String firstProductId = details3.c;
            String firstProductType = details3.d;
            // Subscriptions need client.i; otherwise the flow ends with code 9.
            if (firstProductType.equals("subs") && !client.i) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                M1.d_2 result = u_2.l;
                client.f(s_2.a(9, 2, result));
                client.c(result);
                return;
            }
            ((A5.a_2) flowParams.b).getClass();
            if (!flowParams.a || client.k) {
                // Each unsupported feature ends the flow with its own code and reports the result
                // through client.c. Code 19 is for several items, 20 for purchases with
                // ProductDetails.
                if (skuDetailsList.size() > 1 && !client.o) {
                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                    M1.d_2 result = u_2.m;
                    client.f(s_2.a(19, 2, result));
                    client.c(result);
                    return;
                }
                if (!optionalExternalOfferParams.isEmpty() && !client.p) {
                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    M1.d_2 result = u_2.o;
                    client.f(s_2.a(20, 2, result));
                    client.c(result);
                    return;
                }
                Future futureE;
                int failureCode;
                if (client.k) {
                    boolean enablePendingPurchases = client.l;
                    client.t.getClass();
                    client.t.getClass();
                    boolean enableAlternativeBilling = client.u;
                    String libraryVersion = client.b;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    ((A5.a_2) flowParams.b).getClass();
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("obfuscatedProfileId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    ((A5.a_2) flowParams.b).getClass();
                    if (!TextUtils.isEmpty(null)) {
                        ((A5.a_2) flowParams.b).getClass();
                        bundle.putString("oldSkuPurchaseToken", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    ((A5.a_2) flowParams.b).getClass();
                    if (!TextUtils.isEmpty(null)) {
                        ((A5.a_2) flowParams.b).getClass();
                        bundle.putString("originalExternalTransactionId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (enablePendingPurchases) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (enableAlternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        Iterator skuIterator = skuDetailsList.iterator();
                        if (skuIterator.hasNext()) {
                            throw org.bouncycastle.asn1.cms.a_2.b(skuIterator);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                            int size = skuDetailsList.size();
                            if (1 < size) {
                                skuDetailsList.get(1).getClass();
                                throw new ClassCastException();
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        ArrayList<String> additionalSkus = new ArrayList<>(optionalExternalOfferParams.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(optionalExternalOfferParams.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        // Only entries after the first are added to additionalSkus, so a single
                        // product leaves both additional lists empty and they are not put in the
                        // bundle.
                        for (int i3 = 0; i3 < optionalExternalOfferParams.size(); i3++) {
                            M1.c_2 productParams = (M1.c_2) optionalExternalOfferParams.get(i3);
                            M1.l_2 details = productParams.a;
                            if (!details.f.isEmpty()) {
                                skuDetailsTokens.add(details.f);
                            }
                            offerIdTokens.add(productParams.b);
                            if (!TextUtils.isEmpty(details.g)) {
                                serializedDocIds.add(details.g);
                            }
                            if (i3 > 0) {
                                additionalSkus.add(((M1.c_2) optionalExternalOfferParams.get(i3)).a.c);
                                additionalSkuTypes.add(((M1.c_2) optionalExternalOfferParams.get(i3)).a.d);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // Sending offer id tokens needs client.m; otherwise the flow ends with code 21
                    // before any request is made.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                        M1.d_2 result = u_2.n;
                        client.f(s_2.a(21, 2, result));
                        client.c(result);
                        return;
                    }
                    boolean hasPackageName;
                    if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                        bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A PROXY_PACKAGE extra on the activity's intent is passed on with its version
                    // name. An uninstalled package sends "package not found" instead of failing
                    // the flow.
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        zzb.zzk("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        try {
                            bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException unused) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The first matching rule picks the request type: 17 when client.p is set and
                    // product params exist, 15 when client.n is set and a package name was sent, 9
                    // when client.l is set, else 6. Here the product params always hold one entry,
                    // so client.p alone gives 17.
                    int requestType = client.p && !optionalExternalOfferParams.isEmpty() ? 17 : client.n && hasPackageName ? 15 : client.l ? 9 : 6;
                    futureE = client.e(new M1.o_2(client, requestType, firstProductId, firstProductType, flowParams, bundle), 5000L, null, client.c);
                    failureCode = 78;
                } else {
                    futureE = client.e(new M1.n(client, firstProductId, firstProductType, 3), 5000L, null, client.c);
                    failureCode = 80;
                }
                try {
                    if (futureE == null) {
                        M1.d_2 result = u_2.j;
                        client.f(s_2.a(25, 2, result));
                        client.c(result);
                        return;
                    }
                    Bundle response = (Bundle) futureE.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = zzb.zzb(response, "BillingClient");
                    String debugMessage = zzb.zzg(response, "BillingClient");
                    if (responseCode != 0) {
                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: ".concat(String.valueOf(responseCode)));
                        M1.d_2 result = u_2.a(responseCode, debugMessage);
                        // A response bundle that came back with an error is logged as 23. A null
                        // bundle keeps the path's own code: 78 when extra params were sent, 80
                        // otherwise.
                        client.f(s_2.a(response != null ? 23 : failureCode, 2, result));
                        client.c(result);
                        return;
                    }
                    // The PendingIntent from the response is passed to ProxyBillingActivity as
                    // BUY_INTENT, and that activity is started from the caller's activity.
                    Intent buyIntent = new Intent(activity, (Class<?>) ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(buyIntent);
                    return;
                } catch (TimeoutException | CancellationException e) {
                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    M1.d_2 result = u_2.k;
                    client.f(s_2.a(4, 2, result));
                    client.c(result);
                    return;
                } catch (Exception e2) {
                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                    M1.d_2 result = u_2.j;
                    client.f(s_2.a(5, 2, result));
                    client.c(result);
                    return;
                }
            }
            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
            M1.d_2 result = u_2.f;
            client.f(s_2.a(18, 2, result));
            client.c(result);
            return;
        }
        client.f(s_2.a(12, 2, u_2.q));
    }

    /**
     * Consumes at most once per call. The first consumable id found among the purchase's products
     * starts ConsumePurchaseCoroutine and returns. A purchase with no consumable product is left
     * alone.
     */
    public final void consumePurchase(Purchase purchase) {
        Iterator consumableIterator = this.consumables.iterator();
        while (consumableIterator.hasNext()) {
            String consumableId = (String) consumableIterator.next();
            Iterator purchasedIterator = purchase.a().iterator();
            Object matchedProduct;
            while (true) {
                if (purchasedIterator.hasNext()) {
                    Object next = purchasedIterator.next();
                    if (fa.i.a((String) next, consumableId)) {
                        matchedProduct = next;
                        break;
                    }
                } else {
                    matchedProduct = null;
                    break;
                }
            }
            if (matchedProduct != null) {
                C_2.l(C_2.a(K_2.b), null, new ConsumePurchaseCoroutine(purchase, this, null), 3);
                return;
            }
        }
    }
}
