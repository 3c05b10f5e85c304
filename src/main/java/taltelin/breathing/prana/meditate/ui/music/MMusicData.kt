/*
 * Holds one sound, either as a file path with resId left at -1, or as a resource id.
 */
package taltelin.breathing.prana.meditate.ui.music

class MMusicData {
    var file: String = ""
    var resId: Int = -1
    constructor(file: String) {
        this.file = file
        resId = -1
    }
    constructor(resId: Int) {
        this.resId = resId
    }
}
