/*
 * Cover reference and square-shape flag for one product; both are mutable and non-null.
 */
package fennodor.testapp.com.subscriptionmodule.models

data class SimpleProduct(
    var cover: String,
    var isSquare: Boolean,
)
