/*
 * Accumulates field values for a NestedMessage and produces it through buildPartial or build.
 * Values arrive by merging a parsed stream or another NestedMessage. Only the fields marked
 * present in the other message are copied, and nested messages that are already set are merged
 * recursively. bitField0_ tracks both presence in the builder and ownership of the repeated list,
 * and buildPartial shifts those presence bits down one place to form the message's own bitField0_.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends LiteBuilder {
    /**
     * Bit 0x1 marks repeatedItems as an ArrayList owned by this builder. Bits 0x2 through 0x2000
     * mark hasFlag through eighthNumber as set, in declaration order.
     */
    public int bitField0_;
    /**
     * While bit 0x1 is clear this list may be shared with a built or merged message, so it must be
     * copied before anything is added.
     */
    public List repeatedItems;
    public boolean hasFlag;
    public int flagsValue;
    public NestedMessage firstNested;
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    public NestedMessage secondNested;
    public int sixthNumber;
    public NestedMessage thirdNested;
    public int seventhNumber;
    public int eighthNumber;

    /**
     * Starts with an empty list and every nested field at DEFAULT_INSTANCE. Merges then never meet
     * null, and they replace a default nested value instead of merging into it.
     */
    public static MessageBuilder2 create() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.repeatedItems = Collections.emptyList();
        NestedMessage value = NestedMessage.DEFAULT_INSTANCE;
        builder.firstNested = value;
        builder.secondNested = value;
        builder.thirdNested = value;
        return builder;
    }

    /**
     * buildPartial performs no check. build throws UninitializedException when the result is not
     * initialized.
     */
    @Override
    public final LiteMessage build() {
        NestedMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    @Override
    public final LiteMessageBuilder mergeFrom(InputReader input, ExtensionLookup registry) throws InvalidMessageException {
        NestedMessage parsedMessage = null;
        // The merge sits in finally, so it runs after a full parse and also before a parse
        // exception leaves this method. Any other exception leaves parsedMessage null, and nothing
        // is merged.
        try {
            parsedMessage = new NestedMessage(input, registry);
        } catch (InvalidMessageException e) {
            // keep whatever was read before the failure
            parsedMessage = (NestedMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final LiteMessageBuilder mergeFromMessage(LiteGeneratedMessage message) {
        mergeFrom((NestedMessage) message);
        return this;
    }

    /**
     * buildPartial freezes this builder's list, so the clone starts out sharing that list and
     * copies it on its first append.
     */
    @Override
    public final MessageBuilder2 clone() {
        return create().mergeFrom(buildPartial());
    }

    public final NestedMessage buildPartial() {
        NestedMessage result = new NestedMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Freezing the owned list and clearing bit 0x1 lets the message keep the list without a
        // copy. A later merge into this builder copies it again before appending.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            repeatedItems = java.util.Collections.unmodifiableList(repeatedItems);
            bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.repeatedItems = repeatedItems;
        // Values are copied whether or not they are set; only the bits record presence. Each
        // builder bit moves down one place: for example, builder bits 0x2 and 0x8 (hasFlag and
        // firstNested) become message bits 0x1 and 0x4, giving 0x5.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000001;
        }
        result.hasFlag = hasFlag;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
        }
        result.flagsValue = flagsValue;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
        }
        result.firstNested = firstNested;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
        }
        result.firstNumber = firstNumber;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000010;
        }
        result.secondNumber = secondNumber;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000020;
        }
        result.thirdNumber = thirdNumber;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000040;
        }
        result.fourthNumber = fourthNumber;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000080;
        }
        result.fifthNumber = fifthNumber;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000100;
        }
        result.secondNested = secondNested;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000200;
        }
        result.sixthNumber = sixthNumber;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
            to_bitField0_ |= 0x00000400;
        }
        result.thirdNested = thirdNested;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
            to_bitField0_ |= 0x00000800;
        }
        result.seventhNumber = seventhNumber;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
            to_bitField0_ |= 0x00001000;
        }
        result.eighthNumber = eighthNumber;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final MessageBuilder2 mergeFrom(NestedMessage other) {
        // Merging the default instance changes nothing, and that includes extras and unknown
        // fields.
        if (other == NestedMessage.DEFAULT_INSTANCE) return this;
        if (!other.repeatedItems.isEmpty()) {
            // An empty builder list simply adopts the other message's list without owning it.
            // Otherwise the list is copied once into an ArrayList and the other items are
            // appended, so [a] merged with [b, c] gives [a, b, c].
            if (repeatedItems.isEmpty()) {
                repeatedItems = other.repeatedItems;
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    repeatedItems = new ArrayList(repeatedItems);
                    bitField0_ |= 0x00000001;
                }
                repeatedItems.addAll(other.repeatedItems);
            }

        }
        // A scalar set in other overwrites this builder's value and marks it present. Fields unset
        // in other are left alone.
        if ((other.bitField0_ & 0x00000001) == 0x00000001) {
            bitField0_ |= 0x00000002;
            hasFlag = other.hasFlag;
        }
        if ((other.bitField0_ & 0x00000002) == 0x00000002) {
            bitField0_ |= 0x00000004;
            flagsValue = other.flagsValue;
        }
        if ((other.bitField0_ & 0x00000004) == 0x00000004) {
            NestedMessage mergedFirst;
            // A nested field is merged field by field only when it is already present and is not
            // the default instance. Otherwise other's message simply replaces it.
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                    firstNested != NestedMessage.DEFAULT_INSTANCE) {
                mergedFirst =
                        NestedMessage.newBuilder(firstNested).mergeFrom(other.firstNested).buildPartial();
            } else {
                mergedFirst = other.firstNested;
            }
            firstNested = mergedFirst;

            bitField0_ |= 0x00000008;
        }
        if ((other.bitField0_ & 0x00000008) == 0x00000008) {
            bitField0_ |= 0x00000010;
            firstNumber = other.firstNumber;
        }
        if ((other.bitField0_ & 0x00000010) == 0x00000010) {
            bitField0_ |= 0x00000020;
            secondNumber = other.secondNumber;
        }
        if ((other.bitField0_ & 0x00000020) == 0x00000020) {
            bitField0_ |= 0x00000040;
            thirdNumber = other.thirdNumber;
        }
        if ((other.bitField0_ & 0x00000040) == 0x00000040) {
            bitField0_ |= 0x00000080;
            fourthNumber = other.fourthNumber;
        }
        if ((other.bitField0_ & 0x00000080) == 0x00000080) {
            bitField0_ |= 0x00000100;
            fifthNumber = other.fifthNumber;
        }
        if ((other.bitField0_ & 0x00000100) == 0x00000100) {
            NestedMessage mergedSecond;
            // Follows the same merge-or-replace rule as firstNested.
            if (((bitField0_ & 0x00000200) == 0x00000200) &&
                    secondNested != NestedMessage.DEFAULT_INSTANCE) {
                mergedSecond =
                        NestedMessage.newBuilder(secondNested).mergeFrom(other.secondNested).buildPartial();
            } else {
                mergedSecond = other.secondNested;
            }
            secondNested = mergedSecond;

            bitField0_ |= 0x00000200;
        }
        if ((other.bitField0_ & 0x00000200) == 0x00000200) {
            bitField0_ |= 0x00000400;
            sixthNumber = other.sixthNumber;
        }
        if ((other.bitField0_ & 0x00000400) == 0x00000400) {
            NestedMessage mergedThird;
            if (((bitField0_ & 0x00000800) == 0x00000800) &&
                    thirdNested != NestedMessage.DEFAULT_INSTANCE) {
                mergedThird =
                        NestedMessage.newBuilder(thirdNested).mergeFrom(other.thirdNested).buildPartial();
            } else {
                mergedThird = other.thirdNested;
            }
            thirdNested = mergedThird;

            bitField0_ |= 0x00000800;
        }
        if ((other.bitField0_ & 0x00000800) == 0x00000800) {
            bitField0_ |= 0x00001000;
            seventhNumber = other.seventhNumber;
        }
        if ((other.bitField0_ & 0x00001000) == 0x00001000) {
            bitField0_ |= 0x00002000;
            eighthNumber = other.eighthNumber;
        }
        // Extras are combined after all declared fields, and other's unknown fields are appended
        // after this builder's.
        mergeExtras(other);
        unknownFields = unknownFields.concat(other.unknownFields);
        return this;
    }

}
