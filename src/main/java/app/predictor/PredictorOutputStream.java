package app.predictor;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Filters data using a predictor.
 */
public final class PredictorOutputStream extends FilterOutputStream
{
	/*
	 * decoder parameters
	 */
	public int predictor;
	public final int colors, bitsPerComponent, columns;

	public final int bytesPerRow;
	public byte[] rowBuffer;
	public int bufferPos = 0;
	public byte[] previousRow;

	/*
	 * PNG
	 */
	public final boolean predict;
	public boolean firstByteRead = false;


	/**
	 * Creates a new filter output stream.
	 */
	public PredictorOutputStream(OutputStream out, int predictor, int colors, int bitsPerComponent, int columns)
	{
		super(out);
		this.predictor = predictor;
		this.colors = colors;
		this.bitsPerComponent = bitsPerComponent;
		this.columns = columns;

		// Values 10 and above select per-row filtering: every row is preceded by one filter type
		// byte, and predictor is replaced by that byte plus 10.
		predict = predictor >= 10;

		// Rows round up to whole bytes, e.g. 3 colors, 8 bits, 10 columns gives 30 bytes; 1 color,
		// 1 bit, 10 columns gives 2.
		bytesPerRow = (colors * bitsPerComponent * columns + 7) / 8;
		rowBuffer = new byte[bytesPerRow];
		// The row above the first row is all zero, so Up, Average and Paeth add nothing from above
		// on the first row.
		previousRow = new byte[bytesPerRow];
	}

	/**
	 * Writes <code>b.length</code> bytes from the specified byte array
	 * to this output stream. 
	 *
	 * <p>The <code>write</code> method of
	 * <code>FilterOutputStream</code> calls its <code>write</code> method
	 * of three arguments with the arguments <code>b</code>,
	 * <code>0</code>, and <code>b.length</code>.
	 *
	 * @param      b   the data.
	 * @exception  IOException  if an I/O error occurs.
	 * @see        FilterOutputStream#write(byte[], int, int)
	 */
	@Override
	public final void write(byte[] b) throws IOException
	{
		write(b, 0, b.length);
	}

	/**
	 * Writes <code>len</code> bytes from the specified byte array 
	 * starting at offset <code>off</code> to this output stream.
	 *
	 * @param      b     the data.
	 * @param      off   the start offset in the data.
	 * @param      len   the number of bytes to write.
	 * @throws     IOException  if an I/O error occurs.
	 */
	@Override
	public final void write(byte[] b, int off, int len) throws IOException
	{
		int end = off + len;
		while (off < end)
		{
			// The type byte is taken only at the start of a row and is not stored in rowBuffer;
			// firstByteRead stops a second byte from being read as a type byte.
			if (predict && bufferPos == 0 && !firstByteRead)
			{
				/*
				PNG prediction:
				The filter type byte shall be encoded in the first byte of the retrieved row.
				A filter type byte value shall be interpreted as follows:
					0 — None
					1 — Sub
					2 — Up
					3 — Average
					4 — Paeth
				 */
				this.predictor = b[off] + 10;
				firstByteRead = true;
				off++;
			} else
			{
				// Copies no further than the row end, so one write may fill part of a row or span
				// several rows.
				int bytesToRead = Math.min(bytesPerRow - bufferPos, end - off);
				System.arraycopy(b, off, rowBuffer, bufferPos, bytesToRead);
				off += bytesToRead;
				bufferPos += bytesToRead;

				// A partial row waits for more data or for flush.
				if (bufferPos == rowBuffer.length)
				{
					applyFilter();
				}
			}
		}
	}

	@Override
	public final void write(int b)
	{
		throw new UnsupportedOperationException("Not supported");
	}

	@SuppressWarnings("DuplicateExpressions")
	public final void applyFilter() throws IOException
	{
		// predictor 1: rows are written unchanged
		if (predictor != 1)
		{
			byte[] currentRow = rowBuffer;
			// Rounds up to at least one byte, e.g. 1 color, 4 bits gives 1; 3 colors, 16 bits
			// gives 6.
			int bytesPerPixel = (colors * bitsPerComponent + 7) / 8;

			final int length = currentRow.length;

			switch (predictor)
			{
				case 2:
					// TIFF predictor
					if (bitsPerComponent == 8)
					{
						for (int i = bytesPerPixel; i < currentRow.length; i++)
						{
							currentRow[i] = (byte) ((currentRow[i]& 0xFF) + (currentRow[i - bytesPerPixel] & 0xFF));
						}
					} else if (bitsPerComponent == 16)
					{
						// 16-bit components are big-endian pairs; the sum keeps only 16 bits, e.g.
						// 0xFFFF + 0x0001 gives 0x0000.
						for (int i = bytesPerPixel; i < length; i += 2)
						{
							int sub = ((currentRow[i] & 0xFF) << 8) + (currentRow[i + 1] & 0xFF);
							int left = ((currentRow[i - bytesPerPixel] & 0xFF) << 8)
									+ (currentRow[i + 1 - bytesPerPixel] & 0xFF);
							int x = sub + left;
							currentRow[i] = (byte) ((x >> 8) & 0xFF);
							currentRow[i + 1] = (byte) (x & 0xFF);
						}
					} else if (bitsPerComponent == 1 && colors == 1)
					{
						// For 1-bit gray, adding mod 2 toggles each bit against the already
						// decoded bit to its left, working from the top bit down. The first bit of
						// a row has no left neighbour and is added to 0.
						for (int i = 0; i < length; i++)
						{
							for (int j = 7; j >= 0; j--)
							{
								int b0 = (currentRow[i] >> j) & 1;

								int b1;
								if (i == 0 && j == 7)
								{
									b1 = 0;
								} else
								{
									// For bit 7 the left neighbour is the lowest bit of the
									// previous byte.
									b1 = ((j == 7 ? currentRow[i - 1] : currentRow[i] >> (j + 1))) & 0x1;
								}
								if ((b0 + b1) % 2 == 0)
								{
									currentRow[i] &= ~(1 << j);
								} else
								{
									currentRow[i] |= (1 << j);
								}
							}
						}
					} else
					{
						// components packed into bits: add the component one pixel to the left
						int elements = columns * colors;
						// Starts at the second pixel because the first has no left neighbour.
						// Example with 2 bits: p = 5 gives bitPos 10, byte 1, shift 4.
						for (int p = colors; p < elements; p++)
						{
							int bitPos = p * bitsPerComponent;
							int bytePos = bitPos / 8;
							int shift = 8 - bitPos % 8 - bitsPerComponent;
							int leftBitPos = (p - colors) * bitsPerComponent;
							int leftBytePos = leftBitPos / 8;
							int leftShift = 8 - leftBitPos % 8 - bitsPerComponent;
							byte current = currentRow[bytePos];
							int mask = (1 << bitsPerComponent) - 1;
							currentRow[bytePos] = (byte) (((((current >>> shift) & mask)
									+ ((currentRow[leftBytePos] >>> leftShift) & mask)) & mask) << shift
									| (~(mask << shift) & current));
						}
					}
					break;
				case 10:
					// PNG None
					break;
				case 11:
					// PNG Sub
					for (int i = bytesPerPixel; i < length; i++)
					{
						// The compound addition truncates to a byte, so the sum wraps mod 256.
						currentRow[i] += currentRow[i - bytesPerPixel];
					}
					break;
				case 12:
					// PNG Up
					for (int i = 0; i < length; i++)
					{
						// previousRow holds the previous row after decoding.
						currentRow[i] = (byte) ((((currentRow[i] & 0xFF) + (previousRow[i] & 0xFF)) % 256) & 0xFF);
					}
					break;
				case 13:
					// PNG Average
					for (int i = 0; i < length; i++)
					{
						final int current = currentRow[i] & 0xFF;
						// Bytes of the first pixel have no left neighbour and use 0.
						final int prev = (i - bytesPerPixel) >= 0 ? currentRow[i - bytesPerPixel] & 0xFF : 0;
						final int prior = previousRow[i] & 0xFF;

						// The average rounds down, e.g. left 3 and above 4 adds 3.
						currentRow[i] = (byte) (((current + ((prev + prior) / 2)) % 256) & 0xFF);
					}
					break;
				case 14:
					// PNG Paeth
					for (int i = 0; i < length; i++)
					{
						final int current = currentRow[i] & 0xFF;
						final int prev = (i - bytesPerPixel) >= 0 ? currentRow[i - bytesPerPixel] & 0xFF : 0;
						final int prior = previousRow[i] & 0xFF;
						final int priorPrev = (i - bytesPerPixel >= 0) ? previousRow[i - bytesPerPixel] & 0xFF : 0;

						// prev = left, prior = above, priorPrev = upper left
						final int p = prev + prior - priorPrev;
						final int pa = Math.abs(p - prev);
						final int pb = Math.abs(p - prior);
						final int pc = Math.abs(p - priorPrev);

						// Ties prefer left, then above, then upper left; changing this order
						// changes the output.
						if (pa <= pb && pa <= pc)
						{
							currentRow[i] = (byte) ((current + prev) & 0xFF);
						} else if (pb <= pc)
						{
							currentRow[i] = (byte) ((current + prior) & 0xFF);
						} else
						{
							currentRow[i] = (byte) ((current + priorPrev) & 0xFF);
						}
					}
					break;
				// Unknown predictor values, including unexpected filter type bytes, pass the row
				// through unchanged.
				default:
					break;
			}
		}
		out.write(rowBuffer);
		// Swapping buffers makes the decoded row the next previousRow without copying. rowBuffer
		// then holds stale bytes that the next row overwrites.
		byte[] temp = previousRow;
		previousRow = rowBuffer;
		rowBuffer = temp;
		bufferPos = 0;
		// The next row starts with its own filter type byte.
		firstByteRead = false;
	}

	/**
	 * Writes the last incomplete row, padded with zeros, to the output
	 */
	@Override
	public final void flush() throws IOException
	{
		// A flush in mid-row ends that row early: the row is padded, decoded and written, and
		// later bytes start a new row.
		if (bufferPos > 0)
		{
			// fill remaining array with zeros
			Arrays.fill(rowBuffer, bufferPos, bytesPerRow, (byte) 0);
			applyFilter();
		}
		super.flush();
	}
}
