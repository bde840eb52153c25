/*
 * Holds the string keys that name page templates, grouped into home tabs, category home pages,
 * detail and overview pages, general pages such as profile and search, and subscription menu
 * states. They are declared as mutable companion vars rather than constants, so any code that can
 * reach the companion can reassign a key at runtime. Every later reader then sees the new value.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

class ComponentPagesTemplateMapper {

    companion object{

        var DEFAULT_KEY_PAGE: String = ""
        var HOME_TAB_KEY_PAGE: String = "VITRIN_HOME"
        var AUDIO_HOME_TAB_KEY_PAGE: String = "TAB_HOME_AUDIO_PAGE"
        var VIDEO_HOME_TAB_KEY_PAGE: String = "TAB_HOME_VIDEO_PAGE"

        var TEXT_HOME_CAT_KEY_PAGE: String = "CATEGORY_HOME_PAGE"
        var AUDIO_HOME_CAT_KEY_PAGE: String = "CATEGORY_AUDIO_HOME_PAGE"
        var VIDEO_HOME_CAT_KEY_PAGE: String = "CATEGORY_VIDEO_HOME_PAGE"


        var BOOK_OVER_VIEW_KEY_PAGE: String = "BOOK_OVERVIEW_PAGE"
        var NEWS_DETAIL_KEY_PAGE: String = "NEWS_DETAIL_PAGE"
        var READING_LIST_KEY_PAGE: String = "READING_LIST_PAGE"
        var PODCAST_CHANNEL_OVER_VIEW_KEY_PAGE: String = "PODCAST_CHANNEL_OVERVIEW_PAGE"


        var GENERAL_PROFILE_KEY_PAGE: String = "GENERAL_PROFILE_PAGE"
        var SEARCH_KEY_PAGE: String = "SEARCH_PAGE"
        var SEARCH_HOME_KEY_PAGE: String = "SEARCH_HOME_PAGE"
        var HOME_KEY_PAGE: String = "HOME_PAGE"
        var SPECIAL_KEY_PAGE: String = "SPECIAL"


        var SUBSCRIPTION_NEW_KEY_PAGE: String = "MENU_FIDIPLUS_NEW"
        var SUBSCRIPTION_ACTIVE_KEY_PAGE: String = "MENU_FIDIPLUS_ACTIVE"
        var SUBSCRIPTION_EXPIRE_KEY_PAGE: String = "MENU_FIDIPLUS_EXPIRE"
        var SUB_PLAN_PURCHASE_KEY_PAGE: String = "SELECT_PLAN_FIDIPLUS"


    }
}
