package fennodor.testapp.com.subscriptionmodule.adapters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SubHistoryPagerAdapter(activity: AppCompatActivity,
                             private val childList: ArrayList<HistoryChild>
) : FragmentStateAdapter(activity) {

    /**
     * Returns the Fragment instance stored in childList, so each entry needs its own fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return childList[position].child
    }

    override fun getItemCount(): Int = childList.size

    data class HistoryChild(
        var title: String,
        var child: Fragment
    )
}
