package app.billing2;

/** Told the outcome of an acknowledge call (see BillingResultCoroutine). */
public interface BillingListener {
}
