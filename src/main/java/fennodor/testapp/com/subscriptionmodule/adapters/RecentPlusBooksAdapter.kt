/*
 * Shows product covers in a list, one image per SimpleProduct. Each bind sets the cover's height
 * from the product's isSquare flag. It then loads the image through PicassoHelper with the small
 * grid cover dimension resources.
 */
package fennodor.testapp.com.subscriptionmodule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PicassoHelper
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.models.SimpleProduct

class RecentPlusBooksAdapter(
        val context: Context,
        val dataList: ArrayList<SimpleProduct>
) : RecyclerView.Adapter<RecentPlusBooksAdapter.MyViewHolder>() {


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val product = dataList[position]

        if(product.isSquare) {
            // Square covers take their layout width as their height. The else branch restores the
            // height read when the holder was created, so a recycled view that was squared earlier
            // returns to its normal size.
            holder.coverView.layoutParams.height = holder.coverView.layoutParams.width
        } else {
            holder.coverView.layoutParams.height = holder.defaultCoverHeight
        }

        PicassoHelper.loadImageWithDimenSize(product.cover, holder.coverView, R.dimen.horizontal_small_grid_cover_w, R.dimen.horizontal_small_grid_cover_h)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        var layoutRes = R.layout.adapter_recent_plus_books_item

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(layoutRes, parent, false)

        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they follow the row's place in dataList rather than the product
        // itself.
        return position.toLong()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var coverView: ImageView = itemView.findViewById(R.id.coverView)

        val defaultCoverHeight: Int = coverView.layoutParams.height

    }

}
