/*
 * Binds one comment row of a RecyclerView to a Comment. The constructor looks up every child view
 * once and applies the main font, and initData later fills those views and wires their click
 * listeners. Like and dislike taps first update local state: the icon tint, the count label and
 * the liked/disliked flags on the Comment, keeping the two reactions exclusive. The event is then
 * forwarded through OnObjectsClickInterface with the tapped view's id, and the icon bounces.
 * Report, like and dislike taps need network and a logged-in user, otherwise a login prompt is
 * shown; each visibility initData sets is set in both branches, so a recycled holder keeps nothing
 * from its previous item.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.quarevex.ProductOverviewFragment
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import com.model.Comment
import com.model.MyBounceInterpolator

/**
 * Open so subclasses can reuse the lookup and binding. Every view field is nullable because
 * findViewById returns null when the inflated layout lacks that id, and every use goes through a
 * safe call, so a missing view is skipped rather than crashing.
 */
open class CommentBaseViewHolder : RecyclerView.ViewHolder{
    var title: TextView?
    var date: TextView?
    var buyer: ImageView?
    var editComment: ImageView?
    var reportComment: ImageView?
    var txtLikeCommentCount: TextView?
    var txtDislikeCommentCount: TextView?
    var btnDislikeComment: ImageView?
    var btnLikeComment: ImageView?
    var viewAllReply: TextView?
    var replyTitleOfComment: TextView?
    var replyDateOfCommentPre: TextView?
    var editReply: ImageView?
    var layoutDislike: LinearLayout?
    var layoutLike: LinearLayout?
    var commentRate: RatingBar?
    var replyRate: RatingBar?
    var expandableTextView: ExpandableTextViewNew?
    var replyExpandableTextView: TextView?
    var replayToCommentLayout: View?
    var divider: DividerComponent?
    private val context: Context

    /**
     * The context passed here, not the item view's, is used for font, color and animation lookups.
     * initData casts it to Activity, so it must be an Activity.
     */
    constructor(context: Context, itemView: View):super(itemView){
        this.context = context
        title = itemView.findViewById(R.id.titleOfCommentPre)
        date = itemView.findViewById(R.id.dateOfCommentPre)
        buyer = itemView.findViewById(R.id.buyer)
        editComment = itemView.findViewById(R.id.editComment)
        reportComment = itemView.findViewById(R.id.btn_report_comment)
        txtLikeCommentCount = itemView.findViewById(R.id.like_comment_count) as TextView?
        txtDislikeCommentCount = itemView.findViewById(R.id.dislike_comment_count) as TextView?
        btnDislikeComment = itemView.findViewById(R.id.btn_dislike_comment)
        btnLikeComment = itemView.findViewById(R.id.btn_like_comment)
        viewAllReply = itemView.findViewById(R.id.allReply)
        replyTitleOfComment = itemView.findViewById(R.id.replayTitle)
        replyDateOfCommentPre = itemView.findViewById(R.id.replayDate)
        editReply = itemView.findViewById(R.id.editReply)
        layoutDislike = itemView.findViewById(R.id.layout_dislike_comment)
        layoutLike = itemView.findViewById(R.id.layout_like_comment)
        commentRate = itemView.findViewById(R.id.rateBar) as RatingBar?
        replyRate = itemView.findViewById(R.id.replayRateBar) as RatingBar?
        expandableTextView = itemView.findViewById(R.id.comment) as ExpandableTextViewNew?
        replyExpandableTextView = itemView.findViewById(R.id.replayText) as TextView?
        replayToCommentLayout = itemView.findViewById(R.id.replayToCommentLayout)
        divider = itemView.findViewById(R.id.divider)

        // Only the text views get the main font. Image buttons, rating bars and the divider keep
        // their defaults.
        title?.typeface = FontHelper.mainFont(context)
        date?.typeface = FontHelper.mainFont(context)
        txtLikeCommentCount?.typeface = FontHelper.mainFont(context)
        txtDislikeCommentCount?.typeface = FontHelper.mainFont(context)
        viewAllReply?.typeface = FontHelper.mainFont(context)
        replyTitleOfComment?.typeface = FontHelper.mainFont(context)
        replyDateOfCommentPre?.typeface = FontHelper.mainFont(context)
        expandableTextView?.typeface = FontHelper.mainFont(context)
        replyExpandableTextView?.typeface = FontHelper.mainFont(context)
    }


    /**
     * Loads the bounce animation and replaces its interpolator with MyBounceInterpolator. The
     * listener callbacks are empty, so nothing runs when the animation ends. With a null view the
     * animation is loaded but never started.
     */
    fun animateView(view: View?){
        val animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
        val interpolator = MyBounceInterpolator(0.2, 20.0)
        animation.interpolator = interpolator
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        view?.startAnimation(animation)
    }

    /**
     * isReplayList true means the row sits inside a reply list, so the inline reply preview and
     * the all-replies link are hidden.
     */
    fun initData(
        comment: Comment,
        isReplayList: Boolean,
        onObjectsClickInterface: AdapterForMoreComment.OnObjectsClickInterface?
    ){

        title?.text = comment.hashSender
        expandableTextView?.text = comment.commentText
        // Counts are turned into strings and passed through PersianClass.farsiNumbers before
        // display, and the date goes through the same helper.
        txtDislikeCommentCount?.text =
            PersianClass.farsiNumbers(comment.dislikeCount.toString())
        txtLikeCommentCount?.text =
            PersianClass.farsiNumbers(comment.likeCount.toString())
        date?.text = java.lang.String.format("%s", PersianClass.farsiNumbers(comment.date))
        // Sets the initial tint from the stored flags. AttributeHelper resolves the active or
        // inactive color attribute from the Activity theme, and ContextCompat turns it into a
        // color value.
        if (comment.disliked) {
            btnDislikeComment?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, R.attr.iconsActiveColor)
                )
            )
        } else {
            btnDislikeComment?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                )
            )
        }
        if (comment.liked) {
            btnLikeComment?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, R.attr.iconsActiveColor)
                )
            )
        } else {
            btnLikeComment?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                )
            )
        }

        // Report taps are forwarded only when the network check passes and the user is logged in.
        // Without login, ProductOverviewFragment.showLogin is shown and the listener is not
        // called.
        reportComment?.setOnClickListener(View.OnClickListener {
            if (StaticMethods.isNetworkAvailable(context, true)) {
                if (!UserInfoManager.userIsLogin(context)) {
                    ProductOverviewFragment.showLogin(context)
                } else {
                    onObjectsClickInterface?.onObjectsClicked(it.id, comment)
                }
            }
        })

        // Toggles dislike. The lambda captures this comment, so rebinding replaces the listener
        // with one bound to the new item, and changes made here persist on the Comment object
        // itself.
        layoutDislike?.setOnClickListener(View.OnClickListener {
            if (StaticMethods.isNetworkAvailable(context, true)) {
                if (!UserInfoManager.userIsLogin(context)) {
                    ProductOverviewFragment.showLogin(context)
                } else {
                    if (comment.disliked) {
                        btnDislikeComment?.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                            )
                        )
                        // The Comment updates its own count from the current value, and the label
                        // then re-reads dislikeCount so it shows the result.
                        comment.decreaseDislike(comment.dislikeCount)
                        txtDislikeCommentCount?.text =
                            PersianClass.farsiNumbers(comment.dislikeCount.toString())
                        comment.disliked = false
                    } else {
                        btnDislikeComment?.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                AttributeHelper.get(context as Activity, R.attr.iconsActiveColor)
                            )
                        )
                        comment.increaseDislike(comment.dislikeCount)
                        txtDislikeCommentCount?.text =
                            PersianClass.farsiNumbers(comment.dislikeCount.toString())
                        // Switching from like to dislike also clears the like. Example:
                        // liked=true, likeCount=5, dislikeCount=2; a dislike tap calls
                        // increaseDislike and then decreaseLike, both labels re-read their counts,
                        // and the flags end as disliked=true, liked=false.
                        if (comment.liked) {
                            btnLikeComment?.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                                )
                            )
                            comment.decreaseLike(comment.likeCount)
                            txtLikeCommentCount?.text =
                                PersianClass.farsiNumbers(comment.likeCount.toString())
                            comment.liked = false
                        }
                        comment.disliked = true
                    }

                    // The listener is called only after the local state has changed, so it
                    // receives the comment with its new flags. it.id is the id of the tapped
                    // layout, not of the icon inside it.
                    onObjectsClickInterface?.onObjectsClicked(it.id, comment)
                    // The bounce plays on the icon, not on the tapped layout.
                    animateView(btnDislikeComment)
                }
            }
        })


        // Mirror of the dislike toggle, with the like and dislike roles swapped.
        layoutLike?.setOnClickListener(View.OnClickListener {
            if (StaticMethods.isNetworkAvailable(context, true)) {
                if (!UserInfoManager.userIsLogin(context)) {
                    ProductOverviewFragment.showLogin(context)
                } else {
                    if (comment.liked) {
                        btnLikeComment?.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                            )
                        )
                        comment.decreaseLike(comment.likeCount)
                        txtLikeCommentCount?.text =
                            PersianClass.farsiNumbers(comment.likeCount.toString())
                        comment.liked = false
                    } else {
                        btnLikeComment?.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                AttributeHelper.get(context as Activity, R.attr.iconsActiveColor)
                            )
                        )
                        comment.increaseLike(comment.likeCount)
                        txtLikeCommentCount?.text =
                            PersianClass.farsiNumbers(comment.likeCount.toString())
                        // Switching from dislike to like clears the dislike in the same way, so
                        // after any tap liked and disliked are never both true.
                        if (comment.disliked) {
                            btnDislikeComment?.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    AttributeHelper.get(context as Activity, R.attr.iconsDeActiveColor)
                                )
                            )
                            comment.decreaseDislike(comment.dislikeCount)
                            txtDislikeCommentCount?.text =
                                PersianClass.farsiNumbers(comment.dislikeCount.toString())
                            comment.disliked = false
                        }
                        comment.liked = true
                    }
                    onObjectsClickInterface?.onObjectsClicked(it.id, comment)
                    animateView(btnLikeComment)
                }
            }
        })


        // Edit, all-replies and edit-reply taps are forwarded without a network or login check.
        // The receiver tells them apart by the view id.
        editComment?.setOnClickListener(View.OnClickListener { onObjectsClickInterface?.onObjectsClicked(it.id, comment) })

        // The all-replies link text is only the reply count, in converted digits.
        viewAllReply?.text =
            java.lang.String.format(
                "%s",
                PersianClass.farsiNumbers(comment.repliesCount.toString())
            )

        viewAllReply?.setOnClickListener(View.OnClickListener { onObjectsClickInterface?.onObjectsClicked(it.id, comment) })

        editReply?.setOnClickListener(View.OnClickListener { onObjectsClickInterface?.onObjectsClicked(it.id, comment) })

        // The inline preview needs all three conditions: outside a reply list, repliesCount above
        // zero, and non-empty reply text. A null replyComment or null text counts as length 0, so
        // with repliesCount=3 but no replyComment the preview stays hidden.
        if (!isReplayList && comment.repliesCount > 0 && (comment.replyComment?.commentText?.length ?: 0) > 0) {
            replayToCommentLayout?.visibility = View.VISIBLE
            replyExpandableTextView?.text = comment.replyComment?.commentText
            replyTitleOfComment?.text = comment.replyComment?.hashSender
            replyDateOfCommentPre?.text = java.lang.String.format(
                "%s",
                PersianClass.farsiNumbers(comment.replyComment?.date)
            )
            // owner is reached through a nullable replyComment and is a Boolean?, so it is
            // compared with true and null counts as not the owner.
            if (comment.replyComment?.owner == true) {
                editReply?.visibility = View.VISIBLE
            } else {
                editReply?.visibility = View.GONE
            }
        } else {
            replayToCommentLayout?.visibility = View.GONE
        }

        if (!isReplayList) {
            viewAllReply?.visibility = View.VISIBLE
        } else {
            viewAllReply?.visibility = View.GONE
        }

        if (comment.owner) {
            editComment?.visibility = View.VISIBLE
        } else {
            editComment?.visibility = View.GONE
        }


        // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the other
        // optional views.
        if (comment.isUserBought) {
            buyer?.visibility = View.VISIBLE
        } else {
            buyer?.visibility = View.INVISIBLE
        }
        val ownerRate: Float = comment.ownerRate
        val replyOwnerRate: Float? = comment.replyComment?.ownerRate
        commentRate?.rating = ownerRate
        // With no reply the reply rating falls back to 0, so a recycled row does not keep a
        // previous rating.
        replyRate?.rating = replyOwnerRate ?: 0.0f
    }
}
