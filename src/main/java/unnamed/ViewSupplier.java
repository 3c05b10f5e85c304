/*
 * Hands out one member of a shared script scope by kind: kind 0 the view and kind 1 the bridge
 * handler, both null-checked, kind 2 the host config, and any other kind the web view.
 */
package unnamed;

import android.view.View;

public final class ViewSupplier implements ValueProvider {
    public final int kind;
    public final ScriptScope holder;

    public ViewSupplier(ScriptScope scriptScope, int i) {
        this.kind = i;
        this.holder = scriptScope;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ScriptScope scriptScope = this.holder;
        switch (i) {
            case 0:
                View view = (View) scriptScope.view;
                Preconditions2.checkNotNull(view);
                return view;
            case 1:
                BridgeHandler bridgeHandler = (BridgeHandler) scriptScope.handler;
                Preconditions2.checkNotNull(bridgeHandler);
                return bridgeHandler;
            // Unlike kinds 0 and 1, this kind and the default return their value without a null
            // check.
            case 2:
                return (HostConfig) scriptScope.config;
            default:
                return (AdWebView) scriptScope.webView;
        }
    }
}
