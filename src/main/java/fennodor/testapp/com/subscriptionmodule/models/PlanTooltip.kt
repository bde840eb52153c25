/*
 * Title, optional text lines and the view a tooltip is anchored to.
 */
package fennodor.testapp.com.subscriptionmodule.models

import android.view.View

data class PlanTooltip(
    val title: String?,
    val text: ArrayList<String>?,
    val anchorView: View
)
