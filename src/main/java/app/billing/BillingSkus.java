package app.billing;

import T9.j_2;
import T9.k_2;

import java.util.ArrayList;

/**
 * Runs after the field initializers above, so all three lists exist here.
 */
public abstract class BillingSkus {

    public static final ArrayList premiumSkus = k_2.s(new String[]{"premium_discount_25", "premium_user_monthly", "premium_user_annual"});
    public static final ArrayList promoSkus = new ArrayList();
    public static final ArrayList allSkus = new ArrayList();

    static {
        j_2.H(j_2.H(premiumSkus, promoSkus), allSkus);
    }
}
