/*
 * Turns a ComponentModel into a ready view. getView picks a ComponentBaseView subclass by
 * comparing the model's type string with the names of ComponentTypes entries, builds it with the
 * held Context and the model, and passes it to prepareView. prepareView runs initView on that new
 * view and returns the same instance, or null if initView throws an Exception. A new view is built
 * on every call and nothing is cached, so each caller owns the view it gets. A null result can
 * mean an unmapped type or a failed initView, and the result alone does not tell which.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context

import com.melsaVik.componentFlexViews.BannerSimpleComponent
import com.melsaVik.componentFlexViews.HorizontalArticleListComponent
import com.melsaVik.componentFlexViews.HorizontalAudioBookPlusFullListComponent
import com.melsaVik.componentFlexViews.HorizontalAudioBookSFullListComponent
import com.melsaVik.componentFlexViews.HorizontalBookSFullListComponent
import com.melsaVik.componentFlexViews.HorizontalBookSPlusFullListComponent
import com.melsaVik.componentFlexViews.HorizontalBooksWideListComponent
import com.melsaVik.componentFlexViews.HorizontalCardFullListComponent
import com.melsaVik.componentFlexViews.HorizontalCardMiniListComponent
import com.melsaVik.componentFlexViews.HorizontalCircleComponent
import com.melsaVik.componentFlexViews.HorizontalGridSimpleComponent
import com.melsaVik.componentFlexViews.HorizontalGridSmallBookComponent
import com.melsaVik.componentFlexViews.HorizontalLogoListComponent
import com.melsaVik.componentFlexViews.HorizontalMagazineListComponent
import com.melsaVik.componentFlexViews.HorizontalMusicListComponent
import com.melsaVik.componentFlexViews.HorizontalSelectCategoryListComponent
import com.melsaVik.componentFlexViews.HorizontalTextCardMiniListComponent
import com.melsaVik.componentFlexViews.HorizontalVideoBigListComponent
import com.melsaVik.componentFlexViews.HorizontalVideoBookSFullListComponent
import com.melsaVik.componentFlexViews.HorizontalVideoBookSPlusFullListComponent
import com.melsaVik.componentFlexViews.ServerBookAudioVersionComponent
import com.melsaVik.componentFlexViews.ServerBookRequestComponent
import com.melsaVik.componentFlexViews.SimilarThisProductComponent
import com.melsaVik.componentFlexViews.SingleButtonSimpleComponent
import com.melsaVik.componentFlexViews.SingleHeaderFullComponent
import com.melsaVik.componentFlexViews.SingleLinkComponent
import com.melsaVik.componentFlexViews.SingleTextComponent
import com.melsaVik.componentFlexViews.SingleTextSimpleComponent
import com.melsaVik.componentFlexViews.VerticalBookDescriptionComponent
import com.melsaVik.componentFlexViews.VerticalCardArrowed
import com.melsaVik.componentFlexViews.VerticalCardBigComponent
import com.melsaVik.componentFlexViews.VerticalCardBookmakableComponent
import com.melsaVik.componentFlexViews.VerticalCardFullBadged
import com.melsaVik.componentFlexViews.VerticalCardFullComponent
import com.melsaVik.componentFlexViews.VerticalCardFullMore
import com.melsaVik.componentFlexViews.VerticalCardSimpleMore
import com.melsaVik.componentFlexViews.VerticalContentListMore
import com.melsaVik.componentFlexViews.VerticalCustomCategoryListComponent
import com.melsaVik.componentFlexViews.VerticalGridSimpleComponent
import com.melsaVik.componentFlexViews.VerticalPackageFullComponent
import com.melsaVik.componentFlexViews.VerticalTextRowsComponent
import com.melsaVik.componentFlexViews.syviLixComponents.CommentComponent
import com.melsaVik.componentFlexViews.syviLixComponents.DescriptionAndTOCComponent
import com.melsaVik.componentFlexViews.syviLixComponents.MultilineTagComponent
import com.melsaVik.componentFlexViews.syviLixComponents.RateComponent
import com.melsaVik.componentFlexViews.syviLixComponents.TagComponent
import com.melsaVik.models.ComponentModel

//this class helps to get component view according to the retrieved component type.
class ComponentViewSelector(@JvmField val context: Context?) {

    /**
     * Runs initView on the freshly built view and returns that same instance. Any Exception from
     * initView is caught and turned into null, so one failing component gives a null result
     * instead of crashing the caller. Throwables that are not Exceptions are not caught here.
     */
    fun prepareView(component: ComponentBaseView): ComponentBaseView? {
        return try {
            component.let {
                it.initView()
                it
            }
        } catch (e: Exception) {
            // The stack trace is only printed to standard error and is not rethrown. The partly
            // initialized view is dropped.
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps one ComponentModel to its view by exact, case-sensitive equality between component.type
     * and an entry name. For example, type "BOOK_RATE" builds RateComponent(context, component),
     * runs its initView and returns it. A type that matches no branch falls to else and returns
     * null, and so does a view whose initView throws.
     */
    fun getView(component: ComponentModel): ComponentBaseView? {
        return when (component.type) {
            // Each branch evaluates context!! and the view constructor before prepareView is
            // entered. A null context therefore throws NullPointerException out of getView, and so
            // does any exception from a constructor. Only failures inside initView become null.
            ComponentTypes.HL_FAVORITE_CATEGORIES.name -> prepareView(HorizontalSelectCategoryListComponent(context!!, component))
            ComponentTypes.HL_BOOKS_FULL.name -> prepareView(HorizontalBookSFullListComponent(context!!, component))
            ComponentTypes.HL_CARDS_FULL.name -> prepareView(HorizontalCardFullListComponent(context!!, component))
            ComponentTypes.BOOK_RATE.name -> prepareView(RateComponent(context!!, component))
            ComponentTypes.BOOK_COMMENTS.name -> prepareView(CommentComponent(context!!, component))
            ComponentTypes.SINGLE_TEXT_FULL.name -> prepareView(SingleTextComponent(context!!, component))
            ComponentTypes.SINGLE_TEXT_LINK.name -> prepareView(SingleLinkComponent(context!!, component))
            ComponentTypes.SINGLE_TEXT_SIMPLE.name -> prepareView(SingleTextSimpleComponent(context!!, component))
            ComponentTypes.SINGLE_BUTTON_SIMPLE.name -> prepareView(SingleButtonSimpleComponent(context!!, component))
            ComponentTypes.SINGLE_HEADER_FULL.name -> prepareView(SingleHeaderFullComponent(context!!, component))

            ComponentTypes.VL_BOOKS_DESCRIPTION.name -> prepareView(VerticalBookDescriptionComponent(context!!, component))
            // The two description types build different classes, so they are not interchangeable.
            ComponentTypes.BOOK_DESCRIPTION.name -> prepareView(DescriptionAndTOCComponent(context!!, component))

            ComponentTypes.HL_BOOKS_WIDE.name -> prepareView(HorizontalBooksWideListComponent(context!!, component))
            ComponentTypes.HL_VIDEO_BIG.name -> prepareView(HorizontalVideoBigListComponent(context!!, component))
            ComponentTypes.HL_CARDS_MINI.name -> prepareView(HorizontalCardMiniListComponent(context!!, component))
            ComponentTypes.HL_TEXT_CARDS_MINI.name -> prepareView(HorizontalTextCardMiniListComponent(context!!, component))
            ComponentTypes.HL_BOOKS_MAGAZINE.name -> prepareView(HorizontalMagazineListComponent(context!!, component))
            ComponentTypes.HL_BOOKS_ARTICLE.name -> prepareView(HorizontalArticleListComponent(context!!, component))

            ComponentTypes.VL_CARDS_BIG.name -> prepareView(VerticalCardBigComponent(context!!, component))
            ComponentTypes.VL_CARDS_FULL.name -> prepareView(VerticalCardFullComponent(context!!, component))
            ComponentTypes.HL_LOGOS.name -> prepareView(HorizontalLogoListComponent(context!!, component))
            // The entry is spelled Hl_CIRCLE with a lowercase l, and an enum name keeps that
            // spelling exactly. Only the type string "Hl_CIRCLE" reaches this branch; "HL_CIRCLE"
            // falls through to null.
            ComponentTypes.Hl_CIRCLE.name -> prepareView(HorizontalCircleComponent(context!!, component))
            ComponentTypes.CUSTOM_CATEGORY.name -> prepareView(VerticalCustomCategoryListComponent(context!!, component))
            ComponentTypes.SINGLE_BANNER_SIMPLE.name -> prepareView(BannerSimpleComponent(context!!, component))
            ComponentTypes.HL_TAGS.name -> prepareView(TagComponent(context!!, component))

            ComponentTypes.VL_CARDS_BOOKMARKABLE.name -> prepareView(VerticalCardBookmakableComponent(context!!, component))
            ComponentTypes.VL_CARDS_SIMPLE_MORE.name -> prepareView(VerticalCardSimpleMore(context!!, component))
            ComponentTypes.VL_CARDS_FULL_MORE.name -> prepareView(VerticalCardFullMore(context!!, component))
            ComponentTypes.VL_CARDS_FULL_BADGED.name -> prepareView(VerticalCardFullBadged(context!!, component))
            ComponentTypes.VL_CARDS_ARROWED.name -> prepareView(VerticalCardArrowed(context!!, component))

            ComponentTypes.HL_GRID_SIMPLE.name -> prepareView(HorizontalGridSimpleComponent(context!!, component))
            // Both two-line types share HorizontalGridSmallBookComponent. The third argument is
            // false for the books type here and true for the audio type on the next line, and that
            // is the only difference between the two branches.
            ComponentTypes.HL_BOOKS_TWO_LINE_FULL.name -> prepareView(HorizontalGridSmallBookComponent(context!!, component, false))
            ComponentTypes.HL_AUDIO_TWO_LINE_FULL.name -> prepareView(HorizontalGridSmallBookComponent(context!!, component, true))
            ComponentTypes.VL_GRID_SIMPLE.name -> prepareView(VerticalGridSimpleComponent(context!!, component))


            ComponentTypes.SERVER_BOOK_AUDIO_VERSION.name -> prepareView(ServerBookAudioVersionComponent(context!!, component))
            ComponentTypes.BOOK_SIMILAR.name -> prepareView(SimilarThisProductComponent(context!!, component))

            ComponentTypes.SERVER_BOOK_REQUEST.name -> prepareView(ServerBookRequestComponent(context!!, component))

            ComponentTypes.VL_TEXT_ROWS.name -> prepareView(VerticalTextRowsComponent(context!!, component))
            ComponentTypes.VL_CONTENT_LIST_MORE.name -> prepareView(VerticalContentListMore(context!!, component))

            ComponentTypes.HL_AUDIO_FULL.name -> prepareView(HorizontalAudioBookSFullListComponent(context!!, component))
            ComponentTypes.HL_VIDEO_FULL.name -> prepareView(HorizontalVideoBookSFullListComponent(context!!, component))
            // The music and podcast types both build HorizontalMusicListComponent with the same
            // arguments. The view can only tell them apart through the data inside component.
            ComponentTypes.HL_MUSIC_FULL.name -> prepareView(HorizontalMusicListComponent(context!!, component))
            ComponentTypes.HL_PODCAST_FULL.name -> prepareView(HorizontalMusicListComponent(context!!, component))
            ComponentTypes.VL_PACKAGE_FULL.name -> prepareView(VerticalPackageFullComponent(context!!, component))
            ComponentTypes.VL_TAGS.name -> prepareView(MultilineTagComponent(context!!, component))
            ComponentTypes.HL_AUDIO_PLUS_FULL.name -> prepareView(HorizontalAudioBookPlusFullListComponent(context!!, component))
            ComponentTypes.HL_VIDEO_PLUS_FULL.name -> prepareView(HorizontalVideoBookSPlusFullListComponent(context!!, component))
            // A ComponentTypes entry that has no branch here reaches else, so getView returns null
            // for it.
            ComponentTypes.HL_BOOKS_PLUS_FULL.name -> prepareView(HorizontalBookSPlusFullListComponent(context!!, component))

            else -> null
        }
    }
}
