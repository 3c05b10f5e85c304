// Small replacement for FancyShowCaseView (me.toptas.fancyshowcase) written for this app, not the library.
package me.toptas.fancyshowcase.listener;

/** Told when a FancyShowCaseView closes. */
public interface DismissListener {
    /** Closed by a tap; id is always null here. */
    void onDismiss(String id);

    /** Not called by this replacement (it has no skip). */
    void onSkipped(String id);
}
