/*
 * Reads number or null tokens from a TokenReader and writes values cast to Number; FACTORY wraps
 * an instance whose numberType is 2.
 */
package unnamed;

public final class NumberTypeAdapter extends ValueAdapter {
    public final int numberType;

    public static final AdapterFactory FACTORY = new AdapterFactory(new NumberTypeAdapter(2), 0);

    public NumberTypeAdapter(int numberType) {
        this.numberType = numberType;
    }

    @Override
    public final Object read(TokenReader in) {
        try {
            TokenKind token = in.peek();
            // Token ordinals 5 and 6 are read by ParcelResults using this adapter's numberType.
            // Ordinal 8 is consumed as null and yields null. Any other token raises
            // JsonMismatchException naming the token and reader path.
            switch (token.ordinal()) {
                case 5:
                case 6:
                    return ParcelResults.readNumber(numberType, in);
                case 8:
                    in.nextNull();
                    return null;
                default:
                    throw new JsonMismatchException("Expecting number, got: " + token + "; at path " + in.getPath());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void write(TokenWriter out, Object value) {
        out.writeNumber((Number) value);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
