// Small replacement for FancyShowCaseView (me.toptas.fancyshowcase) written for this app, not the library.
package me.toptas.fancyshowcase.listener;

import android.view.View;

/** Gets the custom layout of a FancyShowCaseView right after it is inflated. */
public interface OnViewInflateListener {
    void onViewInflated(View view);
}
