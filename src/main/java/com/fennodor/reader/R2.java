package com.fennodor.reader;

import androidx.annotation.StyleableRes;

/**
 * Holds resource constants in nested classes, one class per resource kind. Every field is static
 * final with a literal initializer, so each is a compile-time constant. Java copies such constants
 * into every class that reads them. If a value here changes, every class that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
  public static final class styleable {
    /**
     * The ActionBar block runs from 5718 to 5746, which is 29 values (5746 - 5718 + 1). It is the
     * lowest number in this table.
     */
    @StyleableRes
    public static final int ActionBar_background = 5718;
    @StyleableRes
    public static final int ActionBar_backgroundSplit = 5719;
    @StyleableRes
    public static final int ActionBar_backgroundStacked = 5720;
    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 5721;
    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 5722;
    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 5723;
    @StyleableRes
    public static final int ActionBar_contentInsetRight = 5724;
    @StyleableRes
    public static final int ActionBar_contentInsetStart = 5725;
    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 5726;
    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 5727;
    @StyleableRes
    public static final int ActionBar_displayOptions = 5728;
    @StyleableRes
    public static final int ActionBar_divider = 5729;
    @StyleableRes
    public static final int ActionBar_elevation = 5730;
    @StyleableRes
    public static final int ActionBar_height = 5731;
    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 5732;
    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 5733;
    @StyleableRes
    public static final int ActionBar_homeLayout = 5734;
    @StyleableRes
    public static final int ActionBar_icon = 5735;
    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 5736;
    @StyleableRes
    public static final int ActionBar_itemPadding = 5737;
    @StyleableRes
    public static final int ActionBar_logo = 5738;
    @StyleableRes
    public static final int ActionBar_navigationMode = 5739;
    @StyleableRes
    public static final int ActionBar_popupTheme = 5740;
    @StyleableRes
    public static final int ActionBar_progressBarPadding = 5741;
    @StyleableRes
    public static final int ActionBar_progressBarStyle = 5742;
    @StyleableRes
    public static final int ActionBar_subtitle = 5743;
    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 5744;
    @StyleableRes
    public static final int ActionBar_title = 5745;
    @StyleableRes
    public static final int ActionBar_titleTextStyle = 5746;

    /**
     * ActionMode starts at 5749, not at 5747 right after ActionBar_titleTextStyle. 5747 and 5748
     * belong to ActionBarLayout and ActionMenuItemView, which are written further down. Numbers
     * follow the alphabetical order of the names, not their position in this file, so look a
     * constant up by name only.
     */
    @StyleableRes
    public static final int ActionMode_background = 5749;
    @StyleableRes
    public static final int ActionMode_backgroundSplit = 5750;
    @StyleableRes
    public static final int ActionMode_closeItemLayout = 5751;
    @StyleableRes
    public static final int ActionMode_height = 5752;
    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 5753;
    @StyleableRes
    public static final int ActionMode_titleTextStyle = 5754;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5755;
    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 5756;

    /**
     * AlertDialog starts at 5762 because 5757 to 5761 go to ActivityNavigator. ActivityNavigator's
     * fields are written after AppBarLayout but sort alphabetically before AlertDialog.
     */
    @StyleableRes
    public static final int AlertDialog_android_layout = 5762;
    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 5763;
    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 5764;
    @StyleableRes
    public static final int AlertDialog_listItemLayout = 5765;
    @StyleableRes
    public static final int AlertDialog_listLayout = 5766;
    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 5767;
    @StyleableRes
    public static final int AlertDialog_showTitle = 5768;
    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 5769;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 5771;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5772;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5773;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5774;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 5775;
    /**
     * android_constantSize has the lowest number in its group, 5770, even though it is written
     * last. It sorts before android_dither, which starts the run at 5771.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5770;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 5776;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 5777;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5778;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5779;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5780;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 5781;

    /**
     * These two groups come after AppBarLayout's own fields in numbering: AppBarLayout takes 5782
     * to 5789, AppBarLayoutStates 5790 to 5793, and AppBarLayout_Layout 5794 to 5795. Within each
     * group the order is alphabetical by attribute name.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 5790;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 5791;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 5792;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 5793;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5794;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5795;
    @StyleableRes
    public static final int AppBarLayout_android_background = 5782;
    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5783;
    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5784;
    @StyleableRes
    public static final int AppBarLayout_elevation = 5785;
    @StyleableRes
    public static final int AppBarLayout_expanded = 5786;
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 5787;
    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 5788;
    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 5789;

    /**
     * ActionBarLayout and ActionMenuItemView fill 5747 and 5748, between the ActionBar and
     * ActionMode blocks above. Moving these lines does not change their numbers.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 5747;
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 5748;
    /**
     * ActivityNavigator fills 5757 to 5761. That places it between ActivityChooserView, which ends
     * at 5756, and AlertDialog, which starts at 5762.
     */
    @StyleableRes
    public static final int ActivityNavigator_action = 5757;
    @StyleableRes
    public static final int ActivityNavigator_android_name = 5758;
    @StyleableRes
    public static final int ActivityNavigator_data = 5759;
    @StyleableRes
    public static final int ActivityNavigator_dataPattern = 5760;
    @StyleableRes
    public static final int ActivityNavigator_targetPackage = 5761;

    @StyleableRes
    public static final int AppCompatImageView_android_src = 5796;
    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 5797;
    @StyleableRes
    public static final int AppCompatImageView_tint = 5798;
    @StyleableRes
    public static final int AppCompatImageView_tintMode = 5799;
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 5800;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 5801;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 5802;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 5803;
    /**
     * The drawable and text appearance entries here are not in numeric order. Sorted by attribute
     * name they run from drawableBottom 5804 through drawableEnd, drawableLeft, drawableRight,
     * drawableStart and drawableTop to textAppearance 5810.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 5810;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 5806;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 5809;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 5807;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 5804;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 5808;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 5805;
    /**
     * AppCompatTextView starts at 5811, right after AppCompatTextHelper_android_textAppearance at
     * 5810. The two textAppearance fields are separate indices in separate groups.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 5811;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 5812;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 5813;
    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 5814;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 5815;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 5816;
    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 5817;
    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 5818;
    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 5819;
    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 5820;
    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 5821;
    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 5822;
    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 5823;
    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 5824;
    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 5825;
    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 5826;
    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 5827;
    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 5828;
    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 5829;
    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 5830;
    @StyleableRes
    public static final int AppCompatTextView_textLocale = 5831;
    /**
     * Both android_ entries of AppCompatTheme, 5867 and 5868, fall between alertDialogTheme 5866
     * and autoCompleteTextViewStyle 5869. That is where android_ sorts alphabetically.
     * android_windowAnimationStyle comes before android_windowIsFloating, which is the reverse of
     * the order written here.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 5868;
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 5867;
    /**
     * The AppCompatTheme block covers 5832 through 5956, which is 125 values (5956 - 5832 + 1),
     * including the two android_ entries above.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 5832;
    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 5833;
    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 5834;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 5835;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 5836;
    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 5837;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 5838;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 5839;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 5840;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 5841;
    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 5842;
    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 5843;
    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 5844;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 5845;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 5846;
    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 5847;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 5848;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 5849;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 5850;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 5851;
    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 5852;
    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 5853;
    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 5854;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 5855;
    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 5856;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 5857;
    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 5858;
    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 5859;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 5860;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 5861;
    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 5862;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5863;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 5864;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 5865;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 5866;
    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 5869;
    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 5870;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 5871;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5872;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5873;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5874;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 5875;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 5876;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 5877;
    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 5878;
    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 5879;
    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 5880;
    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 5881;
    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 5882;
    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 5883;
    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 5884;
    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 5885;
    @StyleableRes
    public static final int AppCompatTheme_colorError = 5886;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 5887;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 5888;
    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 5889;
    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 5890;
    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 5891;
    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 5892;
    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 5893;
    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 5894;
    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 5895;
    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 5896;
    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5897;
    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 5898;
    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 5899;
    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 5900;
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 5901;
    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 5902;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5903;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5904;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5905;
    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 5906;
    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 5907;
    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 5908;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 5909;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 5910;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 5911;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5912;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5913;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 5914;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 5915;
    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 5916;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 5917;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 5918;
    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 5919;
    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 5920;
    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 5921;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 5922;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 5923;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 5924;
    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 5925;
    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 5926;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 5927;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5928;
    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 5929;
    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 5930;
    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 5931;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5932;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 5933;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 5934;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 5935;
    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5936;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5937;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5938;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5939;
    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 5940;
    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 5941;
    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5942;
    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 5943;
    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 5944;
    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 5945;
    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 5946;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 5947;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 5948;
    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 5949;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 5950;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 5951;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 5952;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 5953;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 5954;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 5955;
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 5956;
    /**
     * Badge continues directly after AppCompatTheme_windowNoTitle at 5956. Across the whole table,
     * the values fill 5718 through 5960 with no gap and no number used twice. A new field needs an
     * unused number, because two names sharing one value would read the same attribute index.
     */
    @StyleableRes
    public static final int Badge_backgroundColor = 5957;
    @StyleableRes
    public static final int Badge_badgeGravity = 5958;
    @StyleableRes
    public static final int Badge_badgeTextColor = 5959;
    @StyleableRes
    public static final int Badge_horizontalOffset = 5960;
  }
}
