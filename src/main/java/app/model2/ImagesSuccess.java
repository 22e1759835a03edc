/*
 * UI state holding a loaded list of images. Equality compares the held lists with a null-tolerant
 * check, and the hash code comes from the list, so two states built from equal lists are equal and
 * hash alike.
 */
package app.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesSuccess extends UiState {

    public final Object images;

    public ImagesSuccess(List list) {
        this.images = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagesSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(this.images, ((ImagesSuccess) obj).images);
    }

    @Override
    public final int hashCode() {
        return this.images.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(images=" + this.images + ")";
    }
}
