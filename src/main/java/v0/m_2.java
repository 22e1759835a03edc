/*
 * Two-argument callback taking an l_2 message and a possibly null Throwable. For a k_2 message it
 * completes that message's deferred exceptionally, so anything awaiting it resumes with an error.
 * Other messages are ignored.
 */
package v0;

import java.util.concurrent.CancellationException;

public final class m_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Shared instance; arity 2 matches invoke's two parameters.
     */
    public static final m_2 b = new m_2(2);

    @Override
    public final Object invoke(Object message, Object cause) {
        l_2 msg = (l_2) message;
        Throwable error = (Throwable) cause;
        if (msg instanceof k_2) {
            k_2 update = (k_2) msg;
            // A null cause is replaced by a CancellationException, so the deferred always fails
            // with a non-null error.
            Throwable failure = error == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : error;
            update.b.completeExceptionally(failure);
        }
        return kotlin.Unit.INSTANCE;
    }

    public m_2(int arity) {
        super(arity);
    }
}
