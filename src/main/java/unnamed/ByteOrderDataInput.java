/*
 * Reads primitive values from a wrapped stream through a DataInputStream, decoding multi-byte
 * integers in the order held in mByteOrder. That order starts big endian and, being a public
 * field, can be changed between reads. Each read method adds a byte count to mPosition around its
 * delegated call, so callers can use mPosition as the offset reached so far. readFloat and
 * readDouble go through readInt and readLong, so they follow the same byte order. Skipping goes
 * through skipFully; skipBytes, mark, reset and readLine are not supported.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Wraps an {@link InputStream} to provide a way of reading multi-bytes values with the
 * use of a byte order.
 */
public class ByteOrderDataInput extends InputStream implements DataInput {
    /**
     * All reads go through this stream; it is created once in the constructor and never replaced.
     */
    public final DataInputStream mInput;
    /**
     * Total length of the input when known: the array length for the byte-array constructor, the
     * copied size when wrapping another ByteOrderDataInput, otherwise -1.
     */
    public int mSize;
    /**
     * Count of bytes consumed through this wrapper, starting at 0; the read and skip methods
     * advance it, but reads made directly on the wrapped stream do not.
     */
    public int mPosition;
    public ByteOrder mByteOrder;
    /**
     * Scratch buffer for skipFully, allocated at 8192 bytes the first time skip() makes no
     * progress and reused after that.
     */
    public byte[] mSkipBuffer;

    public ByteOrderDataInput(final byte[] bytes) {
        this(new ByteArrayInputStream(bytes), 0);
        // Set after the delegated constructor, which leaves -1 here because a ByteArrayInputStream
        // is not a ByteOrderDataInput.
        mSize = bytes.length;
    }

    public ByteOrderDataInput(final InputStream in) {
        this(in, 0);
    }

    // The second argument is not used; the byte order always starts as big endian.
    public ByteOrderDataInput(final InputStream in, final int ignored) {
        mInput = new DataInputStream(in);
        mInput.mark(0);
        mPosition = 0;
        mByteOrder = ByteOrder.BIG_ENDIAN;
        // Wrapping another instance inherits its known size; its position and byte order are not
        // copied.
        if (in instanceof ByteOrderDataInput) {
            final ByteOrderDataInput in2 = (ByteOrderDataInput) in;
            mSize = in2.mSize;
        } else {
            mSize = -1;
        }
    }

    @Override
    public final int available() throws IOException {
        return mInput.available();
    }

    @Override
    public final int read() throws IOException {
        ++mPosition;
        return mInput.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++mPosition;
        return mInput.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++mPosition;
        // Reads through read() so the -1 end-of-stream value can be checked before narrowing,
        // since the cast to byte would make -1 and 255 look the same.
        final int b = mInput.read();
        if (b < 0) {
            throw new EOFException();
        }
        return (byte) b;
    }

    @Override
    public final char readChar() throws IOException {
        mPosition += 2;
        return mInput.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Uses readLong, so the eight bytes follow mByteOrder and mPosition grows by 8.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(final byte[] buffer) throws IOException {
        mPosition += buffer.length;
        mInput.readFully(buffer);
    }

    @Override
    public final void readFully(final byte[] buffer, final int offset, final int length)
            throws IOException {
        mPosition += length;
        mInput.readFully(buffer, offset, length);
    }

    @Override
    public final int readInt() throws IOException {
        mPosition += 4;
        final int ch1 = mInput.read();
        final int ch2 = mInput.read();
        final int ch3 = mInput.read();
        final int ch4 = mInput.read();
        // read() returns -1 at end of stream, which has every bit set, so OR-ing the results is
        // negative exactly when any byte is missing.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        // Example: bytes 01 02 03 04 give 0x04030201 in little endian and 0x01020304 in big
        // endian.
        if (mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1));
        }
        if (mByteOrder == ByteOrder.BIG_ENDIAN) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4));
        }
        // Reached only for a byte order other than the two constants; the value goes to
        // Failures.reportValue and 0 is returned if that call returns.
        Failures.reportValue(mByteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readLine() {
        // Not supported: logs a debug message and returns null without consuming input.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        mPosition += 8;
        final int ch1 = mInput.read();
        final int ch2 = mInput.read();
        final int ch3 = mInput.read();
        final int ch4 = mInput.read();
        final int ch5 = mInput.read();
        final int ch6 = mInput.read();
        final int ch7 = mInput.read();
        final int ch8 = mInput.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }
        if (mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift by 32 or more
            // wraps the shift distance.
            return ((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40)
                    + ((long) ch5 << 32) + ((long) ch4 << 24) + ((long) ch3 << 16)
                    + ((long) ch2 << 8) + (long) ch1;
        }
        if (mByteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) ch1 << 56) + ((long) ch2 << 48) + ((long) ch3 << 40)
                    + ((long) ch4 << 32) + ((long) ch5 << 24) + ((long) ch6 << 16)
                    + ((long) ch7 << 8) + (long) ch8;
        }
        Failures.reportValue(mByteOrder, "Invalid byte order: ");
        return 0L;
    }

    @Override
    public final short readShort() throws IOException {
        mPosition += 2;
        final int ch1 = mInput.read();
        final int ch2 = mInput.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // The cast keeps the low 16 bits, so bytes FF 01 in big endian give 0xFF01, which is -255
        // as a short.
        if (mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (short) ((ch2 << 8) + (ch1));
        }
        if (mByteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((ch1 << 8) + (ch2));
        }
        Failures.reportValue(mByteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readUTF() throws IOException {
        mPosition += 2;
        return mInput.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++mPosition;
        return mInput.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        mPosition += 2;
        final int ch1 = mInput.read();
        final int ch2 = mInput.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // Same layout as readShort but without the cast, so FF 01 yields 65281 in big endian and
        // 511 (0x01FF) in little endian.
        if (mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((ch2 << 8) + (ch1));
        }
        if (mByteOrder == ByteOrder.BIG_ENDIAN) {
            return ((ch1 << 8) + (ch2));
        }
        Failures.reportValue(mByteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final int skipBytes(final int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final int read(final byte[] b, final int off, final int len) throws IOException {
        final int amountRead = mInput.read(b, off, len);
        mPosition += amountRead;
        return amountRead;
    }

    // Skips exactly toSkip bytes, falling back to reading when skip() makes no progress
    public final void skipFully(final int toSkip) throws IOException {
        int totalSkipped = 0;
        while (totalSkipped < toSkip) {
            // skip() may skip fewer bytes than asked, or none, so each pass asks only for the
            // remaining count.
            final int skipped = (int) mInput.skip(toSkip - totalSkipped);
            // When skip() makes no progress, bytes are read into mSkipBuffer at most 8192 at a
            // time; 20000 bytes with skip() always returning 0 take reads of 8192, 8192 and 3616.
            if (skipped <= 0) {
                if (mSkipBuffer == null) {
                    mSkipBuffer = new byte[8192];
                }
                final int amountToSkip = Math.min(8192, toSkip - totalSkipped);
                final int amountRead = mInput.read(mSkipBuffer, 0, amountToSkip);
                // A read of -1 means the stream ended before toSkip bytes were passed, and the
                // loop could not finish.
                if (amountRead == -1) {
                    throw new EOFException(Texts.concat("Reached EOF while skipping ", toSkip, " bytes."));
                }
                totalSkipped += amountRead;
            } else {
                totalSkipped += skipped;
            }
        }
        // mPosition is advanced once, by the total, after the loop.
        mPosition += totalSkipped;
    }

    @Override
    public final void mark(final int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }
}
