package app.torvozo.holder;

import com.google.firebase.inject.Provider;

/**
 * Wraps one Provider; the final field fixes it at construction.
 */
public final class HandleWrapper {

    public final Provider delegate;

    public HandleWrapper(Provider delegate) {
        this.delegate = delegate;
    }

}
