/*
 * Formats seconds as zero-padded hours:minutes:seconds; for example, 3725 gives 01:02:05.
 */
package com.briteTec.manager

object TimeConverterUtil {
    fun convertToHumanReadable(duration : Int):String{
        val sec = duration % 60
        val min = duration % 3600 / 60
        val hours = duration / 3600
        return String.format("%02d:%02d:%02d", hours, min, sec)
    }
}
