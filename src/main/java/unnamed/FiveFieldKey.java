/*
 * Immutable key of five nullable strings; equals and hashCode both use all five fields, so it can
 * index hash maps and sets.
 */
package unnamed;

import java.util.Objects;

public final class FiveFieldKey {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public FiveFieldKey(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiveFieldKey key)) {
            return false;
        }
        // Objects.equals treats two nulls as equal, which matches hashCode counting a null field
        // as 0.
        return Objects.equals(this.first, key.first) && Objects.equals(this.second, key.second) && Objects.equals(this.third, key.third) && Objects.equals(this.fourth, key.fourth) && Objects.equals(this.fifth, key.fifth);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash seeded with 527 (17 times 31); with all five fields null the result
        // is 527 times 31 to the fourth, 486695567, and int overflow simply wraps.
        int iHashCode = (527 + (this.first != null ? this.first.hashCode() : 0)) * 31;
        int iHashCode2 = iHashCode + (this.second != null ? this.second.hashCode() : 0);
        int iHashCode3 = (iHashCode2 * 31) + (this.third != null ? this.third.hashCode() : 0);
        int iHashCode4 = (iHashCode3 * 31) + (this.fourth != null ? this.fourth.hashCode() : 0);
        return (iHashCode4 * 31) + (this.fifth != null ? this.fifth.hashCode() : 0);
    }
}
