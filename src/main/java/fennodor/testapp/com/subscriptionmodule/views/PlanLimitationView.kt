/*
 * Inflates a layout with library, text-book and audio-book limitation frames and keeps references
 * to its frames and labels. The caller sets withLibraryAction and callback, then passes a
 * SubPlanModel to initView. When the model is non-null and withLibraryAction is false, the library
 * frame is hidden. A null model leaves every view as the layout defined it.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fennodor.CoreConfig

import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.interfaces.PlanLimitationViewCallback
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class PlanLimitationView(context: Context) : FrameLayout(context) {
    /**
     * Defaults to true, so the library frame stays as the layout defines it unless a caller turns
     * this off before initView.
     */
    var withLibraryAction = true
    var callback: PlanLimitationViewCallback? = null
    private var libraryFrame: View? = null
    private var textLimitFrame: View? = null
    private var audioLimitFrame: View? = null
    private var textBookLimitation: TextView? = null
    private var textBookLimitationLabel: TextView? = null
    private var audioBookLimitation: TextView? = null
    private var audioBookLimitationLabel: TextView? = null

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.plan_limitation_view_layout,
                    this,
                    false,
                )
        libraryFrame = view.findViewById(R.id.libraryFrame)
        textLimitFrame = view.findViewById(R.id.textLimitFrame)
        audioLimitFrame = view.findViewById(R.id.audioLimitFrame)
        textBookLimitation = view.findViewById(R.id.textBookLimitation)
        textBookLimitationLabel = view.findViewById(R.id.textBookLimitationLabel)
        audioBookLimitation = view.findViewById(R.id.audioBookLimitation)
        audioBookLimitationLabel = view.findViewById(R.id.audioBookLimitationLabel)
        val textPlusImage = view.findViewById<ImageView>(R.id.textPlus)
        val audioPlusImage = view.findViewById<ImageView>(R.id.audioPlus)
        addView(view)
    }

    /**
     * withLibraryAction is read only here, so changing it after initView has no effect until the
     * next call.
     */
    fun initView(dataModel: SubPlanModel?) {
        if (dataModel != null) {
            if (!withLibraryAction) {
                libraryFrame?.visibility = View.GONE
            }
            val plusConfig = CoreConfig.getMainConfigModel(context).plusConfig
        }
    }
}
