package app.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler of the header cards (search screen 3, detail screen 2): it takes the click so
 * that a tap on the card does not reach the views below it.
 */
public final class ResultCallback implements Function1 {
    public final int kind;

    public ResultCallback(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        return Unit.INSTANCE;
    }
}
