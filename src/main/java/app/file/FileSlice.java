package app.file;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A row of the recent table: the document's path, when it was last opened and the page read.
 */
public final class FileSlice {

    @NotNull
    public final String path;
    public final long time;

    public final int pageRead;

    public FileSlice(@NotNull String path, long offset, int flags) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.time = offset;
        this.pageRead = flags;
    }

    /** A recent row for path, opened now at time 0 with no page read; used to delete by path. */
    public FileSlice(@NotNull String path) {
        this(path, 0L, 0);
    }

    /** A recent row for path opened at time, no page read yet. */
    public FileSlice(@NotNull String path, long time) {
        this(path, time, 0);
    }

    // bit 2 of defaultsMask selects the default offset
    public FileSlice(int defaultsMask, int unused, String path, long offset) {
        // Mask value 2 replaces the given offset with 0. The second argument is ignored, and flags
        // is always 0 here.
        this(path, (defaultsMask & 2) != 0 ? 0L : offset, 0);
    }
}
