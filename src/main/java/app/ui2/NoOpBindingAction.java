package app.ui2;

import S9.m_2;

import ea.q_2;

/**
 * Default no-op item callback of {@link BaseBindingAdapter}.
 */
public final class NoOpBindingAction implements q_2 {
    public final int kind;

    public NoOpBindingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object item, Object binding, Object position) {
        // Every kind returns the same unit value, and all arguments are ignored.
        switch (kind) {
            case 0:
                return m_2.a;
            default:
                return m_2.a;
        }
    }
}
