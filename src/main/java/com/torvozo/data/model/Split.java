package com.torvozo.data.model;

import java.util.ArrayList;

/**
 * One way of splitting a PDF, shown as a row of the split list (title and subtitle) and holding
 * what the user entered for it: custom page ranges, pages to remove, or a fixed chunk size.
 */
public final class Split {
    /** The ways of splitting; SplitActionLambda branches on the ordinal, so the order matters. */
    public enum Type {
        CUSTOM_RANGE,
        FIXED_RANGE,
        DELETE_PAGE,
        ALL_PAGE
    }

    private final String title;
    private final String subtitle;
    private final Type type;
    private boolean active;
    private ArrayList customRanges = new ArrayList();
    private ArrayList removeRanges = new ArrayList();
    private String fixedRange = "";

    public Split(String title, String subtitle, Type type) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final Type getType() {
        return type;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final ArrayList getCustomRanges() {
        return customRanges;
    }

    public final void setCustomRanges(ArrayList customRanges) {
        this.customRanges = customRanges;
    }

    public final ArrayList getRemoveRanges() {
        return removeRanges;
    }

    public final void setRemoveRanges(ArrayList removeRanges) {
        this.removeRanges = removeRanges;
    }

    public final String getFixedRange() {
        return fixedRange;
    }

    public final void setFixedRange(String fixedRange) {
        this.fixedRange = fixedRange;
    }
}
