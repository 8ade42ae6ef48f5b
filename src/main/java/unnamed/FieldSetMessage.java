/*
 * Holds a set of numbered fields in a SortedFieldMap and writes single values in a protobuf-style
 * wire format. writeField emits a tag and then a payload chosen by the value's WireFieldType.
 * makeImmutable freezes any nested LiteMessage values and then the map itself, and equals and
 * hashCode defer to the map. The static block and the int constructor build a set that is frozen
 * at once, while the no-arg constructor leaves it mutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetMessage {
  public static final int INITIAL_VALUE = 0;

  /**
   * Set once makeImmutable finishes; later calls then return early.
   */
  public boolean immutable;

  public final SortedFieldMap fields;

  static {
    // Builds one frozen empty instance when the class loads and keeps no reference to it.
    new FieldSetMessage(0);
  }

  public FieldSetMessage(final int unused) {
    this.fields = SortedFieldMap.create();
    makeImmutable();
    // The second call returns at once because the flag is already set.
    makeImmutable();
  }

  public static void writeField(
      final CodedWriter output, final WireFieldType type, final int number, final Object value)
      throws IOException {
    // A group is framed by a start tag (wire type 3) and an end tag (wire type 4) around the
    // message, with no length prefix.
    if (type == WireFieldType.GROUP) {
      final SerializableMessage messageSet = (SerializableMessage) value;
      output.writeTag(number, 3);
      messageSet.writeTo(output);
      output.writeTag(number, 4);
    } else {
      output.writeTag(number, type.wireType);
      // Cases follow the declaration order of WireFieldType.
      switch (type.ordinal()) {
        case 0:
          // Doubles and floats go out as their raw IEEE bit pattern at fixed width: 8 bytes
          // through writeFixed64, 4 bytes through writeFixed32.
          output.writeFixed64(Double.doubleToRawLongBits((double) value));
          break;
        case 1:
          output.writeFixed32(Float.floatToRawIntBits((float) value));
          break;
        case 2:
        case 3:
          output.writeVarint64((long) value);
          break;
        case 4:
          output.writeInt32((int) value);
          break;
        case 5:
          output.writeFixed64((long) value);
          break;
        case 6:
          output.writeFixed32((int) value);
          break;
        case 7:
          // A boolean takes one byte: 1 for true, 0 for false.
          output.writeByte(((boolean) value) ? (byte) 1 : (byte) 0);
          break;
        case 8:
          if (value instanceof ByteSequence) {
            output.writeBytes((ByteSequence) value);
          } else {
            output.writeString((String) value);
          }
          break;
        case 9:
          ((SerializableMessage) value).writeTo(output);
          break;
        case 10:
          {
            SerializableMessage message = (SerializableMessage) value;
            // Length-delimited message: the body size comes first as a varint so a reader can
            // bound or skip it, then the body follows.
            output.writeVarint32(((LiteMessage) message).serializedSize(null));
            message.writeTo(output);
            break;
          }
        case 11:
          if (value instanceof ByteSequence) {
            output.writeBytes((ByteSequence) value);
          } else {
            // A raw byte array is written as its length varint followed by its bytes; for example,
            // three bytes give a prefix of 3 and then those three bytes.
            final byte[] bytes = (byte[]) value;
            int length = bytes.length;
            output.writeVarint32(length);
            output.writeRaw(bytes, 0, length);
          }
          break;
        case 12:
          output.writeVarint32(((Integer) value).intValue());
          break;
        case 13:
          output.writeInt32((int) value);
          break;
        case 14:
          output.writeFixed32(((Integer) value).intValue());
          break;
        case 15:
          output.writeFixed64((long) value);
          break;
        case 16:
          {
            // zigzag encoding
            int intValue = (Integer) value;
            // Example: -1 gives (-1 >> 31) ^ (-1 << 1) = -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so
            // small magnitudes of either sign stay short as varints.
            output.writeVarint32(intValue >> 31 ^ intValue << 1);
            break;
          }
        case 17:
          {
            // zigzag encoding
            long longValue = (Long) value;
            // Same mapping on 64 bits, with the sign spread by >> 63.
            output.writeVarint64(longValue >> 63 ^ longValue << 1);
            break;
          }
        default:
          break;
      }
    }
  }

  public final void makeImmutable() {
    if (immutable) {
      return;
    }
    final int size = this.fields.entryList.size();
    for (int i = 0; i < size; i++) {
      // Freezes each nested message value, first through its schema and then through its own
      // makeImmutable, before the map is touched.
      final Map.Entry entry = this.fields.entryAt(i);
      if (entry.getValue() instanceof LiteMessage) {
        final LiteMessage message = (LiteMessage) entry.getValue();
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.makeImmutable();
      }
    }
    // Freezing a map that still holds entries is not supported here.
    if (!this.fields.isImmutable) {
      if (this.fields.entryList.size() > 0) {
        // A null key fails here with a NullPointerException; any other key reaches the unreachable
        // failure.
        this.fields.entryAt(0).getKey().getClass();
        Failures.throwUnreachable();
        return;
      }
      final Iterator iterator = this.fields.overflowEntries().iterator();
      if (iterator.hasNext()) {
        ((Map.Entry) iterator.next()).getKey().getClass();
        Failures.throwUnreachable();
        return;
      }
    }
    if (!this.fields.isImmutable) {
      // Each overflow map is swapped for the shared empty map or an unmodifiable view, and then
      // the map is marked frozen so this block runs once.
      this.fields.overflowMap = this.fields.overflowMap.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(this.fields.overflowMap);
      this.fields.overflowView = this.fields.overflowView.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(this.fields.overflowView);
      this.fields.isImmutable = true;
    }
    immutable = true;
  }

  @Override
  public final Object clone() {
    // The copy gets its own fresh map and is not frozen.
    FieldSetMessage clone = new FieldSetMessage();
    // Only an empty set can be copied.
    if (fields.entryList.size() <= 0) {
      Iterator iterator = fields.overflowEntries().iterator();
      if (!iterator.hasNext()) {
        return clone;
      }
      Map.Entry entry = (Map.Entry) iterator.next();
      if (entry.getKey() == null) {
        entry.getValue();
        throw new NullPointerException();
      }
      Failures.throwUnreachable();
      return null;
    }
    Map.Entry entry = fields.entryAt(0);
    if (entry.getKey() == null) {
      entry.getValue();
      throw new NullPointerException();
    }
    Failures.throwUnreachable();
    return null;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldSetMessage)) {
      return false;
    }

    final FieldSetMessage other = (FieldSetMessage) o;
    // Two sets are equal exactly when their field maps are, whatever their immutable flags say.
    return fields.equals(other.fields);
  }

  @Override
  public final int hashCode() {
    return fields.hashCode();
  }

  /**
   * Unlike the int constructor, this leaves the set mutable.
   */
  public FieldSetMessage() {
    this.fields = SortedFieldMap.create();
  }
}
