/*
 * Turns a server-described action into one app response when doClick runs. The action is a type
 * string, named inputs and an extra JSON payload, all held in an ActionHandleModel. doClick
 * lowercases the type and matches it against the companion constants. Most types build a fragment
 * and hand it to a FragmentCentralManger; others open a browser or web view, start activities,
 * send a broadcast, change stored config, or show a dialog whose positive button runs a nested
 * handler. A shared view set by the two-argument doClick is passed to the manager, and isStoreHost
 * decides whether the user's token is added to URLs.
 */
package com.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welnonex.MainActivity
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.models.ActionHandleModel
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.quarevex.BookRequestFragment
import com.quarevex.CategoryTreeParentFragment
import com.quarevex.ChannelOverviewFragment
import com.quarevex.CommentListFragment
import com.quarevex.ContentListFragment
import com.quarevex.FlexBlankFragment
import com.quarevex.GeneralProfileFragment
import com.quarevex.NewsDetailFragment
import com.quarevex.ProductOverviewFragment
import com.quarevex.ReadingListFragment
import com.quarevex.SubPurchaseFragment
import com.dorririx.ConfigClass
import com.dorririx.FragmentCentralManger
import com.dorririx.UpdateHelper
import com.dorririx.UserLogoutHelper
import com.ixritix.VideoPlayRepository
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.fidiboxmodule.QRActivity
import fennodor.com.fidiboxmodule.QrIntro
import java.net.URLDecoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * این کلاس بر روی دکمه ها و هر المنتی که نیاز به رفتن به صفحه دیگر دارش می رود و صفحه هایی که قرار است
 * باز شوند را مشخص میکند
 */

class CallToActionHandler {

    /**
     * Action that doClick dispatches; it may be null, in which case getType returns null and
     * doClick does nothing, while the other getters fall back to an empty JSONObject, an empty
     * list or an empty string.
     */
    private var actionModel: ActionHandleModel? = null
    /**
     * View used for a shared-element transition; it stays set on this instance after a
     * two-argument doClick, so later one-argument calls on the same handler reuse it.
     */
    private var sharedElement: View? = null

    /**
     * Parses raw JSON into a model; the POPUP branch uses this to build its nested action from the
     * popup's "action" object.
     */
    constructor(json: JSONObject) {
        this.actionModel = ActionHandleModel(json)
    }

    constructor(actionHandleModel: ActionHandleModel?) {
        this.actionModel = actionHandleModel
    }

    /**
     * The view is stored first because the one-argument doClick copies this field onto the
     * fragment manager before navigating.
     */
    fun doClick(context: Context, sharedElement: View?) {
        this.sharedElement = sharedElement
        doClick(context)
    }

    /**
     * Falls back to a fresh empty object when the model or its extra data is null, so a missing
     * key later fails inside getJSONObject, which the FORCE_UPDATE, FORCE_DELETE and POPUP
     * branches catch.
     */
    fun getExtraData(): JSONObject {
        return actionModel?.extraData ?: JSONObject()
    }


    fun getInput(): ArrayList<ActionHandleModel.InputModel> {
        return actionModel?.input ?: ArrayList()
    }

    /**
     * Linear scan that returns the value of the first input whose key equals inputName exactly,
     * case-sensitive; later duplicates are ignored and null means no match. Example: inputs
     * [url=a, url=b] with "url" give "a".
     */
    fun getInputValue(inputModels: ArrayList<ActionHandleModel.InputModel>, inputName: String): String? {
        for (inputModel in inputModels) {
            if (inputModel.key == inputName) {
                return inputModel.value
            }
        }
        return null
    }

    fun getMethod(): String {
        return actionModel?.method ?: ""
    }

    fun getType(): String? {
        return actionModel?.type
    }

    /**
     * Dispatches on the action type, building a new fragment manager on every call.
     */
    fun doClick(context: Context) {

        // اگه هیچ نوعی وجود نداشته باشه به این معنا که به هیچ صفحه ای نرود
        if (getType() == null) {
            // No type means the action leads nowhere, so nothing runs.
            return
        }

        // Only an Activity context is checked for network; any other context skips this check and
        // goes on to the dispatch.
        if (context is Activity && !StaticMethods.isNetworkAvailable(context, true)) {
            return
        }


        val manger = FragmentCentralManger(context)


        // Copies the view stored by the two-argument doClick, or null if none was set.
        manger.sharedView = sharedElement

        // امکان فراهم کردن حروف بزرگ در تایپ کال تو اکشن
        when (getType()?.lowercase(Locale.getDefault())) {

            // The type is lowercased before matching, so "BROWSE" reaches this branch; a type that
            // matches no constant falls through the when and does nothing.
            SHOW_EXTERNAL_URL -> {

                // Returns from doClick when the action has no "url" input.
                var realPath = getInputValue(getInput(), URL_KEY) ?: return

                if (realPath.startsWith("http").not())
                    realPath = "http://$realPath"
                if (UserInfoManager.userIsLogin(context) && realPath.startsWith("https://", ignoreCase = true) && isStoreHost(realPath)) {
                    realPath = if (realPath.contains("?")) {
                        "$realPath&token=${UserInfoManager.getToken(context)}"
                    } else
                        "$realPath?token=${UserInfoManager.getToken(context)}"
                }
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(realPath))
                // NEW_TASK lets startActivity work when the context is not an Activity.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // this will open the url in default browser of the phone.
                context.startActivity(i)
            }
            SHOW_NEWS_DETAILS -> {
                manger.replaceFragment(NewsDetailFragment.newInstance(actionModel))
            }
            SHOW_VITRIN -> {
                manger.replaceFragment(null, actionModel)
            }

            SHOW_CATEGORY_SELECT_PAGE -> {
                manger.replaceFragment(CategoryTreeParentFragment.newInstance(true))
            }


            // Nine list types open the same fragment, which receives the whole model, including
            // its original type.
            SHOW_SEARCH_LIST, SHOW_PROPOSED_LIST_LIST, SHOW_BOOK_USER_FAV_LIST, SHOW_CHANNEL_LIST,
            SHOW_PUBLISHER_LIST, SHOW_AUTHOR_LIST, SHOW_NEWS_LIST, SHOW_PRODUCER_LIST, SHOW_BOOKS_LIST -> {
                manger.replaceFragment(ContentListFragment.newInstance(actionModel))
            }

            SHOW_COMMENT_LIST -> {
                manger.replaceFragment(CommentListFragment.newInstance(actionModel))
            }


            SHOW_PLUS_PAGE, SHOW_BASKET, SHOW_CATEGORY_HOME, SHOW_PROFILE, SHOW_LIBRARY, SHOW_SPECIAL_PAGE -> {
                manger.replaceFragment(null, actionModel)
            }

            // صفحه وب خود برنامه
            SHOW_INTERNAL_URL -> {

                // Returns from doClick when there is no "url" input.
                val url = getInputValue(getInput(), URL_KEY) ?: return
                try {
                    // Decoding runs before the "?" check, so "a%3Fb" is tested as "a?b". A
                    // malformed escape such as "%zz" throws IllegalArgumentException, which the
                    // catch below absorbs, and no web view opens.
                    val urlDecoded = URLDecoder.decode(url, "UTF-8")
                    var realUrl = urlDecoded

                    // Unlike the browse branch, this one adds the token without requiring https.
                    if (UserInfoManager.userIsLogin(context) && isStoreHost(realUrl)) {
                        realUrl = if (realUrl.contains("?")) {
                            "$realUrl&token=${UserInfoManager.getToken(context)}"
                        } else
                            "$realUrl?token=${UserInfoManager.getToken(context)}"
                    }
                    StaticMethods.showWebView(context, realUrl, "")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            PLAY_VIDEO_IN_PLAYER -> {
                val url = getInputValue(getInput(), URL_KEY)
                VideoPlayRepository(context).play(Uri.parse(url))
            }

            FORCE_SYNC -> {
                // Only sends a broadcast with this action string; any receivers are registered
                // elsewhere.
                context.sendBroadcast(Intent("FORCE_SYNC_FROM_PUSH"))
            }

            // لاگ اوت کردن اجباری کاربر از برنامه
            FORCE_LOGOUT -> {
                // Hands the whole input list to the logout helper.
                UserLogoutHelper.forceLogoutApp(context, getInput())
            }

            // اضافه کردن آیتم به سبد خرید
            ADD_TO_BASKET -> {
                BasketRepository(context).addToBasket(getInput(), null)
            }

            FORCE_UPDATE -> {
                try {
                    // The update object is written to the static config before handleUpdate is
                    // called. A missing "update" key throws first, so handleUpdate is skipped.
                    ConfigClass.UPDATE = getExtraData().getJSONObject("update")
                    UpdateHelper(context).handleUpdate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            FORCE_DELETE -> {
                try {
                    // Requires a "book_ids" array in the extra data; if it is missing, the
                    // JSONException is caught and no book is deleted.
                    ConfigClass.deleteBook(context, getExtraData().getJSONArray("book_ids"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            SHOW_READING_LIST -> {
                manger.replaceFragment(ReadingListFragment.newInstance(actionModel))
            }

            SHOW_CHANNEL_DETAILS -> {
                // The channel page opens only when the channel id input is present.
                val channelId = getInputValue(getInput(), KeyMapper.CHANNEL_ID_KEY)
                channelId?.let { manger.replaceFragment(ChannelOverviewFragment.newInstance(channelId, actionModel)) }
            }

            SHOW_BLANK_PAGE -> {
                manger.replaceFragment(FlexBlankFragment.newInstance(actionModel, true, ComponentPagesTemplateMapper.DEFAULT_KEY_PAGE))
            }

            SHOW_AUTHOR_PAGE, SHOW_PUBLISHER_PAGE -> {
                manger.replaceFragment(GeneralProfileFragment.newInstance(actionModel))
            }

            SHOW_BOOK_DETAILS -> {
                // Opens the book page only when a "bookId" input is present.
                val bookId = getInputValue(getInput(), "bookId")

                bookId?.let {
                    manger.replaceFragment(ProductOverviewFragment.newInstance(bookId, actionModel))
                }
            }

            SHOW_COMMENT -> {

                val bookId = getInputValue(getInput(), KeyMapper.BOOK_ID_KEY)
                val commentId = getInputValue(getInput(), COMMENT_ID_KEY)

                // Both ids are required; passing false together with the comment id opens the book
                // page directed at that comment.
                if (bookId != null && commentId != null) {

                    /**
                     * بشو که وارد جزییات کتاب شد کامنت ها را مستقیما نشون
                     * میدیم و اون رو پروسس میکنه برای نمایش
                     */
                    manger.replaceFragment(ProductOverviewFragment.newInstance(bookId, false, commentId))
                }
            }

            SHOW_SUB_PLAN_LIST -> {
                manger.replaceFragment(SubPurchaseFragment.newInstance(actionModel))
            }

            BACK_FROM_PAYMENT -> {

                // Only the exact string "true" removes the payment pages; any other status, or a
                // missing one, does nothing. The context must be MainActivity, because it is cast
                // to that class.
                getInputValue(getInput(), "status")?.let {
                    if (it == "true")
                        (context as MainActivity).removeSubPaymentPages()
                }
            }

            BOOK_REQUEST -> {
                manger.replaceFragment(BookRequestFragment.newInstance(actionModel))
            }

            POPUP -> {
                try {
                    // A missing "popup" or "action" object throws here and is caught at the end,
                    // so no dialog appears.
                    val popup = getExtraData().getJSONObject("popup")
                    val messageAction = popup.getJSONObject("action")
                    val callToAction = CallToActionHandler(messageAction)
                    var message = ""
                    var positive = ""
                    var negative = ""
                    // The keys are read in order, and the first missing one skips the rest.
                    // Example: with "message" and "positive_button" present but no
                    // "negative_button", only the negative label stays empty.
                    try {
                        message = popup.getString("message")
                        positive = popup.getString("positive_button")
                        negative = popup.getString("negative_button")
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }

                    val edd = DialogBuilder(context)
                    edd.setMessage(edd, message)
                    // The positive button runs the nested action with the same context; that
                    // handler has no shared view.
                    edd.setButton(edd, SuperDialogButtonModel(positive, onClicked = {
                        callToAction.doClick(context)
                    }))
                    // The negative button has no action of its own.
                    edd.setButton(edd, SuperDialogButtonModel(negative, onClicked = {
                    }))
                    edd.setWithoutCancelBtn(edd, true)
                    edd.build().show(SDialogType.INFO)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SHOW_QR -> {
                // "showQrIntro" defaults to true, so the intro screen opens until some other code
                // stores false; this branch only reads the flag.
                val shared = context.getSharedPreferences("plus_mode", Context.MODE_PRIVATE)
                val isNotOpen = shared.getBoolean("showQrIntro", true)
                if (isNotOpen) {
                    context.startActivity(Intent(context, QrIntro::class.java))
                } else
                    context.startActivity(Intent(context, QRActivity::class.java))
            }
        }
    }

    companion object {
        /** The session token is only added to links of the store's own hosts. */
        @JvmStatic
        fun isStoreHost(url: String): Boolean {
            // A URL whose host cannot be parsed returns false.
            val host = Uri.parse(url).host ?: return false
            // Matches the exact host or any subdomain. "xbookstore.example" fails, because the
            // suffix check needs the leading dot.
            return host == "bookstore.example" || host.endsWith(".bookstore.example")
        }

        // صفحه لیست محتوا
        const val SHOW_BOOKS_LIST = "content_list"
        // صفحه کتاب
        const val SHOW_BOOK_DETAILS = "book"
        // لاک اوت کردن برنامه (اجبار لاگ اوت)
        const val FORCE_LOGOUT = "force_logout"
        // اضافه کردن به سبد
        const val ADD_TO_BASKET = "basket_add"
        // سبد خرید
        const val SHOW_BASKET = "basket"
        // لیست کامنت ها
        const val SHOW_COMMENT_LIST = "comments_list"
        // فید
        const val SHOW_NEWS_LIST = "news_list"
        // دیدن مطلب
        const val SHOW_NEWS_DETAILS = "news_page"
        // صفحه کتابخانه
        const val SHOW_LIBRARY = "library"
        /**
         * Grouped with the other list types that open the content list fragment.
         */
        const val SHOW_PROPOSED_LIST_LIST = "proposed_list_list"
        const val SHOW_BOOK_USER_FAV_LIST = "book_user_favorite_list"
        // صفحه لیست کانال ها
        const val SHOW_CHANNEL_LIST = "channel_list"
        // صفحه پاجلیس ها
        const val SHOW_PUBLISHER_LIST = "publisher_list"
        // صفحه لیست نویسنده ها
        const val SHOW_AUTHOR_LIST = "author_list"
        // صفحه لیست تهیه کنندگان
        const val SHOW_PRODUCER_LIST = "producer_list"
        // صفحه جستجو
        const val SHOW_SEARCH_LIST = "search_list"

        // پروفایل
        const val SHOW_PROFILE = "profile"
        // صفحه خاص
        const val SHOW_SPECIAL_PAGE = "special_page"
        // صفحه QR
        const val SHOW_QR = "qr_view"
        // آپدیت اجباری برنامه
        const val FORCE_UPDATE = "force_update"
        // نمایش پلاست
        const val SHOW_PLUS_PAGE = "plus_page"
        // صفحه نویسنده
        const val SHOW_AUTHOR_PAGE = "author_page"
        // صفحه ناشر
        const val SHOW_PUBLISHER_PAGE = "publisher_page"

        // صفحه اصلی دسته بندی
        const val SHOW_CATEGORY_HOME = "category_home"

        // صفحه ویترین
        const val SHOW_VITRIN = "vitrin"

        // صفحه انتخاب دسته بندی ها
        const val SHOW_CATEGORY_SELECT_PAGE = "category_select_page"

        // صفحه انتخاب پلان اشتراک
        const val SHOW_SUB_PLAN_LIST = "fidiplus_select_plan"

        // صفحه کانال
        const val SHOW_CHANNEL_DETAILS = "channel_page"


        // صفحه پخش ویدوئو
        const val PLAY_VIDEO_IN_PLAYER = "play_video"

        // صفحه وب داخلی
        const val SHOW_INTERNAL_URL = "web_view"

        // صفحه وب خارجی
        const val SHOW_EXTERNAL_URL = "browse"

        /**
         * Input key read by the comment branch, not an action type.
         */
        const val COMMENT_ID_KEY = "comment_id"

        // نمایش کامنت
        const val SHOW_COMMENT = "comment"

        // نمایش صفحه فلکس دلخواه
        const val SHOW_BLANK_PAGE = "flex_blank_page"
        // صفحه فهرست پیشنهادی
        const val SHOW_READING_LIST = "proposed_list_page"

        // سینک کردن کاربر
        const val FORCE_SYNC = "sync_library"

        // آمدن به برنامه از پرداخت
        const val BACK_FROM_PAYMENT = "purchase_result"

        // درخواست کتاب
        const val BOOK_REQUEST = "book_request"

        /**
         * Input key read by the browse, web_view and play_video branches.
         */
        const val URL_KEY = "url"

        /**
         * Reads the "book_ids" array from the extra data.
         */
        const val FORCE_DELETE = "force_delete"

        /**
         * Reads the "popup" object, with its message, button labels and nested action, from the
         * extra data.
         */
        const val POPUP = "popup"

    }


}
