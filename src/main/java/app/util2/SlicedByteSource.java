package app.util2;

/**
 * A read-only view of source.data that starts at offset.
 */
public final class SlicedByteSource implements ReindexStep {

    public final AdViewHolder source;

    public final long offset;

    public final long remaining;

    public SlicedByteSource(AdViewHolder source, long offset) {

        this.source = source;
        this.offset = offset;
        // If offset is past the end of the data, remaining is negative and every read returns -1.
        this.remaining = ((byte[]) source.data).length - offset;

    }

    @Override
    public final long length() {

        return remaining;

    }

    @Override
    public final int read(long position, byte[] b, int offset, int length) {

        if (position >= remaining)

            return -1;

        // Clamps the request so reads stop at the end of the data.
        long n = Math.min(length, remaining - position);

        return source.read(this.offset + position, b, offset, (int) n);

    }

    @Override
    public final int readByte(long position) {

        if (position >= remaining)

            return -1;

        return source.readByte(offset + position);

    }

    @Override
    public final void close() {

        // Drops the data held by the shared source, so any other view over the same source loses
        // it too.
        source.data = null;

    }

}
