/*
 * Three-valued enum whose constants each carry a fixed number, returned by getNumber.
 */
package unnamed;

public enum TriState implements NumberedEnum {
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final int number;

    TriState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
