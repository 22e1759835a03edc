/*
 * Parcelable pairing a string key with a timestamp. writeToParcel writes the key first and the
 * timestamp second, so the creator must read them back in that same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import parcel.ParcelableCreator;

public final class SavedKey implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<SavedKey> CREATOR = new ParcelableCreator(9);

    public String key;

    public final long timestamp;

    public SavedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeLong(this.timestamp);
    }
}
