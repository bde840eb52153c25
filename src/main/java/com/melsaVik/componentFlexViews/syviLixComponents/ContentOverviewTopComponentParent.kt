/*
 * Declares the abstract FrameLayout base that a concrete top area of a product overview must
 * extend. It fixes a contract of callbacks for the media track, preview button, download progress,
 * QR timer, subscription status and payment buttons, so callers can drive any concrete layout
 * through this one type. The two public nullable fields start null and may be assigned from
 * outside, so subclasses have to handle them being unset.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.content.Context
import android.widget.FrameLayout
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.interfaces.TopComponentBridgeByParent
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack

abstract class ContentOverviewTopComponentParent(context: Context) : FrameLayout(context) {
    var topComponentBridgeByParent: TopComponentBridgeByParent? = null

    var contentHelper: ProductHelper? = null
    abstract fun getSingleMediaTrack(): MediaTrack?
    abstract fun setSingleMediaTrack(mediaTrack: MediaTrack)
    abstract fun setBtnPrvState()
    abstract fun setBtnPrvState(product: HoldBook?)
    abstract fun setFragmentState(fragmentIsVisible: Boolean)
    abstract fun setDownloadProgress(process: Int)
    abstract fun setData(book: HoldBook, withCompleteData: Boolean)
    abstract fun startSingleDownloading()
    abstract fun updateSingleDownloadProgress(percent: Int)
    abstract fun setFinishSingleDownloadingMode()
    abstract fun setStopDownloadingState()
    abstract fun checkDownloadingState()
    abstract fun setFinishQRTimer()
    abstract fun setProductSubStatus()
    abstract fun clickOnStickySubButton()
    abstract fun downloadResultHandler()
    abstract fun clickOnSecondaryPaymentButton()

}
