/*
 * Mutable holder of remaining and reserved day counts plus two flags; withActionButton defaults to
 * true.
 */
package fennodor.testapp.com.subscriptionmodule.models

data class SubDayRemainingModel(
    var days: Int? = 0,
    var isHasSub: Boolean? = false,
    var withActionButton: Boolean=true,
    var reservedDay: Int? = 0
)
