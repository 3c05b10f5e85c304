// Small replacement for FancyShowCaseView (me.toptas.fancyshowcase) written for this app, not the library.
package me.toptas.fancyshowcase

/** Shows its FancyShowCaseViews one after another, each when the one before it closes. */
class FancyShowCaseQueue {
    private val views = mutableListOf<FancyShowCaseView>()

    fun add(view: FancyShowCaseView): FancyShowCaseQueue {
        views.add(view)
        return this
    }

    fun show() {
        if (views.isEmpty()) return
        val next = views.removeAt(0)
        next.onClosed = { show() }
        next.show()
    }
}
