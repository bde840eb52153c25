/*
 * Resolves a theme attribute to the resource id it refers to; an unresolved attribute leaves
 * resourceId at its default 0.
 */
package com.fennodor.helpers

import android.content.Context
import android.util.TypedValue

object AttributeHelper {
    operator fun get(context: Context, attrName: Int): Int {
        val typedValue = TypedValue()

        context.theme.resolveAttribute(attrName, typedValue, true)
        val attributeResId = typedValue.resourceId

        return attributeResId
    }

}
