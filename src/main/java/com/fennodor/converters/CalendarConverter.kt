/*
 * Parses timestamps in the pattern shown below into a Date, returning null when the input is null
 * or cannot be parsed.
 */
package com.fennodor.converters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarConverter {

    fun convertDate(sDate: String?): Date? {

        //2018-06-17 13:03:03
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en-us"))

        try {
            // A null sDate returns null before any parsing happens.
            return simpleDateFormat.parse(sDate ?: return null)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

}
