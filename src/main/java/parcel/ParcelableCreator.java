package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.SavedKey;

/**
 * Parcelable creator chosen by kind; 9 rebuilds a SavedKey (key, then timestamp).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Read in the order SavedKey.writeToParcel writes: the key, then the timestamp.
        String key = parcel.readString();
        long timestamp = parcel.readLong();
        return new SavedKey(key, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedKey[size];
    }
}
