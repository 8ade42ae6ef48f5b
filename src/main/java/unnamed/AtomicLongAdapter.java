/*
 * Converts between token streams and atomic long holders, handing each single number to
 * elementAdapter. With kind 0 it maps one number to an AtomicLong; with any other kind it maps a
 * list of numbers to an AtomicLongArray, and write mirrors read for the same kind.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongAdapter extends ValueAdapter {
    public final byte kind;
    public final ValueAdapter elementAdapter;
    public AtomicLongAdapter(ValueAdapter adapter, byte kind) {
        super();
        this.kind = kind;
        this.elementAdapter = adapter;
    }

    @Override // unnamed.ValueAdapter
    public final Object read(TokenReader reader) throws MalformedURLException, UnknownHostException, ParseFailure {
        switch (this.kind) {
            case 0:
                // The element adapter must yield a Number, or the cast throws ClassCastException;
                // a fractional value is truncated by longValue().
                return new AtomicLong(((Number) this.elementAdapter.read(reader)).longValue());
            default:
                ArrayList arrayList = new ArrayList();
                reader.beginList();
                // Elements are buffered first because the array length is unknown until the list
                // closes; an empty list gives a zero-length array.
                while (reader.hasMore()) {
                    arrayList.add(Long.valueOf(((Number) this.elementAdapter.read(reader)).longValue()));
                }
                reader.endList();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, (Long) arrayList.get(i));
                }
                return atomicLongArray;
        }
    }

    @Override // unnamed.ValueAdapter
    public final void write(TokenWriter writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                // Each long is boxed so the shared element adapter writes it exactly like a plain
                // number.
                this.elementAdapter.write(writer, Long.valueOf(((AtomicLong) obj).get()));
                return;
            default:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                writer.beginList();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.elementAdapter.write(writer, Long.valueOf(atomicLongArray.get(i)));
                }
                writer.endList();
                return;
        }
    }
}
