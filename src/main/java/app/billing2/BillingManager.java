/*
 * Wraps a Play Billing client built for three caller-supplied lists of product ids (subscriptions,
 * non-consumables, consumables) and passes load results to registered PurchaseListeners. The
 * constructor builds the client with a purchases-updated dispatcher and starts its connection. The
 * connection setup result goes to a separate listener object. queryProductDetails and
 * queryPurchases are static helpers that take the manager and client explicitly and answer
 * asynchronously through callbacks. addListener replays purchases and product details that are
 * already marked loaded. launchBillingFlow buys one fixed product or falls back to the listeners'
 * purchase screen. consumePurchase hands a purchase that contains a consumable id to a coroutine
 * on the IO dispatcher.
 */
package app.billing2;

import app.ui.listener.CallbackDispatcher;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.ads.PangleAdInteractionListener;
import app.convert.TaskCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BillingManager {
    /**
     * Set just before the client is built, so a freshly constructed instance never takes the
     * constructor's early return.
     */
    public boolean initialized;

    /**
     * Read only by addListener, which replays purchaseList when this equals LOADED.
     */
    public ProductLoadState connectionState;

    /**
     * Gates the replay of productDetailsList in addListener the same way.
     */
    public LoadState productDetailsState;
    /**
     * Assigned in the constructor; launchBillingFlow throws an uninitialized-property exception if
     * it is still null.
     */
    public BillingClient billingClient;

    /**
     * Searched by launchBillingFlow for the annual premium product and handed as a whole to
     * listeners.
     */
    public ArrayList<ProductInfo> productDetailsList;

    public final Context context;

    public ArrayList purchaseList;

    /**
     * An ArrayList, so adding the same listener twice stores it twice and it is called twice.
     */
    public final ArrayList<PurchaseListener> listeners;

    public final ArrayList<String> subscriptions;

    public final ArrayList<String> nonConsumables;

    /**
     * The only id list consumePurchase checks; ids in subscriptions or nonConsumables are never
     * consumed by it.
     */
    public final ArrayList<String> consumables;

    /**
     * The three id lists are null-checked, but context is not.
     */
    public BillingManager(Context context, ArrayList<String> subscriptions, ArrayList<String> inAppNonConsumes, ArrayList<String> inAppsConsume) {
        Intrinsics.checkNotNullParameter(subscriptions, "subs");
        Intrinsics.checkNotNullParameter(inAppNonConsumes, "inAppNonConsumes");
        Intrinsics.checkNotNullParameter(inAppsConsume, "inAppsConsume");
        this.context = context;
        this.subscriptions = subscriptions;
        this.nonConsumables = inAppNonConsumes;
        this.consumables = inAppsConsume;
        this.productDetailsList = new ArrayList<>();
        this.purchaseList = new ArrayList<>();
        this.listeners = new ArrayList<>();
        // This dispatcher becomes the client's purchases-updated listener through setListener
        // below.
        CallbackDispatcher product = new CallbackDispatcher(this, 8);
        PangleAdInteractionListener serviceConnection = new PangleAdInteractionListener(this);
        // Both states start as LOADING, so addListener replays nothing while they stay that way.
        this.connectionState = ProductLoadState.LOADING;
        this.productDetailsState = LoadState.LOADING;
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // The builder is given the purchases listener and has pending purchases enabled before
        // build.
        BillingClient build = BillingClient.newBuilder(context).setListener(product).enablePendingPurchases().build();
        this.billingClient = build;
        // The client checks an existing or pending connection itself and reports the setup result
        // to serviceConnection.
        build.startConnection(serviceConnection);
    }

    /**
     * An empty id list answers at once with an empty list and never touches the client. Otherwise
     * each id becomes one Product entry of productType. For example, ids ["a","b"] with "inapp"
     * give two entries sent in a single query.
     */
    public static final void queryProductDetails(BillingManager billingManager, BillingClient client, String productType, ArrayList productIds, ProductDetailsCallback callback) {
        // Dereferences the manager, so a null manager fails here with a NullPointerException.
        billingManager.getClass();
        if (productIds.isEmpty()) {
            callback.onResult(CollectionsKt.emptyList());
            return;
        }
        ArrayList products = new ArrayList();
        Iterator idIterator = productIds.iterator();
        while (idIterator.hasNext()) {
            String productId = (String) idIterator.next();
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType(productType);
            // The check runs per id, so a "first_party" type throws on the first id, before any
            // query is sent.
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            products.add(productBuilder.build());
        }
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Every entry uses the same productType, so this set holds at most one value, and none for
        // "play_pass_subs".
        HashSet productTypes = new HashSet();
        Iterator productIterator = products.iterator();
        while (productIterator.hasNext()) {
            productIterator.next();
            if (!"play_pass_subs".equals(productType)) {
                productTypes.add(productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.setProductList(products);
        QueryProductDetailsParams queryParams = paramsBuilder.build();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(callback, 9);
        // The client answers through callbackDispatcher, with an error result and an empty list
        // when it is not ready or cannot run the query.
        client.queryProductDetailsAsync(queryParams, callbackDispatcher);
    }

    /**
     * The client answers through taskCallback; a failure (client not ready, query not run) comes
     * with an error result and an empty list.
     */
    public static final void queryPurchases(BillingManager billingManager, BillingClient client, String productType, PurchasesCallback callback) {
        // Fails fast with a NullPointerException when the manager is null.
        billingManager.getClass();
        QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
        paramsBuilder.setProductType(productType);
        QueryPurchasesParams queryParams = paramsBuilder.build();
        // The callback wrapper also receives the manager and client.
        TaskCallback taskCallback = new TaskCallback(billingManager, client, callback, 9);
        client.queryPurchasesAsync(queryParams, taskCallback);
    }

    /**
     * The listener is added before the replay. A listener added after loading therefore gets the
     * current purchases and details immediately, in that order.
     */
    public final void addListener(PurchaseListener listener) {
        this.listeners.add(listener);
        if (this.connectionState == ProductLoadState.LOADED) {
            listener.onPurchases(this.purchaseList);
        }
        if (this.productDetailsState == LoadState.LOADED) {
            listener.onProductDetails(this.productDetailsList);
        }
    }

    /**
     * Takes the first product-details entry whose id matches. If there is none, for example
     * because the details list is still empty, every listener gets launchPurchaseScreen and no
     * billing flow starts.
     */
    public final void launchBillingFlow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the annual premium product is offered here
        ProductInfo billingProductItem = null;
        Iterator<ProductInfo> productIterator = this.productDetailsList.iterator();
        while (productIterator.hasNext()) {
            ProductInfo candidate = productIterator.next();
            String productId = candidate.productDetails.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
            if (productId.equals("premium_user_annual")) {
                billingProductItem = candidate;
                break;
            }
        }
        if (billingProductItem == null) {
            for (PurchaseListener listener : this.listeners) {
                listener.launchPurchaseScreen();
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder b_2 = BillingFlowParams.ProductDetailsParams.newBuilder();
        ProductDetails productDetails = billingProductItem.productDetails;
        b_2.setProductDetails(productDetails);
        // The one-time offer comes with the product details. For subscriptions the token of the
        // first subscription offer is set below.
        String productType = billingProductItem.productDetails.getProductType();
        Intrinsics.checkNotNullExpressionValue(productType, "getProductType(...)");
        // A subscription needs an offer token. A missing offer list, no first offer or a null
        // token all take the same listener fallback. An empty token throws instead.
        if (productType.equals("subs")) {
            List offers = billingProductItem.productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails firstOffer = offers != null ? (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers) : null;
            String billingToken = firstOffer != null ? firstOffer.getOfferToken() : null;
            if (billingToken == null) {
                for (PurchaseListener listener : this.listeners) {
                    listener.launchPurchaseScreen();
                }
                return;
            } else {
                if (TextUtils.isEmpty(billingToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                b_2.setOfferToken(billingToken);
            }
        }
        // The builder and parameter checks above run before this check, so a missing client
        // surfaces only after they pass.
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // The list always holds exactly this one entry.
        ArrayList paramsList = new ArrayList(CollectionsKt.listOf(b_2.build()));
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
        // The client starts the store's purchase screen; the outcome arrives through the purchases
        // listener given to the client.
        client.launchBillingFlow(activity, flowParams);
    }

    /**
     * Walks consumables in order and searches the purchase's product ids for each one. The first
     * match launches a single consume coroutine and returns, so a purchase holding two consumable
     * ids is handed off once. A purchase with no consumable id is ignored.
     */
    public final void consumePurchase(Purchase purchase) {
        Iterator consumableIterator = this.consumables.iterator();
        while (consumableIterator.hasNext()) {
            String consumableId = (String) consumableIterator.next();
            Iterator purchasedIterator = purchase.getProducts().iterator();
            Object matchedProduct;
            while (true) {
                if (purchasedIterator.hasNext()) {
                    Object next = purchasedIterator.next();
                    if (Intrinsics.areEqual((String) next, consumableId)) {
                        matchedProduct = next;
                        break;
                    }
                } else {
                    matchedProduct = null;
                    break;
                }
            }
            if (matchedProduct != null) {
                // A new IO scope is created per call, so the coroutine is not tied to any
                // lifecycle and this method returns before it runs.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumePurchaseCoroutine(purchase, this, null));
                return;
            }
        }
    }
}
