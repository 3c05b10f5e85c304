/*
 * Wraps a RequestMessage held by RequestBase, reading its name directly and calling copyOnWrite
 * before every name change.
 */
package unnamed;

public final class ServiceRequest extends RequestBase {
    public ServiceRequest(RequestContext context) {
        super(context);
    }

    public final String getName() {
        return ((RequestMessage) instance).getName();
    }

    public final void setName(String newName) {
        copyOnWrite();
        ((RequestMessage) instance).setName(newName);
    }
}
