package app.util2;

import com.itextpdf.text.io.RandomAccessSource;

import java.io.IOException;

/**
 * A read-only view of source that starts at offset.
 */
public final class SlicedByteSource implements RandomAccessSource {

    public final RandomAccessSource source;

    public final long offset;

    public final long remaining;

    public SlicedByteSource(RandomAccessSource source, long offset) {

        this.source = source;
        this.offset = offset;
        // If offset is past the end of the data, remaining is negative and every read returns -1.
        this.remaining = source.length() - offset;

    }

    @Override
    public final long length() {

        return remaining;

    }

    @Override
    public final int get(long position, byte[] b, int offset, int length) throws IOException {

        if (position >= remaining)

            return -1;

        // Clamps the request so reads stop at the end of the data.
        long n = Math.min(length, remaining - position);

        return source.get(this.offset + position, b, offset, (int) n);

    }

    @Override
    public final int get(long position) throws IOException {

        if (position >= remaining)

            return -1;

        return source.get(offset + position);

    }

    @Override
    public final void close() throws IOException {

        // Closes the shared source, so any other view over the same source loses its data too.
        source.close();

    }

}
