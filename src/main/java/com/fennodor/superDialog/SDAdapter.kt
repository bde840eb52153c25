/*
 * Binds a list of SuperDialogButtonModel to rows of item_of_sd, one MainButton per model in list
 * order. Each button takes its text from the string resource when titleRes is set, otherwise from
 * title, and its colour from the model's colour resource. The owner passes in closeDialog, which
 * runs after every button's action, so the adapter holds no reference to the dialog.
 */
package com.fennodor.superDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.altezo.webservicehelpers.R
import com.fennodor.views.MainButton

class SDAdapter(
        private val context: Context,
        private val dataList: ArrayList<SuperDialogButtonModel>,
        private val closeDialog: () -> Unit
) : RecyclerView.Adapter<SDAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = dataList[position]
        // titleRes takes priority over title. A null title with no titleRes leaves the button
        // showing empty text.
        if (model.titleRes != null) {
            holder.button.text = context.getString(model.titleRes)
        } else {
            holder.button.text = model.title
        }
        holder.button.setTextColor(ContextCompat.getColor(context, model.color))
        // Every button closes the dialog after its own action runs. A null onClicked only closes
        // it. The button fills its row and takes the taps, so the listener sits on the button.
        holder.button.setOnClickListener {
            model.onClicked?.invoke()
            closeDialog.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_of_sd, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Ids equal positions. They only matter when stable ids are turned on, and this class does not
     * turn them on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var button: MainButton = itemView.findViewById(R.id.button)
    }
}
