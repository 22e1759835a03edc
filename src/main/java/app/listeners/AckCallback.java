package app.listeners;

import app.billing2.BillingListener;

/** The acknowledge listener of a restored purchase; kind names the caller. */
public final class AckCallback implements BillingListener {
    public final int kind;

    public AckCallback(int kind) {
        this.kind = kind;
    }
}
