package app.file;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A row of the favorite table: the document's path and the time it was made a favorite.
 */
public final class FileRef {

    @NotNull
    public final String path;
    public final long time;

    public FileRef(@NotNull String path) {
        // A FileRef made from a path alone reports size 0.
        this(path, 0);
    }

    public FileRef(@NotNull String path, long size) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.time = size;
    }

}
