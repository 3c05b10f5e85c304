/*
 * Subclass of RequestBase that adds no behavior and only passes its RequestContext to the parent
 * constructor.
 */
package unnamed;

public final class RequestProxy extends RequestBase {
    public RequestProxy(RequestContext requestContext) {
        super(requestContext);
    }
}
