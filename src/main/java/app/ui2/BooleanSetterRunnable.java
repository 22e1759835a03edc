package app.ui2;

/**
 * Passes true (action 0) or false (any other action) to {@link BaseActivity2#setNetworkAvailable} (the network state).
 */
public final class BooleanSetterRunnable implements Runnable {
    public final int action;
    public final BaseActivity2 owner;

    public BooleanSetterRunnable(BaseActivity2 baseActivity2, int action) {
        this.action = action;
        this.owner = baseActivity2;
    }

    @Override
    public final void run() {
        // Only action 0 gives true. Every other value, negative ones included, gives false.
        switch (this.action) {
            case 0:
                this.owner.setNetworkAvailable(true);
                break;
            default:
                this.owner.setNetworkAvailable(false);
                break;
        }
    }
}
