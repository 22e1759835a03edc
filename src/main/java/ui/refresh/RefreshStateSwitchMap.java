package ui.refresh;

import R6.b_2;

// Ordinal lookup table for switches over the refresh state.
public abstract class RefreshStateSwitchMap {
    /**
     * Maps each b_2 ordinal to a fixed case number (None→1 … Loading→7), so switches do not depend
     * on declaration order.
     */
    public static final int[] $SwitchMap$R6$b_2 = new int[b_2.values().length];

    static {
        // NoSuchFieldError is caught so a constant absent at run time leaves its slot at 0, which
        // matches no case.
        try {
            $SwitchMap$R6$b_2[b_2.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.Refreshing.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.RefreshReleased.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.ReleaseToRefresh.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.ReleaseToTwoLevel.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$R6$b_2[b_2.Loading.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
