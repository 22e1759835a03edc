package app.split;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import org.jetbrains.annotations.NotNull;

public final class ImagePreview implements Parcelable {

	public int imageId;
	public String url;

	public boolean loading;

	public ImagePreview(int imageId, String url, int flags)
	{
		// Flag 1 resets imageId to 0 and flag 2 resets url to "". Previews built this way always
		// start with loading true.
		this((flags & 1) != 0 ? 0 : imageId, (flags & 2) != 0 ? "" : url, true);
	}

	public ImagePreview(int imageId, String url, boolean loading)
	{
		// A null url is rejected here, including one passed through the flags constructor when
		// flag 2 is clear.
		Intrinsics.checkNotNullParameter(url, "url");
		this.imageId = imageId;
		this.url = url;
		this.loading = loading;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) return true;
		if (!(other instanceof ImagePreview)) return false;

		ImagePreview that = (ImagePreview) other;

		if (imageId != that.imageId) return false;
		if (!Intrinsics.areEqual(url, that.url)) return false;
		return loading == that.loading;
	}

	@Override
	public final int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal previews hash alike.
		int result = StringUtils.combineHash(Integer.hashCode(imageId) * 31, 31, url);
		return Boolean.hashCode(loading) + result;
	}

	@NotNull
	@Override
	public final String toString()
	{
		return "ImagePreview(id=" + imageId + ", url=" + url + ", inLoading=" + loading + ")";
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(@NotNull Parcel dest, int flags)
	{
		Intrinsics.checkNotNullParameter(dest, "dest");
		// This write order is the parcel layout: imageId, url, then loading written as 1 or 0.
		dest.writeInt(imageId);
		dest.writeString(url);
		dest.writeInt(loading ? 1 : 0);
	}

	@NotNull
	public static final Creator<ImagePreview> CREATOR = new Creator<ImagePreview>() {
		@Override
		public ImagePreview createFromParcel(android.os.Parcel source) {
			// Read in the order writeToParcel writes: id, url, loading flag.
			return new ImagePreview(source.readInt(), source.readString(), source.readInt() != 0);
		}

		@Override
		public ImagePreview[] newArray(int size) {
			return new ImagePreview[size];
		}
	};
}
