/*
 * A dialog that sits at the bottom of the screen, where the user gives a star rating and writes a
 * comment, then adds, edits or deletes that comment through a CommentReplayFragmentViewModel.
 * newInstance sets the comment, action, editing flag and starting rating before the dialog is
 * shown. onSaveInstanceState and onCreate carry these values across recreation. onCreateViewBase
 * binds the views and sends rating changes and button taps to the view model. configViewModel
 * observes the view model's results to show toasts, close the dialog and ask the host to refresh
 * its list. Until viewModel is set, every call to it goes through ?. and does nothing.
 */
package com.quarevex

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.google.gson.Gson
import com.soldaria.R
import com.model.Comment
import com.melleRio.CommentReplayFragmentViewModel
import com.nordaLia.CommentReplayVMFactory

class QuickCommentFragment : BaseFragment() {
    private lateinit var commentInput: EditText
    /**
     * The comment being edited or deleted; its text fills the input and its commentId goes to
     * editComment and deleteComment.
     */
    var comment: Comment? = null
    private var loadingProgress: ProgressBar? = null
    private var submitButton: MainButton? = null
    private var deleteButton: MainButton? = null
    /**
     * Host callback told after a successful operation; when null, no refresh happens.
     */
    var commentDialogInterface: CommentDialogInterface? = null
    private var rateBar: RatingBar? = null
    /**
     * Starting rating for the bar; only newInstance and onCreate assign it.
     */
    private var rate = 0f
    /**
     * Chooses editComment over addComment and decides whether the delete button is shown.
     */
    var editing = false
    private var viewModel: CommentReplayFragmentViewModel? = null
    /**
     * Passed to the view model factory.
     */
    private var action: ActionHandleModel? = null

    override fun getFragmentLayout(): Int {
        return R.layout.add_comment_dialog
    }

    fun closeDialog() {
        hideKeyboard()
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Applied on each resume: the dialog sits at the bottom edge, spans the full width, wraps
        // its content's height and closes on an outside tap.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getScreenNameForAnalytics(): String
        = ""

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        commentInput = view.findViewById(R.id.userCommentDialog) as EditText
        commentInput.typeface = FontHelper.mainFont(context)
        loadingProgress = view.findViewById(R.id.progressLoadingC) as ProgressBar
        loadingProgress!!.indeterminateDrawable.setColorFilter(-0xfd4a2f, PorterDuff.Mode.MULTIPLY)
        val commentItTitle = view.findViewById(R.id.commentItLbl) as TextView
        submitButton = view.findViewById(R.id.submitBTNComment) as MainButton
        deleteButton = view.findViewById(R.id.deleteBTNcomment) as MainButton
        rateBar = view.findViewById(R.id.rateBar) as RatingBar
        commentItTitle.typeface = FontHelper.getMainBoldFont(context)
        rateBar?.rating = rate
        // This is attached after the rating is assigned on the line above, so that first value
        // never reaches the view model; later changes go to setRate whether or not the user made
        // them.
        rateBar?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _: RatingBar?, rating: Float, fromUser: Boolean ->
            viewModel?.setRate(rating)
        }
        submitButton?.visibility = View.VISIBLE
        if (editing) deleteButton?.visibility = View.VISIBLE else deleteButton?.visibility = View.GONE
        commentInput.setText(comment?.commentText)
        // Deletion needs a network connection. It shows the spinner and hides the buttons so no
        // second request can start, then deletes only when editing.
        deleteButton?.setSafeClickListener {
            hideKeyboard()
            val online = StaticMethods.isNetworkAvailable(context, true)
            if (online) {
                loadingProgress?.visibility = View.VISIBLE
                visibility = View.GONE
                submitButton?.visibility = View.GONE
                if (editing) {
                    viewModel?.deleteComment(comment?.commentId)
                }
            }
        }
        submitButton?.setSafeClickListener {
            // The rating is cut to an Int, so a bar at 0.5 counts as 0 and is refused with a
            // warning.
            if (rateBar != null && rateBar?.rating?.toInt() == 0) {
                showWarningToast(R.string.pleaseSetRate)
                return@setSafeClickListener
            }
            if (this@QuickCommentFragment::commentInput.isInitialized && commentInput.text?.isEmpty() == true) {
                showWarningToast(R.string.pleaseSetComment)
                return@setSafeClickListener
            }
            hideKeyboard()
            // The analytics event is tracked on every submit that passes validation, before the
            // network check, so it is counted even when offline.
            val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            Adjust.trackEvent(event)
            if (commentInput.text.toString().isEmpty()) {
                closeDialog()
            } else {
                val online = StaticMethods.isNetworkAvailable(context, true)
                if (online) {
                    loadingProgress?.visibility = View.VISIBLE
                    visibility = View.GONE
                    deleteButton?.visibility = View.GONE
                    // With editing set, the text and the existing commentId go to editComment;
                    // otherwise addComment creates a new comment from the text alone.
                    if (editing) {
                        viewModel?.editComment(commentInput.text.toString(), comment?.commentId)
                    } else
                        viewModel?.addComment(commentInput.text.toString())
                }
            }
        }
    }

    override fun configViewModel() {
        val factory = CommentReplayVMFactory(requireActivity().application, action)
        viewModel = ViewModelProvider(this, factory).get(CommentReplayFragmentViewModel::class.java)
        // Errors only show a toast; the dialog stays open.
        viewModel?.error?.observe(viewLifecycleOwner, {
            showFailToast(it)
        })
        // Success shows a toast, then closes the dialog, then asks the host to reload its
        // comments.
        viewModel?.success?.observe(viewLifecycleOwner, {
            showSuccessToast(it)
            closeDialog()
            commentDialogInterface?.refreshCommentList()
        })
        viewModel?.rateLiveData?.observe(viewLifecycleOwner, {
            // Rate results with any status other than SUCCESS are ignored.
            if (it.status==VMStatus.SUCCESS)
              showSuccessToast(it.message)
        })
    }

    fun manageReceiver(register: Boolean) {}
    fun hideKeyboard() {
        val context = context
        // Returns when the fragment is detached or the input is not yet bound, because the window
        // token is read from commentInput.
        if (context != null && this::commentInput.isInitialized) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(commentInput.windowToken, 0)
        }
    }

    /**
     * Implemented by the host so it can reload comments after an add, edit or delete succeeds.
     */
    interface CommentDialogInterface {
        fun refreshCommentList()
    }

    /**
     * The fields that newInstance set are kept, so a dialog that the system recreates still edits
     * the same comment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the values set by newInstance are kept.
        savedInstanceState?.let {
            comment = Gson().fromJson(it.getString("comment"), Comment::class.java)
            action = Gson().fromJson(it.getString("action"), ActionHandleModel::class.java)
            editing = it.getBoolean("editing")
            rate = it.getFloat("rate")
        }
    }

    /**
     * These keys must match the ones read in onCreate; comment and action are stored as Gson JSON
     * strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("comment", Gson().toJson(comment))
        outState.putString("action", Gson().toJson(action))
        outState.putBoolean("editing", editing)
        outState.putFloat("rate", rate)
    }

    companion object {
        /**
         * The values are set as plain fields, not fragment arguments, so after recreation only
         * onSaveInstanceState brings them back; commentDialogInterface is not saved and must be
         * set by the caller.
         */
        fun newInstance(action: ActionHandleModel?, comment: Comment?, editing: Boolean, rate: Float): QuickCommentFragment {
            val f = QuickCommentFragment()
            f.comment = comment
            f.action = action
            f.editing = editing
            f.rate = rate
            return f
        }
    }
}
