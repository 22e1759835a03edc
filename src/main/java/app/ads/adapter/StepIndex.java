package app.ads.adapter;

import org.jetbrains.annotations.NotNull;

import app.support.AppContext;

import kotlin.enums.EnumEntries;

public enum StepIndex {
    FIRST(0),
    TWO(1);

    /**
     * This is built once from values(), so getEntries() lists FIRST, then TWO, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = AppContext.enumEntries(values());

    StepIndex(int i) {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
