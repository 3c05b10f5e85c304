/*
 * Keeps protobuf-style fields as parallel tag and value arrays in insertion order, computes their
 * encoded size, and writes them to a CodedOutput. Each value's class must match the wire type in
 * its tag: Long for varint and fixed64, ByteData for length-delimited, a nested FieldSet for
 * groups and Integer for fixed32. getSerializedSize caches its result in memoizedSize, and
 * addField is accepted only while the set is mutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class FieldSet {
    /**
     * Shared immutable instance; addField on it goes to Preconditions3.throwUnsupported instead of
     * storing anything.
     */
    public static final FieldSet EMPTY = new FieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public FieldSet(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    /**
     * Grows only when atLeast exceeds capacity, to the larger of atLeast and 1.5 times count, and
     * never below 8. Example: count 10, capacity 10, atLeast 11 gives 15; count 2, capacity 2,
     * atLeast 3 gives 8.
     */
    public final void ensureCapacity(int atLeast) {
        int[] iArr = this.tags;
        if (atLeast > iArr.length) {
            int i = this.count;
            int i2 = (i / 2) + i;
            if (i2 >= atLeast) {
                atLeast = i2;
            }
            if (atLeast < 8) {
                atLeast = 8;
            }
            this.tags = Arrays.copyOf(iArr, atLeast);
            this.values = Arrays.copyOf(this.values, atLeast);
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Sums tag size plus payload size for each field; group fields recurse into their nested
        // set.
        for (int i3 = 0; i3 < this.count; i3++) {
            // Each tag holds the field number in the high bits and the wire type in the low three.
            int i4 = this.tags[i3];
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 == 0) {
                i2 += CodedOutput.computeVarint64Size(((Long) this.values[i3]).longValue()) + CodedOutput.computeTagSize(i5);
            } else if (i6 == 1) {
                ((Long) this.values[i3]).getClass();
                // A fixed64 payload is always 8 bytes, so only the value's type is checked.
                i2 += CodedOutput.computeTagSize(i5) + 8;
            } else if (i6 == 2) {
                i2 += CodedOutput.computeBytesSize(i5, (ByteData) this.values[i3]);
            } else if (i6 == 3) {
                // Groups are framed by a start tag and an end tag, hence the tag size counted
                // twice.
                i2 += (CodedOutput.computeTagSize(i5) * 2) + ((FieldSet) this.values[i3]).getSerializedSize();
            } else if (i6 != 5) {
                // Wire types 4, 6 and 7 are reported through throwIllegalState here.
                ConfigDispatcher.throwIllegalState(ProtocolExceptions.invalidWireType());
                return 0;
            } else {
                ((Integer) this.values[i3]).getClass();
                i2 += CodedOutput.computeTagSize(i5) + 4;
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    /**
     * The tag is the field number shifted left by three with the wire type in the low bits, e.g.
     * field 5 as fixed32 is 5*8+5 = 45. The value must match that type, or later size and write
     * calls fail on the cast.
     */
    public final void addField(int i, Object obj) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i2 = this.count;
            iArr[i2] = i;
            this.values[i2] = obj;
            this.count = i2 + 1;
            return;
        }
        Preconditions3.throwUnsupported();
    }

    public final void writeTo(DelegatingHandler delegatingHandler) throws IOException {
        if (this.count != 0) {
            delegatingHandler.getClass();
            // The handler's target must be a CodedOutput; nested groups reuse the same handler.
            CodedOutput output = (CodedOutput) delegatingHandler.target;
            for (int i = 0; i < this.count; i++) {
                int i2 = this.tags[i];
                Object obj = this.values[i];
                int i3 = i2 >>> 3;
                switch (i2 & 7) {
                    case 0:
                        output.writeUInt64(i3, ((Long) obj).longValue());
                        break;
                    case 1:
                        output.writeFixed64(i3, ((Long) obj).longValue());
                        break;
                    case 2:
                        output.writeBytes(i3, (ByteData) obj);
                        break;
                    case 3:
                        // The start-group tag uses wire type 3, and the matching end tag written
                        // after the nested fields uses 4.
                        output.writeTag(i3, 3);
                        ((FieldSet) obj).writeTo(delegatingHandler);
                        output.writeTag(i3, 4);
                        break;
                    case 5:
                        output.writeFixed32(i3, ((Integer) obj).intValue());
                        break;
                    default:
                        ConfigDispatcher.throwRuntime(ProtocolExceptions.invalidWireType());
                        return;
                }
            }
        }
    }

    /**
     * Order-sensitive comparison of the first count tags and values; array capacity beyond count
     * is ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FieldSet)) {
            return false;
        }
        FieldSet fieldSet = (FieldSet) obj;
        int i = this.count;
        if (i != fieldSet.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = fieldSet.tags;
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] objArr2 = fieldSet.values;
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            if (!objArr[i4].equals(objArr2[i4])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds count, tags and values with the usual 31 multiplier, reading only the first count
     * entries so the result agrees with equals.
     */
    @Override
    public final int hashCode() {
        int i2 = this.count;
        int i3 = (527 + i2) * 31;
        int tagsHash = 17;
        for (int i4 = 0; i4 < i2; i4++) {
            tagsHash = (tagsHash * 31) + this.tags[i4];
        }
        int i5 = (i3 + tagsHash) * 31;
        Object[] objArr = this.values;
        int i6 = this.count;
        int i7 = 17;
        for (int i8 = 0; i8 < i6; i8++) {
            i7 = (i7 * 31) + objArr[i8].hashCode();
        }
        return i5 + i7;
    }
}
