/*
 * Item callback that ignores its item, binding and position and returns Unit for every kind.
 * BaseBindingAdapter installs kind 0 as its default click listener.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Default no-op item callback of {@link BaseBindingAdapter}.
 */
public final class NoOpBindingAction implements Function3 {
    public final int kind;

    public NoOpBindingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
