/*
 * Lets a top component ask its parent to handle subscription purchases, media fetching, button
 * labels and toasts. reStyleStickButtons defaults mainButtonsIsVisible to true.
 */
package fennodor.bookModule.interfaces

import com.fennodor.superToast.SToastType

import fennodor.bookModule.model.HoldBook

interface TopComponentBridgeByParent {
    fun onGetAudioSubBtnClicked(product: HoldBook?)
    fun fetchSingleMediaTrack()
    fun showSubPurchaseDialog()
    fun setPaymentButtonLabel(label: String)
    fun showToast(message: String, type: SToastType)
    fun setStickySubButtonLabel(label: String?)
    fun reStyleStickButtons(mainButtonsIsVisible: Boolean = true)

}
