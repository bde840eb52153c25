/*
 * Shows a paged list of comments for the item described by actionModel and lets the user add,
 * edit, like, dislike and report them. onCreateViewBase builds the RecyclerView, adapter and
 * endless-scroll helper and requests page 1, while configViewModel wires LiveData observers so
 * each loaded page goes into the adapter and the empty-state view is toggled. Scrolling calls
 * onLoadMore with the next page, and a reload clears the adapter and paging state before asking
 * again for page 1. Comment dialogs report back through refreshCommentList, and a success message
 * closes the open dialog.
 */
package com.quarevex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.AdapterForMoreComment
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.soldaria.R
import com.dorririx.FragmentCentralManger
import com.dorririx.SmartRecyclerEndlessListenerHelper
import com.dorririx.SmartRecyclerEndlessListenerHelper.OnLoadMoreInterface
import com.model.Comment
import com.melleRio.CommentReplayFragmentViewModel
import com.nordaLia.CommentReplayVMFactory

class CommentListFragment : BaseFragment(), AdapterForMoreComment.OnObjectsClickInterface,
    QuickCommentFragment.CommentDialogInterface,
    OnLoadMoreInterface {

    companion object {
        /**
         * The action model set here is later passed to the view model factory and to every comment
         * dialog.
         */
        fun newInstance(actionHandleModel: ActionHandleModel?) =
            CommentListFragment().apply {
                this.actionModel = actionHandleModel
            }
    }

    var submitButton: Button?=null
    var actionModel: ActionHandleModel? = null
    var viewModel: CommentReplayFragmentViewModel? = null
    var commentListAdapter: AdapterForMoreComment? = null
    /**
     * Holds the last dialog opened by showQuickCommentDialog so the success observer can close it.
     */
    var quickCommentFragment: QuickCommentFragment? = null
    lateinit var freeFrame: LinearLayout
    lateinit var pageTitle: TextView
    var endlessListenerHelper: SmartRecyclerEndlessListenerHelper? = null
    override fun onResume() {
         super.onResume()

         }

     override fun onPause() {
        super.onPause()

           }
    override fun getFragmentLayout(): Int {
        return R.layout.fragment_comment_list
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.CommentListOpen.name
    }
    override fun configViewModel() {
        // The factory receives the application and actionModel, so the view model is scoped to
        // this fragment and built for this item. Observers use viewLifecycleOwner so they stop
        // when the view is destroyed.
        val factory = CommentReplayVMFactory(application =
            requireActivity().application, actionModel)
        viewModel = ViewModelProvider(this, factory).get(
            CommentReplayFragmentViewModel::class.java
        )

        viewModel?.error?.observe(viewLifecycleOwner, Observer { message -> showFailToast(message)
        })
        viewModel?.success?.observe(viewLifecycleOwner, Observer { message ->
            showSuccessToast(message)

            quickCommentFragment?.closeDialog()

        })

        viewModel?.singleComment?.observe(viewLifecycleOwner, Observer { })


        viewModel?.commentList?.observe(viewLifecycleOwner, Observer {
            if (it.status == VMStatus.SUCCESS && it.data != null) {
                // An empty page marks the last page, so the scroll helper stops asking for more.
                if (it.data!!.size < 1) {
                    endlessListenerHelper?.setLastPage()

                }
               commentListAdapter?.setCommentList(it.data!!)

                // Clearing the loading flag lets the next scroll to the end trigger onLoadMore
                // again; the empty-state frame shows only when the adapter holds no items. A
                // non-success result or missing data shows a retry message instead.
                endlessListenerHelper?.setLoaded()

                if( (commentListAdapter?.itemCount ?: 0) < 1)
                    freeFrame!!.visibility = View.VISIBLE
                else
                    freeFrame!!.visibility = View.GONE

            } else {
                showErrorForGetCommentList()

            }
        })
        viewModel?.newCommentIsAdded?.observe(viewLifecycleOwner, Observer {
            if (it){
                // must load newComment

                reloadComments()

            }

        })
        viewModel?.commentListPageTitle?.observe(viewLifecycleOwner, Observer {

            pageTitle?.text = it

        })

    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {

        commentListAdapter = AdapterForMoreComment(
            activity!!,
            ArrayList<Comment>()
        )
        commentListAdapter?.onObjectsClickInterface = this
        val cardHolder = view.findViewById<FrameLayout>(R.id.listOfCommentsInBo)
        freeFrame = view.findViewById(R.id.freeFrame)
        pageTitle = view.findViewById(R.id.titleOfFragment)

        val myLayoutInflater = activity!!
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The RecyclerView is inflated with no parent and added to the frame by hand; a
        // GridLayoutManager with one span gives a single-column list whose scroll position the
        // endless helper watches.
        val newRecyclerView = myLayoutInflater
            .inflate(R.layout.layout_of_vertical_recycle_view_helper, null) as RecyclerView
        val gridLayoutManager = GridLayoutManager(activity, 1)
        newRecyclerView.itemAnimator = DefaultItemAnimator()

        newRecyclerView.layoutManager = gridLayoutManager
        newRecyclerView.adapter = commentListAdapter
        endlessListenerHelper = SmartRecyclerEndlessListenerHelper(context!!, gridLayoutManager, this)
        newRecyclerView.addOnScrollListener(endlessListenerHelper!!)

        cardHolder.addView(newRecyclerView)


        submitButton = view.findViewById(R.id.submitBTNComment)

        submitButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // A new comment needs a network connection and a logged-in user; without a login
                // the login screen is opened. The dialog gets no comment, is not in edit mode and
                // starts with a rate of 0.
                if (StaticMethods.isNetworkAvailable(activity, true)) {
                    if (UserInfoManager.userIsLogin(activity)) {
                        val commentDialog = QuickCommentFragment.newInstance(
                            actionModel,
                            null,false,0f
                            )
                        commentDialog.show((context as FragmentActivity).supportFragmentManager, "commentDialog")
                        commentDialog.commentDialogInterface = this@CommentListFragment

                    } else {

                        ProductOverviewFragment.showLogin(activity)
                    }

                }
            }

        })
        // First page request; it only goes out if configViewModel has already assigned viewModel,
        // since the call is null-safe.
        viewModel?.getCommentList(1, true)
    }

    fun reloadComments(){

        // Clearing the adapter and resetting the helper before asking for page 1 keeps old rows
        // from mixing with new ones and restarts paging at the first page.
        commentListAdapter?.clearList()
        endlessListenerHelper?.resetStates()
        viewModel?.getCommentList(1, true)

    }

    fun showErrorForGetCommentList() {
        showSuperMessage(R.string.generalFailMessage, true) {
            reloadComments()
        }
    }

    /**
     * Dispatches on the id of the view tapped inside a row. Editing needs a network connection and
     * reopens the dialog with the comment's own rate; a reply is edited only when the comment has
     * one; all replies open in a new fragment, with an empty id when the comment has none.
     */
    override fun onObjectsClicked(ViewID: Int, comment: Comment) {
        when (ViewID) {
            R.id.btn_report_comment-> confirmForReport(comment)

            R.id.layout_dislike_comment -> {
               viewModel?.dislikeComment(comment.commentId)
               }
            R.id.layout_like_comment -> {
                viewModel?.likeComment(comment.commentId)
            }
            R.id.editComment -> {


                if (StaticMethods.isNetworkAvailable(context, false)) {

                    showQuickCommentDialog(comment,true, rate = comment.ownerRate,isReply = false)


                } else {
                    showWarningToast(R.string.no_internet)

                }
            }
            R.id.editReply -> comment.replyComment?.let { showQuickCommentDialog(it, true, rate = it.ownerRate, isReply = true) }
            R.id.allReply ->{
                val manger = FragmentCentralManger(requireActivity())
                manger.replaceFragment(
                    ReplyToCommentListFragment.newInstance(actionModel,comment.commentId ?: "")
                )
            }

        }
    }

    fun confirmForReport(comment: Comment) {
        // The report is sent only when the confirm button in the warning dialog is pressed.
        val dialogBuilder = DialogBuilder(activity).apply {
            setMessage(this, R.string.reportConfirm)

            setButton(this,SuperDialogButtonModel(" بله",onClicked = {viewModel?.reportComment(comment.commentId) })
                )
        }
        dialogBuilder.build().show(SDialogType.WARNING)

    }

    fun showQuickCommentDialog(
        commentItem: Comment?, isInEditMode: Boolean,
        rate: Float, isReply: Boolean
    ) {
        // A new dialog is created on each call and stored in quickCommentFragment; setting this
        // fragment as its interface lets it reach refreshCommentList.
        quickCommentFragment = QuickCommentFragment.newInstance(actionModel,
            commentItem,isInEditMode, rate)

        if (quickCommentFragment != null) quickCommentFragment
            ?.show((context as FragmentActivity).supportFragmentManager, "commentDialog")

        quickCommentFragment
            ?.commentDialogInterface = this
    }

    /**
     * The scroll helper supplies the page number to fetch.
     */
    override fun onLoadMore(currentPage: Int) {
        viewModel?.getCommentList(currentPage, true)
    }

    /**
     * Part of the comment dialog interface; reloads the whole list from page 1.
     */
    override fun refreshCommentList() {
       reloadComments()
    }

}
