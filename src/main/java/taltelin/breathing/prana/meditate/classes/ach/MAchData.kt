/*
 * Maps a 1-based achievement id to its icon, name and description from three parallel resource
 * arrays, so id 1 reads index 0 of each.
 */
package taltelin.breathing.prana.meditate.classes.ach

import android.content.Context
import android.content.res.TypedArray

import taltelin.breathing.prana.meditate.R

object MAchData {
    const val ACH_COUNT = 33

    fun getIcon(context: Context, type: Int): Int {
        val images: TypedArray = context.resources.obtainTypedArray(R.array.iconAch)
        // An index with no resource yields 0; the TypedArray is recycled before returning.
        val resourceId = images.getResourceId(type - 1, 0)
        images.recycle()
        return resourceId
    }

    fun getName(context: Context, type: Int): String {
        val titles = context.resources.getStringArray(R.array.achNames)
        return titles[type - 1]
    }

    fun getDescription(context: Context, type: Int): String {
        val titles = context.resources.getStringArray(R.array.achDescr)
        return titles[type - 1]
    }

}
