/*
 * Holds a custom list action type together with an id that may be null.
 */
package fennodor.bookModule.model

import fennodor.bookModule.enums.UserCustomListActionType

data class UserCustomListActionModel(
    val id: String?,
    val actionType: UserCustomListActionType
)
