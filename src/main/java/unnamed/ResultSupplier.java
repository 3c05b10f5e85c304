/*
 * Hands out the current value of the source Token, cast to SuppliedValue and checked for null on
 * every get call rather than at construction.
 */
package unnamed;

public final class ResultSupplier implements ValueProvider {

    public final Token source;

    public ResultSupplier(Token source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SuppliedValue suppliedValue = (SuppliedValue) this.source.value;
        Preconditions2.checkNotNull(suppliedValue);
        return suppliedValue;
    }
}
