/*
 * Holds the compile-time flag enableTransition, which is set to false here.
 */
package taltelin.breathing.prana.meditate.classes

object MainSettings {
    const val enableTransition = false
}
