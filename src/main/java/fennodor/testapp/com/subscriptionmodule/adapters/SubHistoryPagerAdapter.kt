package fennodor.testapp.com.subscriptionmodule.adapters

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SubHistoryPagerAdapter(activity: AppCompatActivity,
                             private val childList: ArrayList<HistoryChild>
) : FragmentStateAdapter(activity) {

    /**
     * Returns a new instance of the Fragment class stored in childList, with a copy of its arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val template = childList[position].child
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }

    override fun getItemCount(): Int = childList.size

    data class HistoryChild(
        var title: String,
        var child: Fragment
    )
}
