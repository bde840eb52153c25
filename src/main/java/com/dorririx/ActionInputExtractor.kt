/*
 * Returns the value of the first input entry whose key matches, or null when the action, its input
 * or a matching entry is absent.
 */
package com.dorririx

import com.fennodor.models.ActionHandleModel

object ActionInputExtractor {
    fun getInputItem(action: ActionHandleModel?, key: String): String?{
        action?.input?.forEach {
            if (it.key == key){
                return it.value
            }
        }

        return null
    }
}
