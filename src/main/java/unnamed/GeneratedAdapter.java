/*
 * Thin subclass that passes its message straight to the BaseWrapper constructor.
 */
package unnamed;

public final class GeneratedAdapter extends BaseWrapper
{
    public GeneratedAdapter(final AdapterMessage message) {
        super(message);
    }
}
