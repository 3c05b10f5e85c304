/*
 * Adds nothing to RequestBase and only passes the given RequestContext to the superclass.
 */
package unnamed;

public final class GeneratedMessageWrapper extends RequestBase {
    public GeneratedMessageWrapper(RequestContext requestContext) {
        super(requestContext);
    }
}
