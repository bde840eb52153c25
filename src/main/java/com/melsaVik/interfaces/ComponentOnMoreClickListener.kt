/*
 * Callback through which a component's "more" control reports its id and optional action.
 */
package com.melsaVik.interfaces

import com.fennodor.models.ActionHandleModel

interface ComponentOnMoreClickListener {
    fun clickedOnMore(id: String, moreAction: ActionHandleModel?)
}
