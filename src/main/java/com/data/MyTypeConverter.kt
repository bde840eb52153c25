/*
 * Stores AnnotationState as its enum name; toState throws IllegalArgumentException for unknown
 * names.
 */
package com.data

import androidx.room.TypeConverter

class MyTypeConverter {

    @TypeConverter
    fun fromState(state: AnnotationState): String {
        return state.name
    }

    @TypeConverter
    fun toState(state: String): AnnotationState {
        return AnnotationState.valueOf(state)
    }
}
