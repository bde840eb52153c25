package com.fennodor.reader;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Nested resource-ID classes for colors, booleans and attributes,
 * each field being a constant resource identifier.
 */
public final class R2 {
    /**
     * Attribute IDs run from 89 through 342 with no gaps, which gives 254 fields (342 - 89 + 1).
     * Every field is static final with a constant initializer, so Java copies the number into each
     * class that reads it when that class is compiled. A changed value here does not reach already
     * compiled callers until they are rebuilt. Because they are constants, these fields are also
     * legal in annotation arguments and switch case labels, where a plain static int would not
     * compile. No field is 0, the value Android uses for "no resource", so none of them can be
     * mistaken for an unset ID.
     */
    public static final class attr {
        /**
         * Names are sorted by character code, not case-insensitively, which is why the four names
         * starting with a capital come before "action". Each value is exactly one more than the
         * value above it. Adding a name in the middle while keeping both rules means renumbering
         * every field below it, and every caller that inlined an old number must then be
         * recompiled.
         */
        @AttrRes public static final int AppMainBackground = 89;
        @AttrRes public static final int GradientComponentsBackground = 90;
        @AttrRes public static final int MaterialTapTargetPromptTheme = 91;
        /**
         * "SpinKitViewStyle" sorts ahead of "SpinKit_Color" because 'V' (86) is lower than '_'
         * (95).
         */
        @AttrRes public static final int SpinKitViewStyle = 92;
        @AttrRes public static final int SpinKit_Color = 93;
        @AttrRes public static final int SpinKit_Style = 94;
        /**
         * This is the first lowercase name. Every name above it begins with a capital letter, and
         * capitals (65 to 90) sort before lowercase letters (97 to 122).
         */
        @AttrRes public static final int action = 95;
        @AttrRes public static final int actionBarDivider = 96;
        @AttrRes public static final int actionBarItemBackground = 97;
        @AttrRes public static final int actionBarPopupTheme = 98;
        @AttrRes public static final int actionBarSize = 99;
        @AttrRes public static final int actionBarSplitStyle = 100;
        @AttrRes public static final int actionBarStyle = 101;
        @AttrRes public static final int actionBarTabBarStyle = 102;
        @AttrRes public static final int actionBarTabStyle = 103;
        @AttrRes public static final int actionBarTabTextStyle = 104;
        @AttrRes public static final int actionBarTheme = 105;
        @AttrRes public static final int actionBarWidgetTheme = 106;
        @AttrRes public static final int actionButtonStyle = 107;
        @AttrRes public static final int actionDropDownStyle = 108;
        @AttrRes public static final int actionLayout = 109;
        @AttrRes public static final int actionMenuTextAppearance = 110;
        @AttrRes public static final int actionMenuTextColor = 111;
        @AttrRes public static final int actionModeBackground = 112;
        @AttrRes public static final int actionModeCloseButtonStyle = 113;
        @AttrRes public static final int actionModeCloseDrawable = 114;
        @AttrRes public static final int actionModeCopyDrawable = 115;
        @AttrRes public static final int actionModeCutDrawable = 116;
        @AttrRes public static final int actionModeFindDrawable = 117;
        @AttrRes public static final int actionModePasteDrawable = 118;
        @AttrRes public static final int actionModePopupWindowStyle = 119;
        @AttrRes public static final int actionModeSelectAllDrawable = 120;
        @AttrRes public static final int actionModeShareDrawable = 121;
        @AttrRes public static final int actionModeSplitBackground = 122;
        @AttrRes public static final int actionModeStyle = 123;
        @AttrRes public static final int actionModeWebSearchDrawable = 124;
        @AttrRes public static final int actionOverflowButtonStyle = 125;
        @AttrRes public static final int actionOverflowMenuStyle = 126;
        @AttrRes public static final int actionProviderClass = 127;
        @AttrRes public static final int actionTextColorAlpha = 128;
        @AttrRes public static final int actionViewClass = 129;
        @AttrRes public static final int activeColor = 130;
        @AttrRes public static final int activityChooserViewStyle = 131;
        @AttrRes public static final int actualImageResource = 132;
        @AttrRes public static final int actualImageScaleType = 133;
        @AttrRes public static final int actualImageUri = 134;
        @AttrRes public static final int alertDialogButtonGroupStyle = 135;
        @AttrRes public static final int alertDialogCenterButtons = 136;
        @AttrRes public static final int alertDialogStyle = 137;
        @AttrRes public static final int alertDialogTheme = 138;
        @AttrRes public static final int allowStacking = 139;
        @AttrRes public static final int alpha = 140;
        @AttrRes public static final int alphabeticModifiers = 141;
        @AttrRes public static final int altSrc = 142;
        @AttrRes public static final int animate_relativeTo = 143;
        @AttrRes public static final int animationMode = 144;
        @AttrRes public static final int appBarLayoutStyle = 145;
        @AttrRes public static final int applyMotionScene = 146;
        @AttrRes public static final int arcMode = 147;
        @AttrRes public static final int argType = 148;
        @AttrRes public static final int arrowHeadLength = 149;
        @AttrRes public static final int arrowShaftLength = 150;
        @AttrRes public static final int attributeName = 151;
        @AttrRes public static final int audioPlayerGradientBackground = 152;
        @AttrRes public static final int autoCompleteTextViewStyle = 153;
        @AttrRes public static final int autoSizeMaxTextSize = 154;
        @AttrRes public static final int autoSizeMinTextSize = 155;
        @AttrRes public static final int autoSizePresetSizes = 156;
        @AttrRes public static final int autoSizeStepGranularity = 157;
        @AttrRes public static final int autoSizeTextType = 158;
        @AttrRes public static final int autoTransition = 159;
        @AttrRes public static final int background = 160;
        @AttrRes public static final int backgroundColor = 161;
        @AttrRes public static final int backgroundComponentColor = 162;
        @AttrRes public static final int backgroundImage = 163;
        @AttrRes public static final int backgroundInsetBottom = 164;
        @AttrRes public static final int backgroundInsetEnd = 165;
        @AttrRes public static final int backgroundInsetStart = 166;
        @AttrRes public static final int backgroundInsetTop = 167;
        @AttrRes public static final int backgroundOverlayColorAlpha = 168;
        @AttrRes public static final int backgroundSplit = 169;
        @AttrRes public static final int backgroundStacked = 170;
        @AttrRes public static final int backgroundTint = 171;
        @AttrRes public static final int backgroundTintMode = 172;
        @AttrRes public static final int badgeGravity = 173;
        @AttrRes public static final int badgeStyle = 174;
        @AttrRes public static final int badgeTextColor = 175;
        @AttrRes public static final int barLength = 176;
        @AttrRes public static final int barSize = 177;
        @AttrRes public static final int barrierAllowsGoneWidgets = 178;
        @AttrRes public static final int barrierDirection = 179;
        @AttrRes public static final int barrierMargin = 180;
        @AttrRes public static final int behavior_autoHide = 181;
        @AttrRes public static final int behavior_autoShrink = 182;
        @AttrRes public static final int behavior_draggable = 183;
        @AttrRes public static final int behavior_expandedOffset = 184;
        @AttrRes public static final int behavior_fitToContents = 185;
        @AttrRes public static final int behavior_halfExpandedRatio = 186;
        @AttrRes public static final int behavior_hideable = 187;
        @AttrRes public static final int behavior_overlapTop = 188;
        @AttrRes public static final int behavior_peekHeight = 189;
        @AttrRes public static final int behavior_saveFlags = 190;
        @AttrRes public static final int behavior_skipCollapsed = 191;
        @AttrRes public static final int borderStyleTextColor = 192;
        @AttrRes public static final int borderWidth = 193;
        @AttrRes public static final int borderlessButtonStyle = 194;
        @AttrRes public static final int bottomAppBarStyle = 195;
        @AttrRes public static final int bottomNavigationStyle = 196;
        @AttrRes public static final int bottomSheetDialogTheme = 197;
        @AttrRes public static final int bottomSheetStyle = 198;
        @AttrRes public static final int boxBackgroundColor = 199;
        @AttrRes public static final int boxBackgroundMode = 200;
        @AttrRes public static final int boxCollapsedPaddingTop = 201;
        @AttrRes public static final int boxCornerRadiusBottomEnd = 202;
        @AttrRes public static final int boxCornerRadiusBottomStart = 203;
        @AttrRes public static final int boxCornerRadiusTopEnd = 204;
        @AttrRes public static final int boxCornerRadiusTopStart = 205;
        @AttrRes public static final int boxStrokeColor = 206;
        @AttrRes public static final int boxStrokeErrorColor = 207;
        @AttrRes public static final int boxStrokeWidth = 208;
        @AttrRes public static final int boxStrokeWidthFocused = 209;
        @AttrRes public static final int brightness = 210;
        @AttrRes public static final int buttonBarButtonStyle = 211;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 212;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 213;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 214;
        @AttrRes public static final int buttonBarStyle = 215;
        @AttrRes public static final int buttonCompat = 216;
        @AttrRes public static final int buttonGravity = 217;
        @AttrRes public static final int buttonIconDimen = 218;
        @AttrRes public static final int buttonPanelSideLayout = 219;
        @AttrRes public static final int buttonSize = 220;
        @AttrRes public static final int buttonStyle = 221;
        @AttrRes public static final int buttonStyleSmall = 222;
        @AttrRes public static final int buttonTint = 223;
        @AttrRes public static final int buttonTintMode = 224;
        @AttrRes public static final int buttonType = 225;
        @AttrRes public static final int buyerInCommentResource = 226;
        @AttrRes public static final int cardBackgroundColor = 227;
        @AttrRes public static final int cardCornerRadius = 228;
        @AttrRes public static final int cardElevation = 229;
        @AttrRes public static final int cardForegroundColor = 230;
        @AttrRes public static final int cardMargin = 231;
        @AttrRes public static final int cardMaxElevation = 232;
        @AttrRes public static final int cardPreventCornerOverlap = 233;
        @AttrRes public static final int cardUseCompatPadding = 234;
        @AttrRes public static final int cardViewStyle = 235;
        @AttrRes public static final int cb_color = 236;
        @AttrRes public static final int cb_pressedRingWidth = 237;
        @AttrRes public static final int chainUseRtl = 238;
        @AttrRes public static final int checkboxStyle = 239;
        @AttrRes public static final int checkedButton = 240;
        @AttrRes public static final int checkedChip = 241;
        @AttrRes public static final int checkedIcon = 242;
        @AttrRes public static final int checkedIconEnabled = 243;
        @AttrRes public static final int checkedIconMargin = 244;
        @AttrRes public static final int checkedIconSize = 245;
        @AttrRes public static final int checkedIconTint = 246;
        @AttrRes public static final int checkedIconVisible = 247;
        @AttrRes public static final int checkedTextViewStyle = 248;
        @AttrRes public static final int chipBackgroundColor = 249;
        @AttrRes public static final int chipCornerRadius = 250;
        @AttrRes public static final int chipEndPadding = 251;
        @AttrRes public static final int chipGroupStyle = 252;
        @AttrRes public static final int chipIcon = 253;
        @AttrRes public static final int chipIconEnabled = 254;
        @AttrRes public static final int chipIconSize = 255;
        @AttrRes public static final int chipIconTint = 256;
        @AttrRes public static final int chipIconVisible = 257;
        @AttrRes public static final int chipMinHeight = 258;
        @AttrRes public static final int chipMinTouchTargetSize = 259;
        @AttrRes public static final int chipSpacing = 260;
        @AttrRes public static final int chipSpacingHorizontal = 261;
        @AttrRes public static final int chipSpacingVertical = 262;
        @AttrRes public static final int chipStandaloneStyle = 263;
        @AttrRes public static final int chipStartPadding = 264;
        @AttrRes public static final int chipStrokeColor = 265;
        @AttrRes public static final int chipStrokeWidth = 266;
        @AttrRes public static final int chipStyle = 267;
        @AttrRes public static final int chipSurfaceColor = 268;
        @AttrRes public static final int circleCrop = 269;
        @AttrRes public static final int circleRadius = 270;
        @AttrRes public static final int circularProgressIndicatorStyle = 271;
        @AttrRes public static final int clickAction = 272;
        @AttrRes public static final int clockFaceBackgroundColor = 273;
        @AttrRes public static final int clockHandColor = 274;
        @AttrRes public static final int clockIcon = 275;
        @AttrRes public static final int clockNumberTextColor = 276;
        @AttrRes public static final int closeIcon = 277;
        @AttrRes public static final int closeIconEnabled = 278;
        @AttrRes public static final int closeIconEndPadding = 279;
        @AttrRes public static final int closeIconSize = 280;
        @AttrRes public static final int closeIconStartPadding = 281;
        @AttrRes public static final int closeIconTint = 282;
        @AttrRes public static final int closeIconVisible = 283;
        @AttrRes public static final int closeItemLayout = 284;
        @AttrRes public static final int collapseContentDescription = 285;
        @AttrRes public static final int collapseIcon = 286;
        @AttrRes public static final int collapsedSize = 287;
        @AttrRes public static final int collapsedTitleGravity = 288;
        @AttrRes public static final int collapsedTitleTextAppearance = 289;
        @AttrRes public static final int collapsingToolbarLayoutStyle = 290;
        @AttrRes public static final int color = 291;
        @AttrRes public static final int colorAccent = 292;
        @AttrRes public static final int colorBackgroundFloating = 293;
        @AttrRes public static final int colorButtonNormal = 294;
        @AttrRes public static final int colorControlActivated = 295;
        @AttrRes public static final int colorControlHighlight = 296;
        @AttrRes public static final int colorControlNormal = 297;
        @AttrRes public static final int colorError = 298;
        @AttrRes public static final int colorOnBackground = 299;
        @AttrRes public static final int colorOnError = 300;
        @AttrRes public static final int colorOnPrimary = 301;
        @AttrRes public static final int colorOnPrimarySurface = 302;
        @AttrRes public static final int colorOnSecondary = 303;
        @AttrRes public static final int colorOnSurface = 304;
        @AttrRes public static final int colorPrimary = 305;
        @AttrRes public static final int colorPrimaryDark = 306;
        @AttrRes public static final int colorPrimarySurface = 307;
        @AttrRes public static final int colorPrimaryVariant = 308;
        @AttrRes public static final int colorScheme = 309;
        @AttrRes public static final int colorSecondary = 310;
        @AttrRes public static final int colorSecondaryVariant = 311;
        @AttrRes public static final int colorSurface = 312;
        @AttrRes public static final int colorSwitchThumbNormal = 313;
        @AttrRes public static final int commitIcon = 314;
        @AttrRes public static final int constraintSet = 315;
        @AttrRes public static final int constraintSetEnd = 316;
        @AttrRes public static final int constraintSetStart = 317;
        @AttrRes public static final int constraint_referenced_ids = 318;
        @AttrRes public static final int constraints = 319;
        @AttrRes public static final int content = 320;
        @AttrRes public static final int contentDescription = 321;
        @AttrRes public static final int contentInsetEnd = 322;
        @AttrRes public static final int contentInsetEndWithActions = 323;
        @AttrRes public static final int contentInsetLeft = 324;
        @AttrRes public static final int contentInsetRight = 325;
        @AttrRes public static final int contentInsetStart = 326;
        @AttrRes public static final int contentInsetStartWithNavigation = 327;
        @AttrRes public static final int contentPadding = 328;
        @AttrRes public static final int contentPaddingBottom = 329;
        @AttrRes public static final int contentPaddingEnd = 330;
        @AttrRes public static final int contentPaddingLeft = 331;
        @AttrRes public static final int contentPaddingRight = 332;
        @AttrRes public static final int contentPaddingStart = 333;
        @AttrRes public static final int contentPaddingTop = 334;
        @AttrRes public static final int contentScrim = 335;
        @AttrRes public static final int contrast = 336;
        @AttrRes public static final int controlBackground = 337;
        @AttrRes public static final int coordinatorLayoutStyle = 338;
        @AttrRes public static final int cornerFamily = 339;
        @AttrRes public static final int cornerFamilyBottomLeft = 340;
        @AttrRes public static final int cornerFamilyBottomRight = 341;
        /**
         * This is the last attribute ID, 342. Boolean IDs start at 1184, so 841 unused values
         * (1184 - 342 - 1) lie between the two ranges, and the attribute list could grow by that
         * many before the ranges overlapped.
         */
        @AttrRes public static final int cornerFamilyTopLeft = 342;
    }

    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 1184;
        /**
         * A name that is a prefix of another sorts first, so "abc_action_bar_embed_tabs" comes
         * directly before this longer name.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs_pre_jb = 1185;
        @BoolRes public static final int abc_action_bar_expanded_action_views_exclusive = 1186;
        @BoolRes public static final int abc_allow_stacked_button_bar = 1187;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 1188;
        @BoolRes public static final int abc_config_allowActionMenuItemTextWithIcon = 1189;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1190;
        /**
         * "fitsSystemWindows" sits between the "abc_" and "ga_" names because 'f' falls between
         * 'a' and 'g'. The order follows the name alone, with no grouping by prefix.
         */
        @BoolRes public static final int fitsSystemWindows = 1191;
        @BoolRes public static final int ga_autoActivityTracking = 1192;
        @BoolRes public static final int ga_reportUncaughtExceptions = 1193;
        @BoolRes public static final int mtrl_btn_textappearance_all_caps = 1194;
        @BoolRes public static final int translucentNavigationBar = 1195;
        @BoolRes public static final int translucentStatusBar = 1196;
    }

    public static final class color {
        /**
         * The color names held here begin at "reading_progress_back_color" and run in character
         * order up to "yellow". A new color sorting before this name would take 1619, and every
         * field below it would shift by one.
         */
        @ColorRes public static final int reading_progress_back_color = 1619;
        @ColorRes public static final int red = 1620;
        @ColorRes public static final int red_v6 = 1621;
        @ColorRes public static final int rev_main_background_color = 1622;
        @ColorRes public static final int rippleColor = 1623;
        @ColorRes public static final int ripple_material_dark = 1624;
        @ColorRes public static final int ripple_material_light = 1625;
        @ColorRes public static final int rred = 1626;
        @ColorRes public static final int searchBarBgColor = 1627;
        @ColorRes public static final int search_green = 1628;
        @ColorRes public static final int search_text_color = 1629;
        @ColorRes public static final int search_text_hint_color = 1630;
        @ColorRes public static final int secondary_text_default_material_dark = 1631;
        @ColorRes public static final int secondary_text_default_material_light = 1632;
        @ColorRes public static final int secondary_text_disabled_material_dark = 1633;
        @ColorRes public static final int secondary_text_disabled_material_light = 1634;
        @ColorRes public static final int seek_back = 1635;
        @ColorRes public static final int seek_progress = 1636;
        @ColorRes public static final int seek_thumb = 1637;
        @ColorRes public static final int sepia_mode_background = 1638;
        @ColorRes public static final int sepia_mode_background_popup = 1639;
        @ColorRes public static final int sepia_mode_stroke = 1640;
        @ColorRes public static final int sepia_mode_text = 1641;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 1642;
        @ColorRes public static final int switch_thumb_disabled_material_light = 1643;
        @ColorRes public static final int switch_thumb_material_dark = 1644;
        @ColorRes public static final int switch_thumb_material_light = 1645;
        @ColorRes public static final int switch_thumb_normal_material_dark = 1646;
        @ColorRes public static final int switch_thumb_normal_material_light = 1647;
        @ColorRes public static final int sync_complete_message = 1648;
        @ColorRes public static final int sync_fail_message = 1649;
        @ColorRes public static final int tab_unselected_color = 1650;
        @ColorRes public static final int tabtext_normal_color = 1651;
        @ColorRes public static final int tabtext_selected_color = 1652;
        @ColorRes public static final int tealish = 1653;
        /**
         * "test_mtrl_calendar_day" comes before "textColorMiddle" because 's' is lower than 'x'.
         */
        @ColorRes public static final int test_mtrl_calendar_day = 1654;
        @ColorRes public static final int test_mtrl_calendar_day_selected = 1655;
        @ColorRes public static final int textColorMiddle = 1656;
        @ColorRes public static final int textColorPrimary = 1657;
        @ColorRes public static final int textColorPrimaryInverse = 1658;
        @ColorRes public static final int textColorSecondary = 1659;
        /**
         * "text_border_focused" follows "textColorSecondary" because 'C' (67) is lower than '_'
         * (95). The camel-case "textColor" names therefore all sort ahead of the underscore
         * "text_" names.
         */
        @ColorRes public static final int text_border_focused = 1660;
        @ColorRes public static final int text_border_normal = 1661;
        @ColorRes public static final int text_border_pressed = 1662;
        @ColorRes public static final int text_days_color = 1663;
        @ColorRes public static final int text_normal = 1664;
        @ColorRes public static final int text_pressed = 1665;
        @ColorRes public static final int text_title_color = 1666;
        @ColorRes public static final int toast_green = 1667;
        /**
         * "toolbar" precedes "tooltip_background_dark" since 'l' is lower than 't' at the fourth
         * character. Likewise "translucent_black" precedes "transparent" at the sixth character
         * ('l' before 'p').
         */
        @ColorRes public static final int toolbar = 1668;
        @ColorRes public static final int tooltip_background_dark = 1669;
        @ColorRes public static final int tooltip_background_light = 1670;
        @ColorRes public static final int translucent_black = 1671;
        @ColorRes public static final int transparent = 1672;
        @ColorRes public static final int typography_color_caption = 1673;
        @ColorRes public static final int typography_color_dividers = 1674;
        @ColorRes public static final int typography_color_hinttext = 1675;
        @ColorRes public static final int typography_color_secondarytext_icons = 1676;
        @ColorRes public static final int typography_color_text = 1677;
        @ColorRes public static final int ultra_light_gray_v6 = 1678;
        @ColorRes public static final int very_light_gray = 1679;
        @ColorRes public static final int very_light_gray_v6 = 1680;
        @ColorRes public static final int very_very_light_gray_v6 = 1681;
        @ColorRes public static final int video_content_color = 1682;
        @ColorRes public static final int vitrin = 1683;
        @ColorRes public static final int warm_grey = 1684;
        @ColorRes public static final int white = 1685;
        /**
         * "white_to_transparent" precedes "white_trans" because 'o' is lower than 'r' at the
         * eighth character, even though the shorter name is a near prefix.
         */
        @ColorRes public static final int white_to_transparent = 1686;
        @ColorRes public static final int white_trans = 1687;
        @ColorRes public static final int windowBackground = 1688;
        @ColorRes public static final int yellow = 1689;
    }
}
