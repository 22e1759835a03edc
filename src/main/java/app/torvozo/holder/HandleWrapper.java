package app.torvozo.holder;

import document.DocumentHandle;

/**
 * Wraps one DocumentHandle; the final field fixes it at construction.
 */
public final class HandleWrapper {

    public final DocumentHandle delegate;

    public HandleWrapper(DocumentHandle delegate) {
        this.delegate = delegate;
    }

}
