/*
 * Converts between stored strings and the Kotlin types Room cannot store directly: lists of Ints
 * as pipe-joined text, and text parsed into OffsetDateTime. Null maps to null in every direction.
 */
package com.valtero.data.local.db

import androidx.room.TypeConverter
import com.valtero.extensions.offsetDateTimeFormatter
import java.time.OffsetDateTime

object RoomTypeConverter {

    /**
     * Example: [1, 2, 3] becomes "1|2|3". An empty list becomes "" so that it stays distinct from
     * null.
     */
    @TypeConverter
    fun listOfIntToString(list: List<Int>?): String? {
        return when {
            list == null -> null
            list.isEmpty() -> ""
            else -> list.joinToString(separator = "|") { it.toString() }
        }
    }

    /**
     * Pieces that are not integers are dropped, so "1|x|3" becomes [1, 3].
     */
    @TypeConverter
    fun stringToListOfInt(listString: String?): List<Int>? {
        return when {
            listString == null -> null
            listString.isEmpty() -> emptyList()
            else -> listString.split("|").mapNotNull { it.toIntOrNull() }
        }
    }

    /**
     * Both an empty string and text the formatter cannot parse yield null instead of throwing.
     */
    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? = value
        ?.ifEmpty { null }
        ?.let {
            try {
                offsetDateTimeFormatter.parse(it, OffsetDateTime::from)
            } catch (e: Exception) {
                e.stackTraceToString()
                null
            }
        }

}
