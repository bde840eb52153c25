/*
 * Shows the devices in a LoginResponse as rows, each with an icon, a name and a Persian-digit IP.
 * It passes row taps to an outside DeviceRemoveCallback along with the response's userDeviceToken.
 * The adapter reads and changes the response's own activeDevices list, so setDeactiveItem removes
 * an entry from it and animates the row away. Until deviceRemoveCallback is set, taps do nothing.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.ActiveDevicesItem
import com.model.LoginResponse

class MyDevicesOnAccountAdapter(private val context: Context, var data: LoginResponse) : RecyclerView.Adapter<MyDevicesOnAccountAdapter.ViewHolder>() {

    /**
     * This is the same list object as data.activeDevices, not a copy, so removals here also change
     * the response.
     */
    private var activeDevices: ArrayList<ActiveDevicesItem> = data.activeDevices
    var deviceRemoveCallback: DeviceRemoveCallback? = null
    override fun getItemCount(): Int {
        return activeDevices.size
    }

    interface DeviceRemoveCallback {
        fun removeFromDevices(device: ActiveDevicesItem, token: String, position: Int)
    }


    /**
     * The position must be valid in activeDevices, or removeAt throws IndexOutOfBoundsException.
     */
    fun setDeactiveItem(position: Int) {
        activeDevices.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = activeDevices[position]
        holder.deviceIp.text = PersianClass.farsiNumbers(device.ip)
        // A type of exactly "PC" shows the PC icon and the version. Any other type falls to the
        // mobile icon and the model.
        when (device.type) {

            "PC" -> {
                holder.deviceType.setImageResource(R.drawable.ic_pc)
                holder.deviceName.text = device.version
            }
            else -> {
                holder.deviceType.setImageResource(R.drawable.ic_mobile)
                holder.deviceName.text = device.model

            }
        }
        // Only the last row hides its divider. INVISIBLE keeps the divider's space. With 3
        // devices, rows 0 and 1 show it and row 2 does not.
        if (position < itemCount - 1) {
            holder!!.divider.visibility = View.VISIBLE
        } else {
            holder!!.divider.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is read at click time because earlier removals shift rows without
                // rebinding them. NO_POSITION means the row is being removed or is not yet laid
                // out.
                val currentPosition = holder.adapterPosition
                if (deviceRemoveCallback != null && currentPosition != RecyclerView.NO_POSITION) {
                    deviceRemoveCallback!!.removeFromDevices(device, data.userDeviceToken, currentPosition);
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LayoutInflater.from(context).inflate(R.layout.item_of_my_device_list, parent, false)
        return ViewHolder(row)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position itself gives every row its own view type. onCreateViewHolder ignores
     * the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        val deviceName: TextView
        val deviceIp: TextView
        val removeBtn: ImageView
        val deviceType: ImageView
        val divider: DividerComponent

        constructor(row: View) : super(row) {
            deviceName = row.findViewById<TextView>(R.id.deviceName)
            deviceIp = row.findViewById(R.id.ip)
            removeBtn = row.findViewById(R.id.remove)
            deviceType = row.findViewById<ImageView>(R.id.logo)
            divider = row.findViewById(R.id.divider)
        }

    }
}
