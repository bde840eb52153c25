/*
 * Shows one comment followed by its paged replies, and lets the user post a reply or edit, like,
 * dislike or report entries. The fragment builds the list, the reply box and an endless-scroll
 * helper, while a view model created from the action does the loading. Its singleComment result
 * puts the comment in the list and then requests page 1 of replies, and each commentList page is
 * appended as the scroll helper asks for more. Posting a reply, the retry prompt and a refresh
 * from the quick comment dialog all clear the list, reset the helper and start again from
 * getComment.
 */
package com.quarevex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.LoginActivity
import com.adapter.AdapterForMoreComment
import com.adapter.CommentReplyListAdapter
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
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
import com.model.Comment
import com.melleRio.CommentReplayFragmentViewModel
import com.nordaLia.CommentReplayVMFactory

class ReplyToCommentListFragment : BaseFragment(), AdapterForMoreComment.OnObjectsClickInterface,
    SmartRecyclerEndlessListenerHelper.OnLoadMoreInterface, QuickCommentFragment.CommentDialogInterface {

    /**
     * Root of the thread; newInstance sets it before the view is built, and getComment, getReplies
     * and addReplyToComment all read it.
     */
    var commentId: String? = null
    /**
     * Handed to the view-model factory and to every quick comment dialog opened from here.
     */
    var action: ActionHandleModel? = null

    private var quickCommentFragment: QuickCommentFragment? = null
    private var endlessListenerHelper: SmartRecyclerEndlessListenerHelper? = null
    private var txtReplyToComment: EditText? = null
    private var btnSaveReply: Button? = null
    private lateinit var pageTitle: TextView
    private var replyListAdapter: CommentReplyListAdapter? = null
    private var viewModel: CommentReplayFragmentViewModel? = null

    /**
     * Backing list given to the adapter when it is constructed.
     */
    private val replyComments = ArrayList<Comment>()

    // True while the fragment is resumed; controls whether warnings are shown
    private var fragmentIsShown = true

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {

        pageTitle = view.findViewById(R.id.titleOfFragment)

        val recyclerView = view.findViewById<RecyclerView>(R.id.listOfReplyComment)
        replyListAdapter = CommentReplyListAdapter(requireContext(), replyComments).apply {
            onObjectsClickInterface = this@ReplyToCommentListFragment
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = replyListAdapter

        txtReplyToComment = view.findViewById(R.id.txt_reply_to)
        txtReplyToComment!!.typeface = FontHelper.mainFont(activity)

        btnSaveReply = view.findViewById(R.id.submitBTNComment)
        btnSaveReply!!.setOnClickListener {
            // Any text that is not empty is sent, and that includes text of only spaces. A guest
            // is sent to login instead of posting, and the typed text stays in the box.
            if (txtReplyToComment!!.text.toString().isNotEmpty() && StaticMethods.isNetworkAvailable(activity, fragmentIsShown)) {
                if (!UserInfoManager.userIsLogin(activity)) {
                    openLogin()
                } else {
                    // Disabled while the reply is in flight to block duplicate submissions; it is
                    // re-enabled once the request returns.
                    btnSaveReply!!.isEnabled = false
                    // A null commentId is sent as an empty string. The callback flag reports
                    // success: on true the keyboard is hidden, the box cleared and the thread
                    // reloaded so the new reply shows; on either result the button is enabled
                    // again.
                    viewModel?.addReplyToComment(txtReplyToComment?.text.toString(), commentId ?: "") {
                        if (it) {
                            val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.hideSoftInputFromWindow(txtReplyToComment!!.windowToken, 0)
                            txtReplyToComment?.setText("")
                            btnSaveReply!!.isEnabled = true
                            reloadComments()
                            replyListAdapter?.notifyDataSetChanged()
                        } else {
                            btnSaveReply!!.isEnabled = true
                        }
                    }
                }
            }
        }

        // Scrolling drives onLoadMore through this helper, and the commentList observer reports
        // back to it with setLoaded or setLastPage.
        endlessListenerHelper = SmartRecyclerEndlessListenerHelper(requireContext(), recyclerView.layoutManager as LinearLayoutManager, this)
        recyclerView.addOnScrollListener(endlessListenerHelper!!)

        // This is a safe call, so nothing is requested while configViewModel has not yet assigned
        // the view model. The replies are not fetched here; they follow from the singleComment
        // observer.
        viewModel?.getComment(commentId)

    }

    /**
     * Clears the adapter's list and the helper's paging state before fetching again, so the
     * comment and page 1 are not appended after the old rows.
     */
    private fun reloadComments() {
        replyListAdapter?.replyList?.clear()
        endlessListenerHelper?.resetStates()
        viewModel?.getComment(commentId)
    }

    override fun configViewModel() {

        // The factory receives the application and the action, and the model is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, CommentReplayVMFactory(requireActivity().application, action))[CommentReplayFragmentViewModel::class.java]

        // The comment is added before any reply, so it is always the first row, and only then is
        // page 1 requested.
        viewModel?.singleComment?.observe(viewLifecycleOwner, {
            addSingleComment(it)
            loadReplies(1)
        })

        viewModel?.error?.observe(viewLifecycleOwner, {
            showFailToast(it)
        })

        viewModel?.success?.observe(viewLifecycleOwner, {
            showSuccessToast(it)
            // A success result also closes the quick comment dialog if one has been opened.
            quickCommentFragment?.closeDialog()
        })

        viewModel?.commentList?.observe(viewLifecycleOwner, {
            // An empty page marks the last page; for example, if page 3 returns 0 items, further
            // loads stop, though the empty list is still passed on and loading is released. A
            // failed status or null data shows the retry prompt instead.
            if (it.status == VMStatus.SUCCESS && it.data != null) {
                if (it.data!!.size < 1)
                    endlessListenerHelper?.setLastPage()
                replyListAdapter?.addItem(it.data!!)
                endlessListenerHelper?.setLoaded()
            } else {
                showErrorForGetCommentList()
            }
        })

        viewModel?.commentListPageTitle?.observe(viewLifecycleOwner, {
            pageTitle.text = it
        })

    }

    private fun addSingleComment(oneComment: Comment) {
        replyListAdapter?.addItem(arrayListOf(oneComment))
    }

    private fun loadReplies(page: Int) {
        viewModel?.getReplies(page, commentId)
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ReplyToCommentListOpen.name
    }

    override fun getFragmentLayout() = R.layout.fragment_reply_comment_list

    companion object {
        /**
         * Sets the fields directly on the new instance, and action may be null.
         */
        fun newInstance(action: ActionHandleModel?, commentId: String) =
            ReplyToCommentListFragment().apply {
                this.action = action
                this.commentId = commentId
            }
    }

    /**
     * forChild is accepted but not read here. The dialog gets this fragment as its callback, so a
     * refresh from the dialog reloads the thread.
     */
    private fun showQuickCommentDialog(comment: Comment, isEdit: Boolean, rate: Float, forChild: Boolean) {
        quickCommentFragment = QuickCommentFragment.newInstance(action, comment, isEdit, rate)
        quickCommentFragment?.show((context as FragmentActivity).supportFragmentManager, "commentDialog")
        quickCommentFragment?.commentDialogInterface = this
    }

    override fun refreshCommentList() {
        reloadComments()
    }

    override fun onLoadMore(page: Int) {
        loadReplies(page)
    }

    override fun onPause() {
        super.onPause()
        fragmentIsShown = false
    }

    override fun onResume() {
        super.onResume()
        fragmentIsShown = true
    }

    /**
     * i is the id of the clicked view inside a row, and ids not listed below are ignored.
     */
    override fun onObjectsClicked(i: Int, comment: Comment) {
        when (i) {

            R.id.editReply -> {
                // Edit opens only with a connection, and the warning toast here appears only while
                // the fragment is resumed. editComment below takes the same path.
                if (StaticMethods.isNetworkAvailable(context, false))
                    showQuickCommentDialog(comment, true, comment.ownerRate, true)
                else if (fragmentIsShown)
                    showWarningToast(R.string.no_internet)
            }

            R.id.btn_report_comment -> {
                confirmForReport(comment)
            }

            R.id.layout_dislike_comment -> viewModel?.dislikeComment(comment.commentId)

            R.id.layout_like_comment -> viewModel?.likeComment(comment.commentId)

            R.id.editComment -> {
                if (StaticMethods.isNetworkAvailable(context, false))
                    showQuickCommentDialog(comment, true, comment.ownerRate, true)
                else if (fragmentIsShown)
                    showWarningToast(R.string.no_internet)
            }

            // Opens a new copy of this screen rooted at the clicked comment and replaces the
            // current fragment; a null id becomes an empty string.
            R.id.allReply -> FragmentCentralManger(requireActivity()).replaceFragment(newInstance(action, comment.commentId ?: ""))
        }
    }

    /**
     * The report is sent only after the user taps yes in this warning dialog.
     */
    private fun confirmForReport(comment: Comment) {
        val builder = DialogBuilder(context)
        with(builder) {
            setMessage(R.string.reportConfirm)
            setButton(SuperDialogButtonModel(titleRes = R.string.yes) {
                viewModel?.reportComment(comment.commentId)
            })
        }

        builder.build().show(SDialogType.WARNING)
    }

    private fun showErrorForGetCommentList() {
        // Retrying reloads the comment and page 1 of its replies.
        showSuperMessage(R.string.generalFailMessage, true) {
            reloadComments()
        }
    }

    private fun openLogin() {
        LoginActivity.showLogin(requireActivity())
    }
}
