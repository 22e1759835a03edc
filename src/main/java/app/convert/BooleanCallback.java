/*
 * Adapts a Kotlin one-argument callback that receives a Boolean. Kind 0 always reports true to the
 * wrapped callback. Any other kind forwards the received value unchanged.
 */
package app.convert;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BooleanCallback implements Function1 {

    public final int kind;
    public final Function1 result;

    public BooleanCallback(Function1 result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws on a null argument, and a non-Boolean argument fails the cast, before
        // either branch runs.
        boolean success = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                Function1 storeCallback = this.result;
                Intrinsics.checkNotNullParameter(storeCallback, "$result");
                //here storeCallback is invoked
                storeCallback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                Function1 doLoadFile = this.result;
                Intrinsics.checkNotNullParameter(doLoadFile, "$result");
                // A false outcome reaches the callback here, unlike kind 0.
                doLoadFile.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
