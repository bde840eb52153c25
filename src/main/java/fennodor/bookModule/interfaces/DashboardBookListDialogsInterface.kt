/*
 * Callback for user custom list actions: success receives the reply and which action type
 * finished.
 */
package fennodor.bookModule.interfaces

import fennodor.bookModule.enums.UserCustomListActionType

import org.json.JSONObject

interface DashboardBookListDialogsInterface {
    fun userListTaskIsDone(jsonObject: JSONObject?, actionType: UserCustomListActionType)
    fun userListTaskFailed()
}
