package com.fennodor.reader;
import androidx.annotation.StyleableRes;

/**
 * Holder for integer constants only; it has no methods or state, and every field is a static final
 * int assigned a literal.
 */
public final class R2 {
    /**
     * Each field is named after a group and an attribute, and holds a distinct value. The values
     * rise by exactly one per field in the order written, from 6697 to 6939, which is 243 fields.
     * Inserting or removing a field in the middle would shift every later value, so any code that
     * stored one of these numbers would then point at a different name.
     */
    public static final class styleable {
        /**
         * The annotation lets lint reject an int from an unrelated source where one of these
         * values is expected. The value itself is not checked against any range here.
         */
        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 6697;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 6698;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 6699;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 6700;
        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 6701;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 6702;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 6703;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 6704;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 6705;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 6706;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 6707;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 6708;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 6709;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 6710;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 6711;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 6712;
        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 6713;
        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 6714;
        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 6715;
        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 6716;
        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 6717;
        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 6718;
        /**
         * The group's plain attributes come after all of its layout_ ones. The fields follow name
         * order, not meaning, so 6719 follows 6718 even though it belongs to an unrelated
         * attribute.
         */
        @StyleableRes
        public static final int Layout_maxHeight = 6719;
        @StyleableRes
        public static final int Layout_maxWidth = 6720;
        @StyleableRes
        public static final int Layout_minHeight = 6721;
        @StyleableRes
        public static final int Layout_minWidth = 6722;
        /**
         * A new group continues the count directly from the previous one, here 6722 to 6723, with
         * no gap. A value's distance from a group's first value is therefore not a per-group
         * offset.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 6723;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6724;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 6725;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 6726;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 6727;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 6728;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 6729;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 6730;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 6731;
        /**
         * The nested Layout group sorts after its parent's own attributes and takes the next
         * numbers, 6732 to 6735. It is a separate set of names from both LinearLayoutCompat and
         * the top-level Layout group.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6732;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6733;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6734;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6735;
        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 6736;
        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 6737;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6738;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6739;
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 6740;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 6741;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 6742;
        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 6743;
        @StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 6744;
        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 6745;
        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 6746;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 6747;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 6748;
        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 6749;
        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 6750;
        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 6751;
        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 6752;
        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 6753;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 6754;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 6755;
        @StyleableRes
        public static final int LottieAnimationView_lottie_scale = 6756;
        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 6757;
        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 6758;
        @StyleableRes
        public static final int MainButton_borderStyleTextColor = 6759;
        @StyleableRes
        public static final int MainButton_fillStyleTextColor = 6760;
        @StyleableRes
        public static final int MainButton_mainBorderAccentButtonBackground = 6761;
        @StyleableRes
        public static final int MainButton_mainBorderButtonBackground = 6762;
        @StyleableRes
        public static final int MainButton_mainFillButtonBackground = 6763;
        @StyleableRes
        public static final int MainButton_mainTextButtonBackground = 6764;
        @StyleableRes
        public static final int MainButton_styleType = 6765;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 6766;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 6767;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 6768;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 6769;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6770;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6771;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6772;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6773;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6774;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 6775;
        /**
         * The same attribute name under two groups gets two different values. Here
         * MaterialButton_rippleColor is 6792 and MaterialCardView_rippleColor is 6826, so a value
         * taken from one group must not be used with the other.
         */
        @StyleableRes
        public static final int MaterialButton_android_background = 6776;
        @StyleableRes
        public static final int MaterialButton_android_checkable = 6777;
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 6778;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 6779;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 6780;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 6781;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 6782;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 6783;
        @StyleableRes
        public static final int MaterialButton_cornerRadius = 6784;
        @StyleableRes
        public static final int MaterialButton_elevation = 6785;
        @StyleableRes
        public static final int MaterialButton_icon = 6786;
        @StyleableRes
        public static final int MaterialButton_iconGravity = 6787;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 6788;
        @StyleableRes
        public static final int MaterialButton_iconSize = 6789;
        @StyleableRes
        public static final int MaterialButton_iconTint = 6790;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 6791;
        @StyleableRes
        public static final int MaterialButton_rippleColor = 6792;
        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 6793;
        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 6794;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 6795;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 6796;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 6797;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 6798;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 6799;
        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 6800;
        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 6801;
        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 6802;
        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 6803;
        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 6804;
        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 6805;
        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 6806;
        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 6807;
        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 6808;
        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 6809;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 6810;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 6811;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 6812;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 6813;
        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 6814;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 6815;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6816;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 6817;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 6818;
        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 6819;
        @StyleableRes
        public static final int MaterialCardView_android_checkable = 6820;
        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 6821;
        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 6822;
        @StyleableRes
        public static final int MaterialCardView_checkedIconMargin = 6823;
        @StyleableRes
        public static final int MaterialCardView_checkedIconSize = 6824;
        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 6825;
        @StyleableRes
        public static final int MaterialCardView_rippleColor = 6826;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 6827;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 6828;
        @StyleableRes
        public static final int MaterialCardView_state_dragged = 6829;
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 6830;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 6831;
        /**
         * The same rule holds here: MaterialCheckBox_buttonTint is 6832 and
         * MaterialRadioButton_buttonTint is 6866, despite the identical suffix.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 6832;
        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 6833;
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6834;
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6835;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipGroupStyle = 6836;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6837;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStyle = 6838;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorAccent = 6839;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6840;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimary = 6841;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6842;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorSecondary = 6843;
        @StyleableRes
        public static final int MaterialComponentsTheme_editTextStyle = 6844;
        @StyleableRes
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6845;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialButtonStyle = 6846;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6847;
        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 6848;
        @StyleableRes
        public static final int MaterialComponentsTheme_scrimBackground = 6849;
        @StyleableRes
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6850;
        @StyleableRes
        public static final int MaterialComponentsTheme_tabStyle = 6851;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6852;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6853;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 6854;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6855;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6856;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6857;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6858;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6859;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6860;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6861;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6862;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6863;
        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6864;
        @StyleableRes
        public static final int MaterialComponentsTheme_textInputStyle = 6865;
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 6866;
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 6867;
        /**
         * These names share a prefix with the MaterialTabs_mtMrl fields below, but they are
         * separate constants with separate values, 6868 to 6878 against 6883 to 6893.
         */
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleAlpha = 6868;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleColor = 6869;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleDelayClick = 6870;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleDiameter = 6871;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleDuration = 6872;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleFadeDuration = 6873;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleHighlightColor = 6874;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleInAdapter = 6875;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleOverlay = 6876;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRipplePersistent = 6877;
        @StyleableRes
        public static final int MaterialRippleLayout_mrlRippleRoundedCorners = 6878;
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 6879;
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 6880;
        @StyleableRes
        public static final int MaterialTabs_mtIndicatorColor = 6881;
        @StyleableRes
        public static final int MaterialTabs_mtIndicatorHeight = 6882;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleAlpha = 6883;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleColor = 6884;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleDelayClick = 6885;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleDiameter = 6886;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleDuration = 6887;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleFadeDuration = 6888;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleHighlightColor = 6889;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleInAdapter = 6890;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleOverlay = 6891;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRipplePersistent = 6892;
        @StyleableRes
        public static final int MaterialTabs_mtMrlRippleRoundedCorners = 6893;
        @StyleableRes
        public static final int MaterialTabs_mtPaddingMiddle = 6894;
        @StyleableRes
        public static final int MaterialTabs_mtSameWeightTabs = 6895;
        @StyleableRes
        public static final int MaterialTabs_mtTabPaddingLeftRight = 6896;
        @StyleableRes
        public static final int MaterialTabs_mtTextAllCaps = 6897;
        @StyleableRes
        public static final int MaterialTabs_mtTextColorSelected = 6898;
        @StyleableRes
        public static final int MaterialTabs_mtUnderlineColor = 6899;
        @StyleableRes
        public static final int MaterialTabs_mtUnderlineHeight = 6900;
        /**
         * Within one group, the android_-prefixed attribute and the unprefixed one with the same
         * remaining name are distinct fields. For example,
         * MaterialTextAppearance_android_lineHeight is 6902 and MaterialTextAppearance_lineHeight
         * is 6903, so the two cannot be swapped.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 6901;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 6902;
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 6903;
        /**
         * The MaterialTextView group repeats the lineHeight pair with its own values, 6904 and
         * 6906, and places android_textAppearance between them because of name order.
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 6904;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 6905;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 6906;
        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 6907;
        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 6908;
        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 6909;
        /**
         * The nested Layout group of MaxWidthLinearLayout has a single field. It still takes the
         * next number in the shared sequence, 6910.
         */
        @StyleableRes
        public static final int MaxWidthLinearLayout_Layout_layout_maxWidth = 6910;
        /**
         * MenuGroup and MenuItem both declare android_checkable, android_enabled, android_id,
         * android_menuCategory, android_orderInCategory and android_visible. Each pair has
         * different values, for example 6913 and 6926 for android_id.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 6911;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 6912;
        @StyleableRes
        public static final int MenuGroup_android_id = 6913;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 6914;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 6915;
        @StyleableRes
        public static final int MenuGroup_android_visible = 6916;
        /**
         * Unprefixed names sort before android_ ones only where the letters put them there. The
         * field order inside a group therefore mixes both kinds, as actionViewClass at 6919 and
         * alphabeticModifiers at 6920 show.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 6917;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 6918;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 6919;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 6920;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 6921;
        @StyleableRes
        public static final int MenuItem_android_checkable = 6922;
        @StyleableRes
        public static final int MenuItem_android_checked = 6923;
        @StyleableRes
        public static final int MenuItem_android_enabled = 6924;
        @StyleableRes
        public static final int MenuItem_android_icon = 6925;
        @StyleableRes
        public static final int MenuItem_android_id = 6926;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 6927;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 6928;
        @StyleableRes
        public static final int MenuItem_android_onClick = 6929;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 6930;
        @StyleableRes
        public static final int MenuItem_android_title = 6931;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 6932;
        @StyleableRes
        public static final int MenuItem_android_visible = 6933;
        @StyleableRes
        public static final int MenuItem_contentDescription = 6934;
        @StyleableRes
        public static final int MenuItem_iconTint = 6935;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 6936;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 6937;
        @StyleableRes
        public static final int MenuItem_showAsAction = 6938;
        /**
         * This is the last field of the class, at 6939. A field added at the end would take 6940
         * without moving any existing value.
         */
        @StyleableRes
        public static final int MenuItem_tooltipText = 6939;
    }
}
