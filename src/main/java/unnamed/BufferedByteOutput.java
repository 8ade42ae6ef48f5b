/*
 * Gathers written bytes in a chain of byte arrays. Writes fill buffer from position, and a full
 * buffer is wrapped in an e73 and appended to buffers, with flushedSize counting the bytes moved
 * there. toByteString moves the tail into the list and then builds a v60 from it; the synchronized
 * methods guard these shared fields.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class BufferedByteOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public byte[] buffer;
    public final ArrayList buffers;
    public int flushedSize;
    public int position;

    public BufferedByteOutput() {
        this.buffers = new ArrayList();
        this.buffer = new byte[128];
    }

    /**
     * The new size is the largest of minSize, 128 and half of the bytes flushed so far, so buffers
     * grow with the stream: once 384 bytes are flushed, the next array holds max(minSize, 192).
     */
    public final void allocateNewBuffer(int minSize) {
        this.buffers.add(new e73(this.buffer));
        this.flushedSize += this.buffer.length;
        byte[] newBuffer = new byte[Math.max(minSize, Math.max(128, this.flushedSize >>> 1))];
        this.buffer = newBuffer;
        this.position = 0;
    }

    public final void flushPartialBuffer() {
        int pos = this.position;
        byte[] current = this.buffer;
        int length = current.length;
        ArrayList list = this.buffers;
        // A part-filled buffer is copied to an exact-size chunk and kept for reuse. A full one is
        // handed over whole and replaced by EMPTY_BYTES, so the next write sees position 0 equal
        // to length 0 and allocates. An empty buffer adds nothing.
        if (pos < length) {
            if (pos > 0) {
                byte[] chunk = new byte[pos];
                System.arraycopy(current, 0, chunk, 0, Math.min(current.length, pos));
                list.add(new e73(chunk));
            }
        } else {
            list.add(new e73(this.buffer));
            this.buffer = EMPTY_BYTES;
        }
        this.flushedSize += this.position;
        this.position = 0;
    }

    public final synchronized v60 toByteString() {
        flushPartialBuffer();
        ArrayList list = this.buffers;
        if (list.isEmpty()) {
            return v60.i;
        }
        return v60.c(list.iterator(), list.size());
    }

    @Override
    public final synchronized String toString() {
        return String.format("<ByteString.Output@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(this.flushedSize + this.position));
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int length) {
        byte[] current = this.buffer;
        int capacity = current.length;
        int pos = this.position;
        if (length <= capacity - pos) {
            System.arraycopy(bytes, offset, current, pos, length);
            this.position += length;
        } else {
            // The split write fills the rest of the current buffer and passes remaining as
            // minSize, so the rest always fits: capacity 128, position 120 and length 20 copy 8
            // here and 12 into the new array.
            int fitting = current.length - pos;
            System.arraycopy(bytes, offset, current, pos, fitting);
            int remaining = length - fitting;
            allocateNewBuffer(remaining);
            System.arraycopy(bytes, offset + fitting, this.buffer, 0, remaining);
            this.position = remaining;
        }
    }

    @Override
    public final synchronized void write(int b) {
        if (this.position == this.buffer.length) {
            allocateNewBuffer(1);
        }
        byte[] current = this.buffer;
        int pos = this.position;
        this.position = pos + 1;
        current[pos] = (byte) b;
    }
}
