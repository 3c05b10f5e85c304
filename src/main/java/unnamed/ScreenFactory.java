/*
 * Builds a new ScreenController on every get, choosing a constructor overload by kind: kind 0
 * passes a View and an Activity, and any other kind passes a request type and a map. The two lazy
 * providers are queried on each call, while the tokens are read from their value fields.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public final class ScreenFactory implements ValueProvider {
    public final int kind;
    public final SupplierBase configProvider;
    public final Token sessionProvider;
    public final Token extraToken;
    public final Token subjectToken;
    public final SupplierBase loggerProvider;

    public ScreenFactory(Token token, LazyProvider lazyProvider, Token token2, Token token3, LazyProvider lazyProvider2, int i) {
        this.kind = i;
        this.sessionProvider = token;
        this.configProvider = lazyProvider;
        this.subjectToken = token2;
        this.extraToken = token3;
        this.loggerProvider = lazyProvider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Token values are cast to the types this kind needs, so tokens wired for the
                // other kind fail here with ClassCastException.
                return new ScreenController((ExecutionPolicy) this.sessionProvider.value, (ResultState) this.configProvider.get(), (View) this.subjectToken.value, (Activity) this.extraToken.value, (EventLogger) this.loggerProvider.get());
            default:
                return new ScreenController((ExecutionPolicy) this.sessionProvider.value, (ResultState) this.configProvider.get(), (RequestType) this.subjectToken.value, (Map) this.extraToken.value, (EventLogger) this.loggerProvider.get());
        }
    }
}
