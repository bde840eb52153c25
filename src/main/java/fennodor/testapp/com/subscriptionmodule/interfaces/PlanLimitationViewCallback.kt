/*
 * Three actions an implementer handles: a PlanTooltip request, a library card click, and a
 * purchase click.
 */
package fennodor.testapp.com.subscriptionmodule.interfaces

import fennodor.testapp.com.subscriptionmodule.models.PlanTooltip

interface PlanLimitationViewCallback {
    fun showTooltip(tooltip: PlanTooltip)
    fun onLibraryCardClicked()
    fun onPlanPurchaseClicked()
}
