/*
 * Pairs a name with a list of Image entries and marks the pair Serializable. Only the list is
 * checked for null.
 */
package com.torvozo.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ImageCollection implements Serializable {

    @NotNull
    private final String name;

    @NotNull
    private final ArrayList<Image> images;

    public ImageCollection(String name, ArrayList images) {
        Intrinsics.checkNotNullParameter(images, "images");
        this.name = name;
        // The caller's list is stored as it is, not copied, so later changes made through either
        // reference show in both places.
        this.images = images;
    }

    public final ArrayList getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        return "ImageCollection(collection='" + this.name + "', images=" + this.images + ")";
    }
}
