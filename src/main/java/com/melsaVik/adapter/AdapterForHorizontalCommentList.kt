/*
 * Displays Comment objects as cards that show the text, sender, date and owner rating. The text
 * fields pass through PersianClass.farsiNumbers before display. The holder applies fonts and a
 * trim length of 120 to the comment text once at creation, and binding only fills values and click
 * handlers. The comment text and the whole card both pass the comment's action to
 * CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import com.model.CallToActionHandler
import com.model.Comment

/**
 * The list is held by reference, so adding or removing comments needs a notify call on the adapter
 * before RecyclerView shows the change.
 */
class AdapterForHorizontalCommentList(val context: Context, val commentList: ArrayList<Comment>) :
    RecyclerView.Adapter<AdapterForHorizontalCommentList.MyViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return commentList.size
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val comment = commentList[position]
        holder.commentContent.text = PersianClass.farsiNumbers(comment.commentText)
        // The user-name field shows the sender hash, not a display name.
        holder.commentUserName.text = PersianClass.farsiNumbers(comment.hashSender)
        holder.commentDate.text = String.format(PersianClass.farsiNumbers(comment.date))
        // The comment text gets its own listener as well as the card, so a tap on either runs the
        // same action.
        holder.commentContent.setOnClickListener(View.OnClickListener {

            CallToActionHandler(comment.action).doClick(context)

        })

        // RatingBar takes a Float, so an ownerRate of 4 shows as 4.0 stars.
        holder.commentRatBar.rating = comment.ownerRate.toFloat()




        holder.itemView.setOnClickListener {

            CallToActionHandler(comment.action).doClick(context)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = layoutInflater.inflate(R.layout.comment_component_item_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * With the position as view type, each position keeps its own holders.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val commentContent: ExpandableTextViewNew = view.findViewById(R.id.comment)
        val commentUserName: TextView = view.findViewById(R.id.commentUserName)
        val commentDate: TextView = view.findViewById(R.id.commentDate)
        val commentRatBar: RatingBar = view.findViewById(R.id.commentRatBar)
        val commentView: CardView = view.findViewById(R.id.commentView)

        init {
            commentContent.typeface = FontHelper.mainFont(context)
            // The text is trimmed to 120 and expansion is turned off, so long comments stay
            // trimmed in this list.
            commentContent.setTrimLength(120)
            commentContent.isAllowExpend = false
            // Only the user name uses the bold font.
            commentUserName.typeface = FontHelper.getMainBoldFont(context)
            commentDate.typeface = FontHelper.mainFont(context)

        }
    }

}
