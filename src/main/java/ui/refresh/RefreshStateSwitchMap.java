/*
 * Holds one static table, filled when the class initialises, that converts seven refresh states
 * into the case numbers 1 to 7 for switch statements over RefreshState.
 */
package ui.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

// Ordinal lookup table for switches over the refresh state.
public abstract class RefreshStateSwitchMap {
    /**
     * Maps each RefreshState ordinal to a fixed case number (None→1 … Loading→7), so switches do not depend
     * on declaration order.
     */
    public static final int[] $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState = new int[RefreshState.values().length];

    static {
        // Each write sits in its own try, so a constant missing at runtime raises a
        // NoSuchFieldError that is caught. Its slot stays 0 and class initialisation still
        // completes.
        try {
            // Example: if None had ordinal 0, slot 0 would hold 1, and a switch reading the table
            // would take case 1.
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.Refreshing.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.RefreshReleased.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.ReleaseToTwoLevel.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            // Any RefreshState not written here keeps 0, so a switch over it falls to its default
            // branch.
            $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState[RefreshState.Loading.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
