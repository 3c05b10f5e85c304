package unnamed;

import java.util.Map;

public final class MapWriter implements MapHandler {
    public final MapHandler handler;
    public final HandlerTarget target;

    public MapWriter(HandlerTarget target, MapHandler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void handle(Object obj, Map map) {
        AdWebView adWebView = (AdWebView) obj;
        // Forwards the call with the target in place of the received object
        this.handler.handle(this.target, map);
    }
}
