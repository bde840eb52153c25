/*
 * Builds a Balloon popup whose custom layout shows a title above a vertical list of strings. When
 * the Balloon library calls create with a context and an optional lifecycle owner, create inflates
 * the layout and writes the title after passing it through PersianClass.farsiNumbers. It then
 * calls setupRecycler to fill the list from text, applies the styling chain, and returns the built
 * balloon. Both constructor values are read again on every create call, so each balloon reflects
 * the current title and text.
 */
package fennodor.testapp.com.subscriptionmodule.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PersianClass
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.adapters.TooltipListAdapter

class SubPlanDescriptionTooltip( val title: String?, val text: ArrayList<String>?
): Balloon.Factory() {

    /**
     * Written as a Context extension so the layout manager and adapter get the same context as the
     * popup; when text is null the list gets no adapter and stays empty.
     */
    private fun Context.setupRecycler(tooltipLayout: View): RecyclerView {
        val recycleList: RecyclerView = tooltipLayout.findViewById(R.id.recycleList)
        recycleList.layoutManager = LinearLayoutManager(this)
        recycleList.isNestedScrollingEnabled = false
        text?.let {
            recycleList.adapter = TooltipListAdapter(this, it)
        }
        return recycleList
    }

    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val inflater = LayoutInflater.from(context)
        val builder = Balloon.Builder(context);
        // Inflated without a parent, so the root's own layout params are not applied here; the
        // balloon hosts the view through setLayout below.
        val tooltipLayout = inflater.inflate(R.layout.plus_plan_desc_tooltip_layout, null)
        val content: TextView = tooltipLayout.findViewById(R.id.title)
        content.text = PersianClass.farsiNumbers(title)
        // The returned RecyclerView is ignored; the call matters only for configuring the list
        // inside tooltipLayout.
        context.setupRecycler(tooltipLayout)

        // Arrow is 9 in size, on the top edge and centred (0.5f) on the anchor; width ratio 1.0f
        // requests the full available width less the 16 left and right margins.
        builder.setArrowSize(9)
            .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowColorResource(R.color.backgroundComponentColor)
            .setBackgroundColorResource(R.color.backgroundComponentColor)
            .setCornerRadiusResource(R.dimen.plusCardsCorner)
            .setMarginRight(16)
            .setMarginLeft(16)
            .setMarginTop(1)
            .setWidthRatio(1.0f)
            .setElevationResource(R.dimen.mainCardsElevation)
            .setLayout(tooltipLayout)
            .setTextIsHtml(true)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setLifecycleOwner(lifecycle)
        return builder.build()
    }
}
