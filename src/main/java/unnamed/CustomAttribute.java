/*
 * Holds an immutable key/value attribute with value-based equality, hashing built from both
 * fields, and a readable string form.
 */
package unnamed;

public final class CustomAttribute extends AbstractAttribute {

    public final String value;
    public final String key;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        CustomAttribute customAttribute;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CustomAttribute)) {
            return false;
        }
        // The instanceof check above already guarantees a CustomAttribute, so neither cast can
        // fail.
        AbstractAttribute abstractAttribute = (AbstractAttribute) obj;
        customAttribute = (CustomAttribute) abstractAttribute;
        // Both of this object's fields are dereferenced, so a null key or value here throws
        // NullPointerException.
        return this.key.equals(customAttribute.key) && this.value.equals(customAttribute.value);
    }

    @Override
    public final int hashCode() {
        // Computes ((keyHash ^ 1000003) * 1000003) ^ valueHash, letting int overflow wrap. Key and
        // value are mixed asymmetrically, so swapping them usually changes the hash.
        int hashCodeIntValue = this.key.hashCode();
        int hashCodeInt = hashCodeIntValue ^ 1000003;
        int result = hashCodeInt * 1000003;
        int hashCodeIntValue2 = this.value.hashCode();
        return result ^ hashCodeIntValue2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");

        return MessageFormatter.finishString(sb, this.value, "}");
    }
}
