/*
 * ScriptScope subclass that passes its four collaborators to the superclass unchanged and
 * overrides only createEmpty.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class RecyclerViewHolderImpl extends ScriptScope {

    @Override
    public final SetResult createEmpty(Set set) {
        return new SetResult(Collections.emptySet());
    }

    public RecyclerViewHolderImpl(View view, AdWebView adWebViewVar, ViewCallbacks viewCallbacksVar, ViewHelper viewHelperVar) {
        super(view, adWebViewVar, viewCallbacksVar, viewHelperVar);
    }

}
