/*
 * Turns numeric breathing-type and breathing-way ids into display strings and drawable resource
 * ids. Ids with no match fall back to an empty string, -1, ic_none or the breathWay0 string,
 * depending on the method.
 */
package taltelin.breathing.prana.meditate.classes

import android.content.Context
import taltelin.breathing.prana.meditate.R

class Enums {
    companion object {
        /**
         * Any id other than 1 or 2, including 0, gives an empty string.
         */
        fun getBreatheTypeName(context: Context, id: Int): String =
            when (id) {
                1 -> context.getString(R.string.breathType1)
                2 -> context.getString(R.string.breathType2)
                else -> ""
            }

        /**
         * Unlike getBreatheTypeName, an unmatched id gives the breathWay0 string instead of an
         * empty one.
         */
        fun getBreatheTypeNameFull(context: Context, id: Int): String =
            when (id) {
                1 -> context.getString(R.string.breathType1)
                2 -> context.getString(R.string.breathType2)
                else -> context.getString(R.string.breathWay0)
            }

        /**
         * Ids outside 1..8 give -1, so callers can tell "no icon" apart from a real drawable;
         * getBreatheWayIcon uses the same table but falls back to ic_none.
         */
        fun getBreatheWayIconWithNull(id: Int): Int =
            when (id) {
                1 -> R.drawable.ic_bw1
                2 -> R.drawable.ic_bw2
                3 -> R.drawable.ic_bw4
                4 -> R.drawable.ic_bw3
                5 -> R.drawable.ic_bw5
                6 -> R.drawable.ic_bw6
                7 -> R.drawable.ic_bw7
                8 -> R.drawable.ic_bw8
                else -> -1
            }

        fun getBreatheWayIcon(id: Int): Int =
            when (id) {
                1 -> R.drawable.ic_bw1
                2 -> R.drawable.ic_bw2
                3 -> R.drawable.ic_bw4
                4 -> R.drawable.ic_bw3
                5 -> R.drawable.ic_bw5
                6 -> R.drawable.ic_bw6
                7 -> R.drawable.ic_bw7
                8 -> R.drawable.ic_bw8
                else -> R.drawable.ic_none
            }

        /**
         * Looks the id up directly in the breathWay array, so id 0 gives the array's first entry;
         * negative or too-large ids give "".
         */
        fun getBreatheWayNameFull(context: Context, id: Int): String {
            val stringArray = context.resources.getStringArray(R.array.breathWay)
            if (id < 0 || id >= stringArray.size) {
                return ""
            }
            return stringArray[id]
        }

        /**
         * Same lookup, except id 0 is forced to "": id 0 here gives "", while
         * getBreatheWayNameFull(0) returns the array's first item.
         */
        fun getBreatheWayName(context: Context, id: Int): String {
            if (id == 0) {
                return ""
            }
            val stringArray = context.resources.getStringArray(R.array.breathWay)
            if (id < 0 || id >= stringArray.size) {
                return ""
            }
            return stringArray[id]
        }
    }
}
