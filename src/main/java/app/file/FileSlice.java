package app.file;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileSlice {

    @NotNull
    public final String path;
    public final long offset;

    public final int flags;

    public FileSlice(@NotNull String path, long offset, int flags) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.offset = offset;
        this.flags = flags;
    }

    // bit 2 of defaultsMask selects the default offset
    public FileSlice(int defaultsMask, int unused, String path, long offset) {
        // Mask value 2 replaces the given offset with 0. The second argument is ignored, and flags
        // is always 0 here.
        this(path, (defaultsMask & 2) != 0 ? 0L : offset, 0);
    }
}
