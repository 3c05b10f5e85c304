/*
 * Immutable value holding a name, a code and an address, with equality, hashing and text output
 * over all three fields.
 */
package unnamed;

public final class Signal extends BaseSignal {
    public final String name;
    public final String code;
    public final long address;

    /**
     * The address comes first here, unlike the field order.
     */
    public Signal(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BaseSignal)) {
            return false;
        } else {
            Signal that = (Signal)o;
            return this.name.equals(that.name) && this.code.equals(that.code) && this.address == that.address;
        }
    }

    @Override
    public int hashCode() {
        // Name and code hashes are folded with the 1000003 multiplier. The address is then mixed
        // in by XOR-ing its high 32 bits into its low ones.
        int h = ((this.name.hashCode() ^ 1000003) * 1000003 ^ this.code.hashCode()) * 1000003;
        return (int)(this.address >>> 32 ^ this.address) ^ h;
    }

    @Override
    public String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
