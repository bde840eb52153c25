/*
 * Gates downloads by subscription capacity and shows the related dialogs. checkDownloadCapacity
 * asks SubscriptionConfig whether capacity remains. If none remains, it shows a "full" dialog and
 * returns false so the caller can stop. The readingFormat flag fixed at construction picks the
 * text or audio strings and icon in both dialogs.
 */
package fennodor.bookModule.helper

import android.content.Context

import com.fennodor.CoreConfig
import com.fennodor.helpers.PersianClass
import com.fennodor.models.PlusConfig
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SuperDialogButtonModel

import fennodor.bookModule.R
import fennodor.bookModule.model.BookDownloadModel
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

class SubDownloadLimitationRepo(
    private val context: Context,
    private val readingFormat: Boolean
) {

    /*
    * if the user has a plan, shows the "capacity full" dialog
    * with texts and icon chosen by the current format
    * */
    private fun showFullMessageDialog(
        context: Context,
        isReadingFormat: Boolean
    ) {
        val plusModel: PlusConfig = CoreConfig.getMainConfigModel(context).plusConfig

        // With no current plan, no dialog is shown, yet checkDownloadCapacity still returns false.
        if(SubscriptionConfig.getCurrentPlan(context) != null) {

            //get titles based on format
            val title =
                if (isReadingFormat) plusModel.bookFullMessageTitle else plusModel.audioFullMessageTitle
            val subTitle =
                if (isReadingFormat) plusModel.bookFullMessageText else plusModel.audioFullMessageText
            val btnTitle =
                if (isReadingFormat) plusModel.bookFullMessageButton else plusModel.audioFullMessageButton

            // The same format flag selects the icon as well as the three texts from the main
            // config's plus settings.
            val iconRes = if (isReadingFormat) R.drawable.ic_text_plus else R.drawable.ic_audio_plus

            // Each builder setter receives the builder itself as its first argument. build() turns
            // the configured builder into the dialog that is then shown.
            val rootDialog = DialogBuilder(context).also {
                it.setTitle(it, title)
                it.setMessage(it, subTitle)
                it.setIcon(it, iconRes)
                it.setWithoutCancelBtn(it, true)
                it.setButton(it, SuperDialogButtonModel(btnTitle))
            }.build()

            rootDialog.show()
        }

    }

    /**
     * Returns true when capacity remains. A false result may or may not have shown a dialog,
     * depending on whether a plan exists.
     */
    fun checkDownloadCapacity(): Boolean {
        return if (!SubscriptionConfig.doIHaveCapacity(context)) {
            showFullMessageDialog(context, readingFormat)
            false
        } else {
            true
        }
    }

    /**
     * Shows a server-supplied message. The title and message pass through
     * PersianClass.farsiNumbers, but the button text is used as received.
     */
    fun showLimitationDialog(message: BookDownloadModel.SpecialMessage) {
        val iconRes = if (readingFormat) R.drawable.ic_text_plus else R.drawable.ic_audio_plus
        DialogBuilder(context).apply {
            setTitle(this, PersianClass.farsiNumbers(message.title))
            setMessage(this, PersianClass.farsiNumbers(message.message))
            setIcon(this, iconRes)
            setWithoutCancelBtn(this, true)
            setButton(this, SuperDialogButtonModel(message.buttonText))
        }.build().show()
    }
}
