/*
 * Holds billing product identifiers: a list of three premium SKU strings, plus promo and combined
 * lists that start out empty and are shared statically.
 */
package app.billing;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class BillingSkus {

    public static final ArrayList PREMIUM_SKUS = CollectionsKt.arrayListOf(new String[]{"premium_discount_25", "premium_user_monthly", "premium_user_annual"});
    public static final ArrayList PROMO_SKUS = new ArrayList();
    public static final ArrayList ALL_SKUS = new ArrayList();

    static {
        CollectionsKt.plus(CollectionsKt.plus(PREMIUM_SKUS, PROMO_SKUS), ALL_SKUS);
    }
}
