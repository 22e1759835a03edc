/*
 * Holds a path, an optional icon number or icon asset name, and a content string, with a getter
 * for each of those four values.
 */
package com.torvozo.data.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentAssets {
    @NotNull
    private String content;
    @Nullable
    private Integer icon;
    @Nullable
    private String iconAssets;
    @Nullable
    private String path;

    @Nullable
    private String secondaryPath;

    // Arguments whose bit is set in mask fall back to their defaults
    public ContentAssets(String path, Integer icon, String iconAssets, String content, int mask) {

        // Bit 2 forces icon to null and bit 4 forces iconAssets to an empty string, while path and
        // content always come from the arguments. With mask 6 both optional values are replaced;
        // with mask 0 both are kept.
        Integer resolvedIcon = (mask & 2) != 0 ? null : icon;
        String resolvedIconAssets = (mask & 4) != 0 ? "" : iconAssets;
        this.path = path;
        this.icon = resolvedIcon;
        this.iconAssets = resolvedIconAssets;
        this.content = content;
        this.secondaryPath = "";
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getIconAssets() {
        return this.iconAssets;
    }

    public final String getPath() {
        return this.path;
    }
}
