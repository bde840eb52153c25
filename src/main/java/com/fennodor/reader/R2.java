/*
 * Holds integer constants that name resources, grouped by kind into nested classes for attributes,
 * booleans, colors, styles, styleable entries and view ids. Outside id, each field is a static
 * final int set from a literal and tagged with the androidx annotation for its kind, which makes
 * it a constant variable: it can appear in annotation values and switch labels, and it is inlined
 * into callers at compile time. Because of that inlining, a changed value here reaches other
 * classes only after they are recompiled. The literal ranges do not overlap and rise with the
 * order of the classes: attr 89–342, bool 1184–1196, color 1619–1689, style 4899–5301, styleable
 * 5718–7537. The id class instead reads each value from the same-named field of R.id, so those
 * values follow R.id rather than any literal in this file.
 */
package com.fennodor.reader;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds no state and defines no methods; callers reach its constants by qualified static access
 * such as R2.attr.action, and the nested class named in that access decides which numeric range
 * the value comes from.
 */
public final class R2 {
  /**
   * Attribute constants, 254 fields numbered without gaps from 89 to 342 in declaration order.
   * Their values rise with the names in character-code order, in which uppercase letters (65–90)
   * sort before '_' (95) and '_' sorts before lowercase letters (97–122). That is why the
   * capitalised names take the six lowest values. Since each value is a compile-time constant,
   * code in other classes that uses one keeps the old number until it is rebuilt.
   */
  public static final class attr {
    /**
     * Lowest attribute value. Its uppercase first letter places it ahead of every
     * lowercase-initial name in the ordering that sets these values, so it gets 89 while action,
     * the first lowercase name, gets 95.
     */
    @AttrRes
    public static final int AppMainBackground = 89;
    @AttrRes
    public static final int GradientComponentsBackground = 90;
    @AttrRes
    public static final int MaterialTapTargetPromptTheme = 91;
    /**
     * SpinKitViewStyle (92) comes before SpinKit_Color (93) and SpinKit_Style (94) because the
     * names first differ at 'V' (86) against '_' (95), and the lower code takes the lower value.
     */
    @AttrRes
    public static final int SpinKitViewStyle = 92;
    @AttrRes
    public static final int SpinKit_Color = 93;
    @AttrRes
    public static final int SpinKit_Style = 94;
    /**
     * A name that is a prefix of longer names takes the lower value: action is 95, while
     * actionBarDivider, which extends it, is 96. The same holds for alpha (140) before
     * alphabeticModifiers (141).
     */
    @AttrRes
    public static final int action = 95;
    @AttrRes
    public static final int actionBarDivider = 96;
    @AttrRes
    public static final int actionBarItemBackground = 97;
    @AttrRes
    public static final int actionBarPopupTheme = 98;
    @AttrRes
    public static final int actionBarSize = 99;
    @AttrRes
    public static final int actionBarSplitStyle = 100;
    @AttrRes
    public static final int actionBarStyle = 101;
    @AttrRes
    public static final int actionBarTabBarStyle = 102;
    @AttrRes
    public static final int actionBarTabStyle = 103;
    @AttrRes
    public static final int actionBarTabTextStyle = 104;
    @AttrRes
    public static final int actionBarTheme = 105;
    @AttrRes
    public static final int actionBarWidgetTheme = 106;
    @AttrRes
    public static final int actionButtonStyle = 107;
    @AttrRes
    public static final int actionDropDownStyle = 108;
    @AttrRes
    public static final int actionLayout = 109;
    @AttrRes
    public static final int actionMenuTextAppearance = 110;
    @AttrRes
    public static final int actionMenuTextColor = 111;
    @AttrRes
    public static final int actionModeBackground = 112;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 113;
    @AttrRes
    public static final int actionModeCloseDrawable = 114;
    @AttrRes
    public static final int actionModeCopyDrawable = 115;
    @AttrRes
    public static final int actionModeCutDrawable = 116;
    @AttrRes
    public static final int actionModeFindDrawable = 117;
    @AttrRes
    public static final int actionModePasteDrawable = 118;
    @AttrRes
    public static final int actionModePopupWindowStyle = 119;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 120;
    @AttrRes
    public static final int actionModeShareDrawable = 121;
    @AttrRes
    public static final int actionModeSplitBackground = 122;
    @AttrRes
    public static final int actionModeStyle = 123;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 124;
    @AttrRes
    public static final int actionOverflowButtonStyle = 125;
    @AttrRes
    public static final int actionOverflowMenuStyle = 126;
    @AttrRes
    public static final int actionProviderClass = 127;
    @AttrRes
    public static final int actionTextColorAlpha = 128;
    @AttrRes
    public static final int actionViewClass = 129;
    @AttrRes
    public static final int activeColor = 130;
    @AttrRes
    public static final int activityChooserViewStyle = 131;
    @AttrRes
    public static final int actualImageResource = 132;
    @AttrRes
    public static final int actualImageScaleType = 133;
    @AttrRes
    public static final int actualImageUri = 134;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 135;
    @AttrRes
    public static final int alertDialogCenterButtons = 136;
    @AttrRes
    public static final int alertDialogStyle = 137;
    @AttrRes
    public static final int alertDialogTheme = 138;
    @AttrRes
    public static final int allowStacking = 139;
    /**
     * alpha (140) and alphabeticModifiers (141) show the prefix rule again. The shorter name ends
     * first, so it sorts and numbers first.
     */
    @AttrRes
    public static final int alpha = 140;
    @AttrRes
    public static final int alphabeticModifiers = 141;
    @AttrRes
    public static final int altSrc = 142;
    /**
     * animate_relativeTo (143) comes before animationMode (144) because the names first differ at
     * the eighth character, 'e' (101) against 'i' (105). The underscore later in the name plays no
     * part in this comparison.
     */
    @AttrRes
    public static final int animate_relativeTo = 143;
    @AttrRes
    public static final int animationMode = 144;
    @AttrRes
    public static final int appBarLayoutStyle = 145;
    @AttrRes
    public static final int applyMotionScene = 146;
    @AttrRes
    public static final int arcMode = 147;
    @AttrRes
    public static final int argType = 148;
    @AttrRes
    public static final int arrowHeadLength = 149;
    @AttrRes
    public static final int arrowShaftLength = 150;
    @AttrRes
    public static final int attributeName = 151;
    @AttrRes
    public static final int audioPlayerGradientBackground = 152;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 153;
    @AttrRes
    public static final int autoSizeMaxTextSize = 154;
    @AttrRes
    public static final int autoSizeMinTextSize = 155;
    @AttrRes
    public static final int autoSizePresetSizes = 156;
    @AttrRes
    public static final int autoSizeStepGranularity = 157;
    @AttrRes
    public static final int autoSizeTextType = 158;
    @AttrRes
    public static final int autoTransition = 159;
    /**
     * This attribute value (160) and the styleable value ActionBar_background (5718) share a name
     * stem but are separate numbers in separate classes. Passing one where the other kind is
     * expected yields a different resource number, not the same one.
     */
    @AttrRes
    public static final int background = 160;
    @AttrRes
    public static final int backgroundColor = 161;
    @AttrRes
    public static final int backgroundComponentColor = 162;
    @AttrRes
    public static final int backgroundImage = 163;
    @AttrRes
    public static final int backgroundInsetBottom = 164;
    @AttrRes
    public static final int backgroundInsetEnd = 165;
    @AttrRes
    public static final int backgroundInsetStart = 166;
    @AttrRes
    public static final int backgroundInsetTop = 167;
    @AttrRes
    public static final int backgroundOverlayColorAlpha = 168;
    @AttrRes
    public static final int backgroundSplit = 169;
    @AttrRes
    public static final int backgroundStacked = 170;
    @AttrRes
    public static final int backgroundTint = 171;
    @AttrRes
    public static final int backgroundTintMode = 172;
    @AttrRes
    public static final int badgeGravity = 173;
    @AttrRes
    public static final int badgeStyle = 174;
    @AttrRes
    public static final int badgeTextColor = 175;
    /**
     * barLength (176) and barSize (177) come before barrierAllowsGoneWidgets (178) because their
     * fourth characters, 'L' (76) and 'S' (83), sort below 'r' (114).
     */
    @AttrRes
    public static final int barLength = 176;
    @AttrRes
    public static final int barSize = 177;
    @AttrRes
    public static final int barrierAllowsGoneWidgets = 178;
    @AttrRes
    public static final int barrierDirection = 179;
    @AttrRes
    public static final int barrierMargin = 180;
    @AttrRes
    public static final int behavior_autoHide = 181;
    @AttrRes
    public static final int behavior_autoShrink = 182;
    @AttrRes
    public static final int behavior_draggable = 183;
    @AttrRes
    public static final int behavior_expandedOffset = 184;
    @AttrRes
    public static final int behavior_fitToContents = 185;
    @AttrRes
    public static final int behavior_halfExpandedRatio = 186;
    @AttrRes
    public static final int behavior_hideable = 187;
    @AttrRes
    public static final int behavior_overlapTop = 188;
    @AttrRes
    public static final int behavior_peekHeight = 189;
    @AttrRes
    public static final int behavior_saveFlags = 190;
    @AttrRes
    public static final int behavior_skipCollapsed = 191;
    /**
     * borderStyleTextColor (192) and borderWidth (193) precede borderlessButtonStyle (194) because
     * the uppercase 'S' and 'W' sort ahead of the lowercase 'l' at the same position.
     */
    @AttrRes
    public static final int borderStyleTextColor = 192;
    @AttrRes
    public static final int borderWidth = 193;
    @AttrRes
    public static final int borderlessButtonStyle = 194;
    @AttrRes
    public static final int bottomAppBarStyle = 195;
    @AttrRes
    public static final int bottomNavigationStyle = 196;
    @AttrRes
    public static final int bottomSheetDialogTheme = 197;
    @AttrRes
    public static final int bottomSheetStyle = 198;
    @AttrRes
    public static final int boxBackgroundColor = 199;
    @AttrRes
    public static final int boxBackgroundMode = 200;
    @AttrRes
    public static final int boxCollapsedPaddingTop = 201;
    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 202;
    @AttrRes
    public static final int boxCornerRadiusBottomStart = 203;
    @AttrRes
    public static final int boxCornerRadiusTopEnd = 204;
    @AttrRes
    public static final int boxCornerRadiusTopStart = 205;
    @AttrRes
    public static final int boxStrokeColor = 206;
    @AttrRes
    public static final int boxStrokeErrorColor = 207;
    @AttrRes
    public static final int boxStrokeWidth = 208;
    @AttrRes
    public static final int boxStrokeWidthFocused = 209;
    @AttrRes
    public static final int brightness = 210;
    @AttrRes
    public static final int buttonBarButtonStyle = 211;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 212;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 213;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 214;
    @AttrRes
    public static final int buttonBarStyle = 215;
    @AttrRes
    public static final int buttonCompat = 216;
    @AttrRes
    public static final int buttonGravity = 217;
    @AttrRes
    public static final int buttonIconDimen = 218;
    @AttrRes
    public static final int buttonPanelSideLayout = 219;
    @AttrRes
    public static final int buttonSize = 220;
    @AttrRes
    public static final int buttonStyle = 221;
    @AttrRes
    public static final int buttonStyleSmall = 222;
    @AttrRes
    public static final int buttonTint = 223;
    @AttrRes
    public static final int buttonTintMode = 224;
    @AttrRes
    public static final int buttonType = 225;
    @AttrRes
    public static final int buyerInCommentResource = 226;
    @AttrRes
    public static final int cardBackgroundColor = 227;
    @AttrRes
    public static final int cardCornerRadius = 228;
    @AttrRes
    public static final int cardElevation = 229;
    @AttrRes
    public static final int cardForegroundColor = 230;
    @AttrRes
    public static final int cardMargin = 231;
    @AttrRes
    public static final int cardMaxElevation = 232;
    @AttrRes
    public static final int cardPreventCornerOverlap = 233;
    @AttrRes
    public static final int cardUseCompatPadding = 234;
    @AttrRes
    public static final int cardViewStyle = 235;
    /**
     * cb_color (236) follows cardViewStyle (235) because the second character 'b' comes after 'a'.
     * The underscore only matters once two names agree up to it.
     */
    @AttrRes
    public static final int cb_color = 236;
    @AttrRes
    public static final int cb_pressedRingWidth = 237;
    @AttrRes
    public static final int chainUseRtl = 238;
    /**
     * checkboxStyle (239) precedes checkedButton (240) because the names differ at the fifth
     * character, 'b' against 'e'.
     */
    @AttrRes
    public static final int checkboxStyle = 239;
    @AttrRes
    public static final int checkedButton = 240;
    @AttrRes
    public static final int checkedChip = 241;
    @AttrRes
    public static final int checkedIcon = 242;
    @AttrRes
    public static final int checkedIconEnabled = 243;
    @AttrRes
    public static final int checkedIconMargin = 244;
    @AttrRes
    public static final int checkedIconSize = 245;
    @AttrRes
    public static final int checkedIconTint = 246;
    @AttrRes
    public static final int checkedIconVisible = 247;
    @AttrRes
    public static final int checkedTextViewStyle = 248;
    @AttrRes
    public static final int chipBackgroundColor = 249;
    @AttrRes
    public static final int chipCornerRadius = 250;
    @AttrRes
    public static final int chipEndPadding = 251;
    @AttrRes
    public static final int chipGroupStyle = 252;
    @AttrRes
    public static final int chipIcon = 253;
    @AttrRes
    public static final int chipIconEnabled = 254;
    @AttrRes
    public static final int chipIconSize = 255;
    @AttrRes
    public static final int chipIconTint = 256;
    @AttrRes
    public static final int chipIconVisible = 257;
    @AttrRes
    public static final int chipMinHeight = 258;
    @AttrRes
    public static final int chipMinTouchTargetSize = 259;
    @AttrRes
    public static final int chipSpacing = 260;
    @AttrRes
    public static final int chipSpacingHorizontal = 261;
    @AttrRes
    public static final int chipSpacingVertical = 262;
    @AttrRes
    public static final int chipStandaloneStyle = 263;
    @AttrRes
    public static final int chipStartPadding = 264;
    @AttrRes
    public static final int chipStrokeColor = 265;
    @AttrRes
    public static final int chipStrokeWidth = 266;
    @AttrRes
    public static final int chipStyle = 267;
    @AttrRes
    public static final int chipSurfaceColor = 268;
    @AttrRes
    public static final int circleCrop = 269;
    @AttrRes
    public static final int circleRadius = 270;
    @AttrRes
    public static final int circularProgressIndicatorStyle = 271;
    @AttrRes
    public static final int clickAction = 272;
    @AttrRes
    public static final int clockFaceBackgroundColor = 273;
    @AttrRes
    public static final int clockHandColor = 274;
    @AttrRes
    public static final int clockIcon = 275;
    @AttrRes
    public static final int clockNumberTextColor = 276;
    @AttrRes
    public static final int closeIcon = 277;
    @AttrRes
    public static final int closeIconEnabled = 278;
    @AttrRes
    public static final int closeIconEndPadding = 279;
    @AttrRes
    public static final int closeIconSize = 280;
    @AttrRes
    public static final int closeIconStartPadding = 281;
    @AttrRes
    public static final int closeIconTint = 282;
    @AttrRes
    public static final int closeIconVisible = 283;
    @AttrRes
    public static final int closeItemLayout = 284;
    /**
     * collapseContentDescription (285), collapseIcon (286) and collapsedSize (287) are ordered by
     * the ninth character: 'C' (67), then 'I' (73), then 'd' (100).
     */
    @AttrRes
    public static final int collapseContentDescription = 285;
    @AttrRes
    public static final int collapseIcon = 286;
    @AttrRes
    public static final int collapsedSize = 287;
    @AttrRes
    public static final int collapsedTitleGravity = 288;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 289;
    @AttrRes
    public static final int collapsingToolbarLayoutStyle = 290;
    @AttrRes
    public static final int color = 291;
    /**
     * colorAccent here is 292, while the styleable entries AppCompatTheme_colorAccent (5880),
     * MaterialComponentsTheme_colorAccent (6839) and Theme_colorAccent (7399) carry other numbers.
     * The nested class and the full name, not the shared stem, decide which value a caller gets.
     */
    @AttrRes
    public static final int colorAccent = 292;
    @AttrRes
    public static final int colorBackgroundFloating = 293;
    @AttrRes
    public static final int colorButtonNormal = 294;
    @AttrRes
    public static final int colorControlActivated = 295;
    @AttrRes
    public static final int colorControlHighlight = 296;
    @AttrRes
    public static final int colorControlNormal = 297;
    @AttrRes
    public static final int colorError = 298;
    @AttrRes
    public static final int colorOnBackground = 299;
    @AttrRes
    public static final int colorOnError = 300;
    @AttrRes
    public static final int colorOnPrimary = 301;
    @AttrRes
    public static final int colorOnPrimarySurface = 302;
    @AttrRes
    public static final int colorOnSecondary = 303;
    @AttrRes
    public static final int colorOnSurface = 304;
    @AttrRes
    public static final int colorPrimary = 305;
    @AttrRes
    public static final int colorPrimaryDark = 306;
    @AttrRes
    public static final int colorPrimarySurface = 307;
    @AttrRes
    public static final int colorPrimaryVariant = 308;
    @AttrRes
    public static final int colorScheme = 309;
    @AttrRes
    public static final int colorSecondary = 310;
    @AttrRes
    public static final int colorSecondaryVariant = 311;
    /**
     * colorSurface (312) precedes colorSwitchThumbNormal (313) because 'u' (117) sorts before 'w'
     * (119). Each value follows from name order alone, not from any grouping by meaning.
     */
    @AttrRes
    public static final int colorSurface = 312;
    @AttrRes
    public static final int colorSwitchThumbNormal = 313;
    @AttrRes
    public static final int commitIcon = 314;
    /**
     * The five constraint names show all three character classes in turn. constraintSet (315),
     * constraintSetEnd (316) and constraintSetStart (317) start with uppercase 'S' after
     * "constraint". Then come constraint_referenced_ids (318) with '_' and constraints (319) with
     * lowercase 's'.
     */
    @AttrRes
    public static final int constraintSet = 315;
    @AttrRes
    public static final int constraintSetEnd = 316;
    @AttrRes
    public static final int constraintSetStart = 317;
    @AttrRes
    public static final int constraint_referenced_ids = 318;
    @AttrRes
    public static final int constraints = 319;
    @AttrRes
    public static final int content = 320;
    @AttrRes
    public static final int contentDescription = 321;
    @AttrRes
    public static final int contentInsetEnd = 322;
    @AttrRes
    public static final int contentInsetEndWithActions = 323;
    @AttrRes
    public static final int contentInsetLeft = 324;
    @AttrRes
    public static final int contentInsetRight = 325;
    @AttrRes
    public static final int contentInsetStart = 326;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 327;
    @AttrRes
    public static final int contentPadding = 328;
    @AttrRes
    public static final int contentPaddingBottom = 329;
    @AttrRes
    public static final int contentPaddingEnd = 330;
    @AttrRes
    public static final int contentPaddingLeft = 331;
    @AttrRes
    public static final int contentPaddingRight = 332;
    @AttrRes
    public static final int contentPaddingStart = 333;
    @AttrRes
    public static final int contentPaddingTop = 334;
    @AttrRes
    public static final int contentScrim = 335;
    @AttrRes
    public static final int contrast = 336;
    @AttrRes
    public static final int controlBackground = 337;
    @AttrRes
    public static final int coordinatorLayoutStyle = 338;
    @AttrRes
    public static final int cornerFamily = 339;
    @AttrRes
    public static final int cornerFamilyBottomLeft = 340;
    @AttrRes
    public static final int cornerFamilyBottomRight = 341;
    /**
     * Highest attribute value, 342. The next class, bool, starts at 1184, so an attribute value
     * can never equal a value from a later class in this file.
     */
    @AttrRes
    public static final int cornerFamilyTopLeft = 342;
  }

  /**
   * Boolean resource constants, 13 fields numbered without gaps from 1184 to 1196. As in attr, the
   * values rise with the names in character-code order, starting with the names that begin with
   * "abc_".
   */
  public static final class bool {
    /**
     * Lowest boolean value, 1184. The seven abc_ names take 1184 through 1190 in order, because
     * '_' after "abc" makes them sort together ahead of every other name here.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1184;
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 1185;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 1186;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1187;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1188;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 1189;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1190;
    /**
     * fitsSystemWindows is 1191, the first value after the abc_ block. The letter 'f' places it
     * after every name beginning with "a".
     */
    @BoolRes
    public static final int fitsSystemWindows = 1191;
    @BoolRes
    public static final int ga_autoActivityTracking = 1192;
    @BoolRes
    public static final int ga_reportUncaughtExceptions = 1193;
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1194;
    /**
     * translucentNavigationBar (1195) precedes translucentStatusBar (1196) because 'N' (78) sorts
     * before 'S' (83). The latter is the highest boolean value.
     */
    @BoolRes
    public static final int translucentNavigationBar = 1195;
    @BoolRes
    public static final int translucentStatusBar = 1196;
  }

  /**
   * Color resource constants, 71 fields numbered without gaps from 1619 to 1689. The values rise
   * with the names in character-code order, so a new name's neighbours in that order show where
   * its value falls among these.
   */
  public static final class color {
    @ColorRes
    public static final int reading_progress_back_color = 1619;
    @ColorRes
    public static final int red = 1620;
    @ColorRes
    public static final int red_v6 = 1621;
    @ColorRes
    public static final int rev_main_background_color = 1622;
    /**
     * rippleColor (1623) precedes ripple_material_dark (1624) and ripple_material_light (1625)
     * because uppercase 'C' (67) sorts before '_' (95) at the seventh character.
     */
    @ColorRes
    public static final int rippleColor = 1623;
    @ColorRes
    public static final int ripple_material_dark = 1624;
    @ColorRes
    public static final int ripple_material_light = 1625;
    /**
     * rred (1626) falls between the ripple_ names and searchBarBgColor (1627) because its second
     * character 'r' sorts after 'i' and the following name starts with 's'.
     */
    @ColorRes
    public static final int rred = 1626;
    /**
     * searchBarBgColor (1627) precedes search_green (1628) because 'B' (66) sorts before '_' (95).
     * The lowercase-led search_ names then follow in their own order.
     */
    @ColorRes
    public static final int searchBarBgColor = 1627;
    @ColorRes
    public static final int search_green = 1628;
    @ColorRes
    public static final int search_text_color = 1629;
    @ColorRes
    public static final int search_text_hint_color = 1630;
    @ColorRes
    public static final int secondary_text_default_material_dark = 1631;
    @ColorRes
    public static final int secondary_text_default_material_light = 1632;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 1633;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 1634;
    @ColorRes
    public static final int seek_back = 1635;
    @ColorRes
    public static final int seek_progress = 1636;
    @ColorRes
    public static final int seek_thumb = 1637;
    @ColorRes
    public static final int sepia_mode_background = 1638;
    @ColorRes
    public static final int sepia_mode_background_popup = 1639;
    @ColorRes
    public static final int sepia_mode_stroke = 1640;
    @ColorRes
    public static final int sepia_mode_text = 1641;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 1642;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 1643;
    @ColorRes
    public static final int switch_thumb_material_dark = 1644;
    @ColorRes
    public static final int switch_thumb_material_light = 1645;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 1646;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 1647;
    @ColorRes
    public static final int sync_complete_message = 1648;
    @ColorRes
    public static final int sync_fail_message = 1649;
    /**
     * tab_unselected_color (1650) precedes tabtext_normal_color (1651) because '_' (95) sorts
     * before 't' (116) at the fourth character.
     */
    @ColorRes
    public static final int tab_unselected_color = 1650;
    @ColorRes
    public static final int tabtext_normal_color = 1651;
    @ColorRes
    public static final int tabtext_selected_color = 1652;
    @ColorRes
    public static final int tealish = 1653;
    @ColorRes
    public static final int test_mtrl_calendar_day = 1654;
    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 1655;
    /**
     * textColorMiddle (1656) through textColorSecondary (1659) all come before text_border_focused
     * (1660), since 'C' sorts before '_'. Within that run, textColorPrimary (1657) precedes
     * textColorPrimaryInverse (1658) by the shorter-prefix rule.
     */
    @ColorRes
    public static final int textColorMiddle = 1656;
    @ColorRes
    public static final int textColorPrimary = 1657;
    @ColorRes
    public static final int textColorPrimaryInverse = 1658;
    @ColorRes
    public static final int textColorSecondary = 1659;
    @ColorRes
    public static final int text_border_focused = 1660;
    @ColorRes
    public static final int text_border_normal = 1661;
    @ColorRes
    public static final int text_border_pressed = 1662;
    @ColorRes
    public static final int text_days_color = 1663;
    @ColorRes
    public static final int text_normal = 1664;
    @ColorRes
    public static final int text_pressed = 1665;
    @ColorRes
    public static final int text_title_color = 1666;
    @ColorRes
    public static final int toast_green = 1667;
    @ColorRes
    public static final int toolbar = 1668;
    @ColorRes
    public static final int tooltip_background_dark = 1669;
    @ColorRes
    public static final int tooltip_background_light = 1670;
    /**
     * translucent_black (1671) precedes transparent (1672) because "transl" and "transp" differ at
     * 'l' (108) against 'p' (112).
     */
    @ColorRes
    public static final int translucent_black = 1671;
    @ColorRes
    public static final int transparent = 1672;
    @ColorRes
    public static final int typography_color_caption = 1673;
    @ColorRes
    public static final int typography_color_dividers = 1674;
    @ColorRes
    public static final int typography_color_hinttext = 1675;
    @ColorRes
    public static final int typography_color_secondarytext_icons = 1676;
    @ColorRes
    public static final int typography_color_text = 1677;
    @ColorRes
    public static final int ultra_light_gray_v6 = 1678;
    @ColorRes
    public static final int very_light_gray = 1679;
    @ColorRes
    public static final int very_light_gray_v6 = 1680;
    @ColorRes
    public static final int very_very_light_gray_v6 = 1681;
    @ColorRes
    public static final int video_content_color = 1682;
    @ColorRes
    public static final int vitrin = 1683;
    @ColorRes
    public static final int warm_grey = 1684;
    @ColorRes
    public static final int white = 1685;
    /**
     * white_to_transparent (1686) precedes white_trans (1687) because the names differ at the
     * eighth character, 'o' (111) against 'r' (114). Here the longer name comes first despite the
     * shorter-prefix rule, since neither name is a prefix of the other.
     */
    @ColorRes
    public static final int white_to_transparent = 1686;
    @ColorRes
    public static final int white_trans = 1687;
    @ColorRes
    public static final int windowBackground = 1688;
    /**
     * Highest color value, 1689. The style range starts far above it at 4899, so color and style
     * values cannot collide.
     */
    @ColorRes
    public static final int yellow = 1689;
  }

  /**
   * Style constants, 403 fields numbered without gaps from 4899 to 5301. Entries up to 5066 use
   * decimal literals and later ones use hexadecimal, but Java treats both as int literals of the
   * same value, so the switch of notation does not interrupt the run. Values rise with the names
   * in character-code order, the same rule as in the other literal classes.
   */
  public static final class style {
    /**
     * Lowest style value, 4899. Its second letter 'c' sorts before the 'l' of
     * AlertDialog_AppCompat (4900), so it is first among the names shown here.
     */
    @StyleRes
    public static final int ActionModeCloseButton = 4899;
    @StyleRes
    public static final int AlertDialog_AppCompat = 4900;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 4901;
    /**
     * AndroidThemeColorAccentYellow (4902) falls between AlertDialog_AppCompat_Light (4901) and
     * Animation_AppCompat_Dialog (4903) because "Al" < "An" and "And" < "Ani" in character order.
     */
    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 4902;
    @StyleRes
    public static final int Animation_AppCompat_Dialog = 4903;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 4904;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 4905;
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 4906;
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4907;
    @StyleRes
    public static final int AppBaseTheme = 4908;
    @StyleRes
    public static final int AppFullScreenTheme = 4909;
    @StyleRes
    public static final int AppTheme = 4910;
    @StyleRes
    public static final int AppTheme_AppBarOverlay = 4911;
    @StyleRes
    public static final int AppTheme_PopupOverlay = 4912;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 4913;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 4914;
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 4915;
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 4916;
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 4917;
    @StyleRes
    public static final int Base_CardView = 4918;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (4919) precedes Base_DialogWindowTitle_AppCompat
     * (4920) because after the shared "Title" the first name continues with 'B' (66) and the
     * second with '_' (95).
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4919;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 4920;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4921;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4922;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4923;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 4924;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 4925;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 4926;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 4927;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 4928;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 4929;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 4930;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 4931;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 4932;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 4933;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 4934;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 4935;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4936;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4937;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4938;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 4939;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4940;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 4941;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 4942;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4943;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4944;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 4945;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4946;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 4947;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4948;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 4949;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4950;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 4951;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4952;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4953;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4954;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4955;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4956;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4957;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4958;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4959;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4960;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4961;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4962;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4963;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4964;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4965;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4966;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4967;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4968;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Badge = 4969;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Button = 4970;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4971;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4972;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4973;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4974;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4975;
    /**
     * Base_ThemeOverlay_AppCompat (4976) is lower than Base_Theme_AppCompat (4988) because 'O'
     * (79) sorts before '_' (95) after "Theme". All the ThemeOverlay entries therefore come before
     * the plain Theme entries.
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat = 4976;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4977;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark = 4978;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4979;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4980;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4981;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light = 4982;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4983;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4984;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4985;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4986;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4987;
    @StyleRes
    public static final int Base_Theme_AppCompat = 4988;
    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu = 4989;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog = 4990;
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4991;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert = 4992;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4993;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4994;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light = 4995;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4996;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog = 4997;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4998;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4999;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5000;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5001;
    @StyleRes
    public static final int Base_Theme_MaterialComponents = 5002;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge = 5003;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu = 5004;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog = 5005;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5006;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5007;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5008;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5009;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5010;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light = 5011;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 5012;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5013;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5014;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 5015;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5016;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5017;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5018;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5019;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5020;
    /**
     * Base_V11_Theme_AppCompat (5021) starts the versioned Base_V names. They are ordered by
     * characters, not by number, so V11 and V14 come first because '1' (49) is the lowest leading
     * digit present.
     */
    @StyleRes
    public static final int Base_V11_Theme_AppCompat = 5021;
    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Dialog = 5022;
    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Light = 5023;
    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 5024;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5025;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5026;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5027;
    @StyleRes
    public static final int Base_V14_Theme_AppCompat = 5028;
    @StyleRes
    public static final int Base_V14_Theme_AppCompat_Dialog = 5029;
    @StyleRes
    public static final int Base_V14_Theme_AppCompat_Light = 5030;
    @StyleRes
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 5031;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents = 5032;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 5033;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 5034;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5035;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light = 5036;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5037;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5038;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5039;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5040;
    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5041;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat = 5042;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog = 5043;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light = 5044;
    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5045;
    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents = 5046;
    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 5047;
    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light = 5048;
    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5049;
    @StyleRes
    public static final int Base_V22_Theme_AppCompat = 5050;
    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light = 5051;
    @StyleRes
    public static final int Base_V23_Theme_AppCompat = 5052;
    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light = 5053;
    @StyleRes
    public static final int Base_V26_Theme_AppCompat = 5054;
    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light = 5055;
    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar = 5056;
    @StyleRes
    public static final int Base_V28_Theme_AppCompat = 5057;
    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light = 5058;
    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5059;
    /**
     * Base_V7_Theme_AppCompat is 5060, above the Base_V28 entries (5057, 5058), because the
     * comparison reaches the character after 'V' and finds '7' (55) greater than '2' (50). Numeric
     * order would have placed V7 first, but these values follow character order.
     */
    @StyleRes
    public static final int Base_V7_Theme_AppCompat = 5060;
    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog = 5061;
    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light = 5062;
    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5063;
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5064;
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText = 5065;
    /**
     * Last decimal literal, 5066. The next field continues the same run at 5067 written in
     * hexadecimal.
     */
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar = 5066;
    /**
     * 0x000013cb equals 1·4096 + 3·256 + 12·16 + 11 = 5067, exactly one past the previous entry's
     * 5066, so the change of notation leaves no gap and no overlap.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar = 0x000013cb;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x000013cc;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x000013cd;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x000013ce;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x000013cf;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton = 0x000013d0;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x000013d1;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x000013d2;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode = 0x000013d3;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x000013d4;
    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x000013d5;
    /**
     * 0x000013d6 is 4096 + 768 + 208 + 6 = 5078, which is 11 above
     * Base_Widget_AppCompat_ActionBar's 5067, matching the eleven entries between them.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button = 0x000013d6;
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar = 0x000013d7;
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x000013d8;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x000013d9;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x000013da;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x000013db;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored = 0x000013dc;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small = 0x000013dd;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x000013de;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x000013df;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x000013e0;
    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x000013e1;
    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x000013e2;
    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x000013e3;
    @StyleRes
    public static final int Base_Widget_AppCompat_EditText = 0x000013e4;
    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton = 0x000013e5;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x000013e6;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x000013e7;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x000013e8;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x000013e9;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x000013ea;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x000013eb;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 0x000013ec;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 0x000013ed;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x000013ee;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x000013ef;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView = 0x000013f0;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x000013f1;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView = 0x000013f2;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x000013f3;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x000013f4;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu = 0x000013f5;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x000013f6;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow = 0x000013f7;
    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar = 0x000013f8;
    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x000013f9;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar = 0x000013fa;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x000013fb;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x000013fc;
    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView = 0x000013fd;
    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x000013fe;
    /**
     * 0x000013ff is 5119, the last value before the third hex digit rolls over.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar = 0x000013ff;
    /**
     * 0x00001400 is 1·4096 + 4·256 = 5120, one past 0x13ff (5119). The carry across three hex
     * digits is still just a step of one.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x00001400;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner = 0x00001401;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x00001402;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x00001403;
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView = 0x00001404;
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x00001405;
    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar = 0x00001406;
    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x00001407;
    /**
     * 0x00001408 is 5128. The Design widget name follows the AppCompat widget names because 'D'
     * (68) sorts after 'A' (65) at the position after "Base_Widget_".
     */
    @StyleRes
    public static final int Base_Widget_Design_TabLayout = 0x00001408;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x00001409;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x0000140a;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip = 0x0000140b;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x0000140c;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x0000140d;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x0000140e;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x0000140f;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x00001410;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider = 0x00001411;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x00001412;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x00001413;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x00001414;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextView = 0x00001415;
    /**
     * 0x00001416 is 4096 + 1024 + 16 + 6 = 5142, the first value after the Base_ block. ButtonBar
     * sorts after every Base_ name because 'u' (117) is greater than 'a' (97).
     */
    @StyleRes
    public static final int ButtonBar = 0x00001416;
    @StyleRes
    public static final int ButtonBarButton = 0x00001417;
    /**
     * 0x00001418 is 5144. CardView (5144), CardView_Dark (5145) and CardView_Light (5146) follow
     * the shorter-prefix rule, with the bare name first.
     */
    @StyleRes
    public static final int CardView = 0x00001418;
    @StyleRes
    public static final int CardView_Dark = 0x00001419;
    @StyleRes
    public static final int CardView_Light = 0x0000141a;
    /**
     * 0x0000141b is 4096 + 1024 + 16 + 11 = 5147. It marks the start of the app-defined style
     * names interleaved by character order with the library-style names around them.
     */
    @StyleRes
    public static final int DarkFullScreen = 0x0000141b;
    @StyleRes
    public static final int DefaultAppTheme = 0x0000141c;
    @StyleRes
    public static final int DialogTheme = 0x0000141d;
    @StyleRes
    public static final int Divider = 0x0000141e;
    @StyleRes
    public static final int Elastic_Balloon_Library = 0x0000141f;
    @StyleRes
    public static final int EmptyTheme = 0x00001420;
    @StyleRes
    public static final int Fade_Balloon_Library = 0x00001421;
    @StyleRes
    public static final int LightFullScreen = 0x00001422;
    /**
     * 0x00001423 is 4096 + 1024 + 32 + 3 = 5155. The ten MaterialAlertDialog_MaterialComponents
     * entries run from here to 0x142c (5164).
     */
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents = 0x00001423;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00001424;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00001425;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x00001426;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00001427;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x00001428;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00001429;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000142a;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000142b;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x0000142c;
    /**
     * NormalDispose_Balloon_Library (0x142d, 5165) precedes Normal_Balloon_Library (0x142e, 5166)
     * because 'D' (68) sorts before '_' (95) after "Normal".
     */
    @StyleRes
    public static final int NormalDispose_Balloon_Library = 0x0000142d;
    @StyleRes
    public static final int Normal_Balloon_Library = 0x0000142e;
    /**
     * 0x0000142f is 4096 + 1024 + 32 + 15 = 5167. The eight NumberProgressBar styles follow in
     * name order through 0x1436 (5174).
     */
    @StyleRes
    public static final int NumberProgressBar_Beauty_Red = 0x0000142f;
    @StyleRes
    public static final int NumberProgressBar_Default = 0x00001430;
    @StyleRes
    public static final int NumberProgressBar_Funny_Orange = 0x00001431;
    @StyleRes
    public static final int NumberProgressBar_Grace_Yellow = 0x00001432;
    @StyleRes
    public static final int NumberProgressBar_Passing_Green = 0x00001433;
    @StyleRes
    public static final int NumberProgressBar_Relax_Blue = 0x00001434;
    @StyleRes
    public static final int NumberProgressBar_Twinkle_Night = 0x00001435;
    @StyleRes
    public static final int NumberProgressBar_Warning_Red = 0x00001436;
    @StyleRes
    public static final int Overshoot_Balloon_Library = 0x00001437;
    @StyleRes
    public static final int PauseDialogAnimation = 0x00001438;
    /**
     * 0x00001439 is 4096 + 1024 + 48 + 9 = 5177, the first of the Platform_ entries, which run to
     * 0x1448 (5192).
     */
    @StyleRes
    public static final int Platform_AppCompat = 0x00001439;
    @StyleRes
    public static final int Platform_AppCompat_Dialog = 0x0000143a;
    @StyleRes
    public static final int Platform_AppCompat_Light = 0x0000143b;
    @StyleRes
    public static final int Platform_AppCompat_Light_Dialog = 0x0000143c;
    @StyleRes
    public static final int Platform_MaterialComponents = 0x0000143d;
    @StyleRes
    public static final int Platform_MaterialComponents_Dialog = 0x0000143e;
    @StyleRes
    public static final int Platform_MaterialComponents_Light = 0x0000143f;
    @StyleRes
    public static final int Platform_MaterialComponents_Light_Dialog = 0x00001440;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat = 0x00001441;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x00001442;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x00001443;
    @StyleRes
    public static final int Platform_V21_AppCompat = 0x00001444;
    @StyleRes
    public static final int Platform_V21_AppCompat_Light = 0x00001445;
    @StyleRes
    public static final int Platform_V25_AppCompat = 0x00001446;
    @StyleRes
    public static final int Platform_V25_AppCompat_Light = 0x00001447;
    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner = 0x00001448;
    /**
     * 0x00001449 is 4096 + 1024 + 64 + 9 = 5193. The RtlOverlay entries (through 0x1459, 5209)
     * precede RtlUnderlay (0x145a, 5210) because "RtlO" sorts before "RtlU".
     */
    @StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x00001449;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x0000144a;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 0x0000144b;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x0000144c;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x0000144d;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x0000144e;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x0000144f;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x00001450;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x00001451;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x00001452;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x00001453;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x00001454;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x00001455;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x00001456;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x00001457;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x00001458;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x00001459;
    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x0000145a;
    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x0000145b;
    /**
     * ShapeAppearanceOverlay is 0x0000145c = 5212, below ShapeAppearance_MaterialComponents at
     * 0x146b = 5227, because 'O' (79) sorts before '_' (95) after "ShapeAppearance". Every
     * ShapeAppearanceOverlay name therefore takes a lower value than every ShapeAppearance_ name.
     */
    @StyleRes
    public static final int ShapeAppearanceOverlay = 0x0000145c;
    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x0000145d;
    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomRightCut = 0x0000145e;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Cut = 0x0000145f;
    @StyleRes
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x00001460;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x00001461;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x00001462;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x00001463;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x00001464;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x00001465;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x00001466;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x00001467;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x00001468;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopLeftCut = 0x00001469;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x0000146a;
    /**
     * 0x0000146b is 4096 + 1024 + 96 + 11 = 5227, fifteen above ShapeAppearanceOverlay's 5212,
     * matching the fifteen Overlay entries declared before it.
     */
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents = 0x0000146b;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x0000146c;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x0000146d;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x0000146e;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Test = 0x0000146f;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x00001470;
    /**
     * 0x00001471 is 4096 + 1024 + 112 + 1 = 5233. The bare SpinKitView name precedes its variants,
     * and SpinKitView_Large_ names (from 0x1478, 5240) precede the unsized variants from
     * SpinKitView_MultiplePulse on because 'L' sorts before 'M'.
     */
    @StyleRes
    public static final int SpinKitView = 0x00001471;
    @StyleRes
    public static final int SpinKitView_ChasingDots = 0x00001472;
    @StyleRes
    public static final int SpinKitView_Circle = 0x00001473;
    @StyleRes
    public static final int SpinKitView_CubeGrid = 0x00001474;
    @StyleRes
    public static final int SpinKitView_DoubleBounce = 0x00001475;
    @StyleRes
    public static final int SpinKitView_FadingCircle = 0x00001476;
    @StyleRes
    public static final int SpinKitView_FoldingCube = 0x00001477;
    @StyleRes
    public static final int SpinKitView_Large = 0x00001478;
    @StyleRes
    public static final int SpinKitView_Large_ChasingDots = 0x00001479;
    @StyleRes
    public static final int SpinKitView_Large_Circle = 0x0000147a;
    @StyleRes
    public static final int SpinKitView_Large_CubeGrid = 0x0000147b;
    @StyleRes
    public static final int SpinKitView_Large_DoubleBounce = 0x0000147c;
    @StyleRes
    public static final int SpinKitView_Large_FadingCircle = 0x0000147d;
    @StyleRes
    public static final int SpinKitView_Large_FoldingCube = 0x0000147e;
    @StyleRes
    public static final int SpinKitView_Large_MultiplePulse = 0x0000147f;
    @StyleRes
    public static final int SpinKitView_Large_MultiplePulseRing = 0x00001480;
    @StyleRes
    public static final int SpinKitView_Large_Pulse = 0x00001481;
    @StyleRes
    public static final int SpinKitView_Large_PulseRing = 0x00001482;
    @StyleRes
    public static final int SpinKitView_Large_RotatingCircle = 0x00001483;
    @StyleRes
    public static final int SpinKitView_Large_RotatingPlane = 0x00001484;
    @StyleRes
    public static final int SpinKitView_Large_ThreeBounce = 0x00001485;
    @StyleRes
    public static final int SpinKitView_Large_WanderingCubes = 0x00001486;
    @StyleRes
    public static final int SpinKitView_Large_Wave = 0x00001487;
    /**
     * SpinKitView_MultiplePulse is 0x1488 = 5256. It resumes the unsized variants after the Large
     * block, and SpinKitView_Small (0x148e, 5262) later starts the Small block between
     * PulseRing-family names and ThreeBounce by the same character rule.
     */
    @StyleRes
    public static final int SpinKitView_MultiplePulse = 0x00001488;
    @StyleRes
    public static final int SpinKitView_MultiplePulseRing = 0x00001489;
    @StyleRes
    public static final int SpinKitView_Pulse = 0x0000148a;
    @StyleRes
    public static final int SpinKitView_PulseRing = 0x0000148b;
    @StyleRes
    public static final int SpinKitView_RotatingCircle = 0x0000148c;
    @StyleRes
    public static final int SpinKitView_RotatingPlane = 0x0000148d;
    @StyleRes
    public static final int SpinKitView_Small = 0x0000148e;
    @StyleRes
    public static final int SpinKitView_Small_ChasingDots = 0x0000148f;
    @StyleRes
    public static final int SpinKitView_Small_Circle = 0x00001490;
    @StyleRes
    public static final int SpinKitView_Small_CubeGrid = 0x00001491;
    @StyleRes
    public static final int SpinKitView_Small_DoubleBounce = 0x00001492;
    @StyleRes
    public static final int SpinKitView_Small_FadingCircle = 0x00001493;
    @StyleRes
    public static final int SpinKitView_Small_FoldingCube = 0x00001494;
    @StyleRes
    public static final int SpinKitView_Small_MultiplePulse = 0x00001495;
    @StyleRes
    public static final int SpinKitView_Small_MultiplePulseRing = 0x00001496;
    @StyleRes
    public static final int SpinKitView_Small_Pulse = 0x00001497;
    @StyleRes
    public static final int SpinKitView_Small_PulseRing = 0x00001498;
    @StyleRes
    public static final int SpinKitView_Small_RotatingCircle = 0x00001499;
    @StyleRes
    public static final int SpinKitView_Small_RotatingPlane = 0x0000149a;
    @StyleRes
    public static final int SpinKitView_Small_ThreeBounce = 0x0000149b;
    @StyleRes
    public static final int SpinKitView_Small_WanderingCubes = 0x0000149c;
    @StyleRes
    public static final int SpinKitView_Small_Wave = 0x0000149d;
    @StyleRes
    public static final int SpinKitView_ThreeBounce = 0x0000149e;
    @StyleRes
    public static final int SpinKitView_WanderingCubes = 0x0000149f;
    @StyleRes
    public static final int SpinKitView_Wave = 0x000014a0;
    /**
     * 0x000014a1 is 4096 + 1024 + 160 + 1 = 5281. The TestStyle names precede the TestTheme names
     * because 'S' (83) sorts before 'T' (84).
     */
    @StyleRes
    public static final int TestStyleWithLineHeight = 0x000014a1;
    @StyleRes
    public static final int TestStyleWithLineHeightAppearance = 0x000014a2;
    @StyleRes
    public static final int TestStyleWithThemeLineHeightAttribute = 0x000014a3;
    @StyleRes
    public static final int TestStyleWithoutLineHeight = 0x000014a4;
    @StyleRes
    public static final int TestThemeWithLineHeight = 0x000014a5;
    @StyleRes
    public static final int TestThemeWithLineHeightDisabled = 0x000014a6;
    /**
     * Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day is 0x14a7 = 5287, one
     * above TestThemeWithLineHeightDisabled (0x14a6, 5286). After "Test", the uppercase 'T' (84)
     * sorts before '_' (95).
     */
    @StyleRes
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x000014a7;
    @StyleRes
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x000014a8;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x000014a9;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x000014aa;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x000014ab;
    /**
     * 0x000014ac is 4096 + 1024 + 160 + 12 = 5292. TextAppearance names follow all Test names
     * because "Tex" sorts after "Tes".
     */
    @StyleRes
    public static final int TextAppearance_AppCompat = 0x000014ac;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body1 = 0x000014ad;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body2 = 0x000014ae;
    @StyleRes
    public static final int TextAppearance_AppCompat_Button = 0x000014af;
    @StyleRes
    public static final int TextAppearance_AppCompat_Caption = 0x000014b0;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display1 = 0x000014b1;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display2 = 0x000014b2;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display3 = 0x000014b3;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display4 = 0x000014b4;
    /**
     * Highest style value, 0x000014b5 = 4096 + 1024 + 176 + 5 = 5301. The styleable range begins
     * above it at 5718.
     */
    @StyleRes
    public static final int TextAppearance_AppCompat_Headline = 0x000014b5;
  }

  /**
   * Styleable constants, with values from 5718 to 7537 that are not numbered in declaration order
   * and are not contiguous. The values run by the part of the name before the attribute, with a
   * shorter group name first, and then by attribute name in character order. So AppBarLayout
   * (5782–5789), AppBarLayoutStates (5790–5793) and AppBarLayout_Layout (5794–5795) follow one
   * another even though the source lists them in another order. When adding or checking an entry,
   * compare numbers rather than relying on the line's position.
   */
  public static final class styleable {
    /**
     * Lowest styleable value, 5718. The ActionBar group holds 29 entries through
     * ActionBar_titleTextStyle at 5746, with attribute names in character order.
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
     * ActionMode starts at 5749 rather than 5747. The two values in between belong to
     * ActionBarLayout_android_layout_gravity (5747) and ActionMenuItemView_android_minWidth
     * (5748), which are declared further down beside ActivityNavigator.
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

    /**
     * ActivityChooserView takes 5755 and 5756, and the next group in value order is
     * ActivityNavigator (5757–5761), declared further down. AlertDialog, declared next, resumes at
     * 5762.
     */
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5755;
    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 5756;

    /**
     * AlertDialog runs from 5762 to 5769. Its android_layout entry sits first because "android_"
     * sorts before "buttonIconDimen" in character order.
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

    /**
     * The AnimatedStateListDrawableCompat group spans 5770–5775. Its lowest value,
     * android_constantSize at 5770, is declared last, so the first listed entry (5771) is not the
     * group's start.
     */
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
     * 5770 is the group's lowest value although it appears last. "android_c" sorts before
     * "android_d", which gives constantSize the first number.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5770;
    /**
     * AnimatedStateListDrawableItem (5776–5777) and AnimatedStateListDrawableTransition
     * (5778–5781) follow the Compat group because 'I' (73) and 'T' (84) sort after 'C' (67).
     */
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
     * AppBarLayoutStates (5790–5793) sits in value order after the plain AppBarLayout entries
     * (5782–5789), which are declared further down, and before AppBarLayout_Layout (5794–5795).
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 5790;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 5791;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 5792;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 5793;
    /**
     * AppBarLayout_Layout takes 5794 and 5795, above AppBarLayoutStates, because 'S' (83) sorts
     * before '_' (95) after "AppBarLayout".
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5794;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5795;
    /**
     * AppBarLayout_android_background is 5782, the lowest in the AppBarLayout family. It is
     * declared after the States and Layout entries that carry higher values.
     */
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
     * ActionBarLayout_android_layout_gravity is 5747, sitting in value order directly after
     * ActionBar_titleTextStyle (5746) despite being declared far from it.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 5747;
    /**
     * ActionMenuItemView_android_minWidth is 5748, directly below ActionMode_background (5749)
     * declared near the top of the class.
     */
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 5748;
    /**
     * ActivityNavigator runs from 5757 to 5761. Its values lie between ActivityChooserView
     * (5755–5756) and AlertDialog (5762), not next to the fields declared around it.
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
     * The AppCompatTextHelper group spans 5804–5810 in a declaration order unlike its value order.
     * android_textAppearance is listed first but holds the highest value, 5810, because 't' sorts
     * after every 'd' in the drawable names.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 5810;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 5806;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 5809;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 5807;
    /**
     * android_drawableBottom is 5804, the lowest in its group. The six drawable entries take
     * values in character order of the side name: Bottom 5804, End 5805, Left 5806, Right 5807,
     * Start 5808, Top 5809.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 5804;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 5808;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 5805;
    /**
     * AppCompatTextView starts at 5811, right after AppCompatTextHelper's 5810. "TextH" sorts
     * before "TextV", so the Helper group comes first.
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
     * android_windowIsFloating is 5868 and is declared before windowAnimationStyle (5867), the
     * reverse of their value order. Both sit between alertDialogTheme (5866) and
     * autoCompleteTextViewStyle (5869).
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 5868;
    /**
     * android_windowAnimationStyle is 5867 because "android_" sorts after "alertDialog" ('n' >
     * 'l') and before "autoComplete" ('n' < 'u'). That places the android_ entries in the middle
     * of the AppCompatTheme group rather than at its start.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 5867;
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
    /**
     * autoCompleteTextViewStyle is 5869, two above alertDialogTheme (5866). The two android_
     * entries declared just above take the numbers in between.
     */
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
    /**
     * AppCompatTheme_colorAccent is 5880, distinct from MaterialComponentsTheme_colorAccent
     * (6839), Theme_colorAccent (7399) and attr.colorAccent (292). Choosing the wrong group's
     * constant gives a different number with no compile error, since all are plain ints.
     */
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
    /**
     * AppCompatTheme_windowNoTitle is 5956, the top of the AppCompatTheme group, which spans 5832
     * through 5956.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 5956;
    /**
     * Badge covers 5957–5960: backgroundColor, badgeGravity, badgeTextColor and horizontalOffset
     * in character order.
     */
    @StyleableRes
    public static final int Badge_backgroundColor = 5957;
    @StyleableRes
    public static final int Badge_badgeGravity = 5958;
    @StyleableRes
    public static final int Badge_badgeTextColor = 5959;
    @StyleableRes
    public static final int Badge_horizontalOffset = 5960;
    /**
     * The Layout group shown here starts at 6697, a jump of 736 from Badge_horizontalOffset
     * (5960). Values in this class are sparse, so neither a count of fields nor a position can be
     * turned into a value.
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
     * The Layout group runs through Layout_minWidth at 6722. The names maxHeight, maxWidth,
     * minHeight and minWidth take the top values because 'm' sorts after every "layout_" name.
     */
    @StyleableRes
    public static final int Layout_maxHeight = 6719;
    @StyleableRes
    public static final int Layout_maxWidth = 6720;
    @StyleableRes
    public static final int Layout_minHeight = 6721;
    @StyleableRes
    public static final int Layout_minWidth = 6722;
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
     * LinearLayoutCompat_Layout (6732–6735) follows the plain LinearLayoutCompat entries
     * (6723–6731), because the shorter group name LinearLayoutCompat sorts first.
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
    /**
     * LoadingImageView_circleCrop is 6740, while the attribute of the same stem, attr.circleCrop,
     * is 269. The styleable value is a separate number.
     */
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
    /**
     * MaterialAlertDialog (6766–6769) precedes MaterialAlertDialogTheme (6770–6774) because the
     * shorter group name sorts first.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6766;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 6767;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 6768;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 6769;
    /**
     * MaterialAlertDialogTheme's five entries take 6770–6774, directly after MaterialAlertDialog's
     * last value, 6769.
     */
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
    /**
     * MaterialCardView starts at 6820. MaterialCalendarItem (6810–6819) precedes it because
     * "MaterialCal" sorts before "MaterialCar" ('l' < 'r').
     */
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
    /**
     * MaterialComponentsTheme_colorAccent is 6839, one of several colorAccent entries across
     * groups; each group's entry has its own number.
     */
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
     * MaterialRippleLayout's mrlRipple entries (6868–6878) and MaterialTabs' mtMrlRipple entries
     * (6881–6893) have parallel names but distinct values, so one group's constant cannot stand in
     * for the other's.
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
    /**
     * MaterialTabs runs from 6881 to 6900. MaterialShape (6879–6880) sits between it and
     * MaterialRippleLayout because 'S' sorts between 'R' and 'T'.
     */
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
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 6901;
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 6902;
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 6903;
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
    @StyleableRes
    public static final int MaxWidthLinearLayout_Layout_layout_maxWidth = 6910;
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
    @StyleableRes
    public static final int MenuItem_tooltipText = 6939;
    @StyleableRes
    public static final int MenuView_android_headerBackground = 6940;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 6941;
    @StyleableRes
    public static final int MenuView_android_itemBackground = 6942;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 6943;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 6944;
    @StyleableRes
    public static final int MenuView_android_verticalDivider = 6945;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 6946;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 6947;
    @StyleableRes
    public static final int MenuView_subMenuArrow = 6948;
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 6949;
    @StyleableRes
    public static final int MockView_mock_label = 6950;
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 6951;
    @StyleableRes
    public static final int MockView_mock_labelColor = 6952;
    @StyleableRes
    public static final int MockView_mock_showDiagonals = 6953;
    @StyleableRes
    public static final int MockView_mock_showLabel = 6954;
    @StyleableRes
    public static final int Motion_animate_relativeTo = 6955;
    @StyleableRes
    public static final int Motion_drawPath = 6956;
    @StyleableRes
    public static final int Motion_motionPathRotate = 6957;
    @StyleableRes
    public static final int Motion_motionStagger = 6958;
    @StyleableRes
    public static final int Motion_pathMotionArc = 6959;
    @StyleableRes
    public static final int Motion_transitionEasing = 6960;
    @StyleableRes
    public static final int MotionHelper_onHide = 6961;
    @StyleableRes
    public static final int MotionHelper_onShow = 6962;
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 6963;
    @StyleableRes
    public static final int MotionLayout_currentState = 6964;
    @StyleableRes
    public static final int MotionLayout_layoutDescription = 6965;
    @StyleableRes
    public static final int MotionLayout_motionDebug = 6966;
    @StyleableRes
    public static final int MotionLayout_motionProgress = 6967;
    @StyleableRes
    public static final int MotionLayout_showPaths = 6968;
    @StyleableRes
    public static final int MotionScene_defaultDuration = 6969;
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 6970;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 6971;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 6972;
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 6973;
    /**
     * MyHRecyclerView_cardMargin is 6974, while attr.cardMargin is 231. The same name stem maps to
     * different numbers in the two classes.
     */
    @StyleableRes
    public static final int MyHRecyclerView_cardMargin = 6974;
    @StyleableRes
    public static final int NavAction_android_id = 6975;
    @StyleableRes
    public static final int NavAction_destination = 6976;
    @StyleableRes
    public static final int NavAction_enterAnim = 6977;
    @StyleableRes
    public static final int NavAction_exitAnim = 6978;
    @StyleableRes
    public static final int NavAction_launchSingleTop = 6979;
    @StyleableRes
    public static final int NavAction_popEnterAnim = 6980;
    @StyleableRes
    public static final int NavAction_popExitAnim = 6981;
    @StyleableRes
    public static final int NavAction_popUpTo = 6982;
    @StyleableRes
    public static final int NavAction_popUpToInclusive = 6983;
    @StyleableRes
    public static final int NavArgument_android_defaultValue = 6984;
    @StyleableRes
    public static final int NavArgument_android_name = 6985;
    @StyleableRes
    public static final int NavArgument_argType = 6986;
    @StyleableRes
    public static final int NavArgument_nullable = 6987;
    @StyleableRes
    public static final int NavDeepLink_action = 6988;
    @StyleableRes
    public static final int NavDeepLink_android_autoVerify = 6989;
    @StyleableRes
    public static final int NavDeepLink_mimeType = 6990;
    @StyleableRes
    public static final int NavDeepLink_uri = 6991;
    @StyleableRes
    public static final int NavGraphNavigator_startDestination = 6992;
    @StyleableRes
    public static final int NavHost_navGraph = 6993;
    @StyleableRes
    public static final int NavHostFragment_defaultNavHost = 6994;
    @StyleableRes
    public static final int NavInclude_graph = 6995;
    @StyleableRes
    public static final int NavigationView_android_background = 6996;
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 6997;
    @StyleableRes
    public static final int NavigationView_android_maxWidth = 6998;
    @StyleableRes
    public static final int NavigationView_elevation = 6999;
    @StyleableRes
    public static final int NavigationView_headerLayout = 7000;
    @StyleableRes
    public static final int NavigationView_itemBackground = 7001;
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 7002;
    @StyleableRes
    public static final int NavigationView_itemIconPadding = 7003;
    @StyleableRes
    public static final int NavigationView_itemIconSize = 7004;
    @StyleableRes
    public static final int NavigationView_itemIconTint = 7005;
    @StyleableRes
    public static final int NavigationView_itemMaxLines = 7006;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 7007;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 7008;
    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 7009;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 7010;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 7011;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 7012;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 7013;
    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 7014;
    @StyleableRes
    public static final int NavigationView_itemTextColor = 7015;
    @StyleableRes
    public static final int NavigationView_menu = 7016;
    @StyleableRes
    public static final int NavigationView_shapeAppearance = 7017;
    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 7018;
    @StyleableRes
    public static final int Navigator_android_id = 7019;
    @StyleableRes
    public static final int Navigator_android_label = 7020;
    /**
     * NumberProgressBar runs from 7021 to 7030, with progress_current first and
     * progress_unreached_color last by character order of the attribute names.
     */
    @StyleableRes
    public static final int NumberProgressBar_progress_current = 7021;
    @StyleableRes
    public static final int NumberProgressBar_progress_max = 7022;
    @StyleableRes
    public static final int NumberProgressBar_progress_reached_bar_height = 7023;
    @StyleableRes
    public static final int NumberProgressBar_progress_reached_color = 7024;
    @StyleableRes
    public static final int NumberProgressBar_progress_text_color = 7025;
    @StyleableRes
    public static final int NumberProgressBar_progress_text_offset = 7026;
    @StyleableRes
    public static final int NumberProgressBar_progress_text_size = 7027;
    @StyleableRes
    public static final int NumberProgressBar_progress_text_visibility = 7028;
    @StyleableRes
    public static final int NumberProgressBar_progress_unreached_bar_height = 7029;
    @StyleableRes
    public static final int NumberProgressBar_progress_unreached_color = 7030;
    @StyleableRes
    public static final int OnClick_clickAction = 7031;
    @StyleableRes
    public static final int OnClick_targetId = 7032;
    @StyleableRes
    public static final int OnSwipe_dragDirection = 7033;
    @StyleableRes
    public static final int OnSwipe_dragScale = 7034;
    @StyleableRes
    public static final int OnSwipe_dragThreshold = 7035;
    @StyleableRes
    public static final int OnSwipe_limitBoundsTo = 7036;
    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 7037;
    @StyleableRes
    public static final int OnSwipe_maxVelocity = 7038;
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 7039;
    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 7040;
    @StyleableRes
    public static final int OnSwipe_onTouchUp = 7041;
    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 7042;
    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 7043;
    @StyleableRes
    public static final int OnSwipe_touchRegionId = 7044;
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 7045;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 7046;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 7047;
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 7048;
    /**
     * PromptView's mttp_ entries take 7049–7075 in character order of their suffixes. For example,
     * primaryTextColour (7062) precedes primaryTextFontFamily (7063) because 'C' sorts before 'F'.
     */
    @StyleableRes
    public static final int PromptView_mttp_autoDismiss = 7049;
    @StyleableRes
    public static final int PromptView_mttp_autoFinish = 7050;
    @StyleableRes
    public static final int PromptView_mttp_backgroundColour = 7051;
    @StyleableRes
    public static final int PromptView_mttp_captureTouchEventOnFocal = 7052;
    @StyleableRes
    public static final int PromptView_mttp_captureTouchEventOutsidePrompt = 7053;
    @StyleableRes
    public static final int PromptView_mttp_focalColour = 7054;
    @StyleableRes
    public static final int PromptView_mttp_focalRadius = 7055;
    @StyleableRes
    public static final int PromptView_mttp_focalToTextPadding = 7056;
    @StyleableRes
    public static final int PromptView_mttp_iconColourFilter = 7057;
    @StyleableRes
    public static final int PromptView_mttp_iconTint = 7058;
    @StyleableRes
    public static final int PromptView_mttp_iconTintMode = 7059;
    @StyleableRes
    public static final int PromptView_mttp_maxTextWidth = 7060;
    @StyleableRes
    public static final int PromptView_mttp_primaryText = 7061;
    @StyleableRes
    public static final int PromptView_mttp_primaryTextColour = 7062;
    @StyleableRes
    public static final int PromptView_mttp_primaryTextFontFamily = 7063;
    @StyleableRes
    public static final int PromptView_mttp_primaryTextSize = 7064;
    @StyleableRes
    public static final int PromptView_mttp_primaryTextStyle = 7065;
    @StyleableRes
    public static final int PromptView_mttp_primaryTextTypeface = 7066;
    @StyleableRes
    public static final int PromptView_mttp_secondaryText = 7067;
    @StyleableRes
    public static final int PromptView_mttp_secondaryTextColour = 7068;
    @StyleableRes
    public static final int PromptView_mttp_secondaryTextFontFamily = 7069;
    @StyleableRes
    public static final int PromptView_mttp_secondaryTextSize = 7070;
    @StyleableRes
    public static final int PromptView_mttp_secondaryTextStyle = 7071;
    @StyleableRes
    public static final int PromptView_mttp_secondaryTextTypeface = 7072;
    @StyleableRes
    public static final int PromptView_mttp_target = 7073;
    @StyleableRes
    public static final int PromptView_mttp_textPadding = 7074;
    @StyleableRes
    public static final int PromptView_mttp_textSeparation = 7075;
    @StyleableRes
    public static final int PropertySet_android_alpha = 7076;
    @StyleableRes
    public static final int PropertySet_android_visibility = 7077;
    @StyleableRes
    public static final int PropertySet_layout_constraintTag = 7078;
    @StyleableRes
    public static final int PropertySet_motionProgress = 7079;
    @StyleableRes
    public static final int PropertySet_visibilityMode = 7080;
    @StyleableRes
    public static final int RadialViewGroup_materialCircleRadius = 7081;
    @StyleableRes
    public static final int RangeSlider_minSeparation = 7082;
    @StyleableRes
    public static final int RangeSlider_values = 7083;
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 7084;
    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 7085;
    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 7086;
    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 7087;
    @StyleableRes
    public static final int RecyclerView_android_orientation = 7088;
    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 7089;
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7090;
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7091;
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7092;
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7093;
    @StyleableRes
    public static final int RecyclerView_layoutManager = 7094;
    @StyleableRes
    public static final int RecyclerView_reverseLayout = 7095;
    @StyleableRes
    public static final int RecyclerView_spanCount = 7096;
    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 7097;
    @StyleableRes
    public static final int ScrimInsetsFrameLayout_insetForeground = 7098;
    @StyleableRes
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7099;
    @StyleableRes
    public static final int SearchView_android_focusable = 7100;
    @StyleableRes
    public static final int SearchView_android_imeOptions = 7101;
    @StyleableRes
    public static final int SearchView_android_inputType = 7102;
    @StyleableRes
    public static final int SearchView_android_maxWidth = 7103;
    @StyleableRes
    public static final int SearchView_closeIcon = 7104;
    @StyleableRes
    public static final int SearchView_commitIcon = 7105;
    @StyleableRes
    public static final int SearchView_defaultQueryHint = 7106;
    @StyleableRes
    public static final int SearchView_goIcon = 7107;
    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 7108;
    @StyleableRes
    public static final int SearchView_layout = 7109;
    @StyleableRes
    public static final int SearchView_queryBackground = 7110;
    @StyleableRes
    public static final int SearchView_queryHint = 7111;
    @StyleableRes
    public static final int SearchView_searchHintIcon = 7112;
    @StyleableRes
    public static final int SearchView_searchIcon = 7113;
    @StyleableRes
    public static final int SearchView_submitBackground = 7114;
    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 7115;
    @StyleableRes
    public static final int SearchView_voiceIcon = 7116;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamily = 7117;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 7118;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomRight = 7119;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopLeft = 7120;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopRight = 7121;
    @StyleableRes
    public static final int ShapeAppearance_cornerSize = 7122;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomLeft = 7123;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomRight = 7124;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopLeft = 7125;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopRight = 7126;
    @StyleableRes
    public static final int ShapeableImageView_contentPadding = 7127;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingBottom = 7128;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingEnd = 7129;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingLeft = 7130;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingRight = 7131;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingStart = 7132;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingTop = 7133;
    @StyleableRes
    public static final int ShapeableImageView_shapeAppearance = 7134;
    @StyleableRes
    public static final int ShapeableImageView_shapeAppearanceOverlay = 7135;
    @StyleableRes
    public static final int ShapeableImageView_strokeColor = 7136;
    @StyleableRes
    public static final int ShapeableImageView_strokeWidth = 7137;
    @StyleableRes
    public static final int SignInButton_buttonSize = 7138;
    @StyleableRes
    public static final int SignInButton_colorScheme = 7139;
    @StyleableRes
    public static final int SignInButton_scopeUris = 7140;
    /**
     * SimpleDraweeView_actualImageResource is 7141 while attr.actualImageResource is 132. The
     * styleable group spans 7141–7171.
     */
    @StyleableRes
    public static final int SimpleDraweeView_actualImageResource = 7141;
    @StyleableRes
    public static final int SimpleDraweeView_actualImageScaleType = 7142;
    @StyleableRes
    public static final int SimpleDraweeView_actualImageUri = 7143;
    @StyleableRes
    public static final int SimpleDraweeView_backgroundImage = 7144;
    @StyleableRes
    public static final int SimpleDraweeView_fadeDuration = 7145;
    @StyleableRes
    public static final int SimpleDraweeView_failureImage = 7146;
    @StyleableRes
    public static final int SimpleDraweeView_failureImageScaleType = 7147;
    @StyleableRes
    public static final int SimpleDraweeView_overlayImage = 7148;
    @StyleableRes
    public static final int SimpleDraweeView_placeholderImage = 7149;
    @StyleableRes
    public static final int SimpleDraweeView_placeholderImageScaleType = 7150;
    @StyleableRes
    public static final int SimpleDraweeView_pressedStateOverlayImage = 7151;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 7152;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarImage = 7153;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarImageScaleType = 7154;
    @StyleableRes
    public static final int SimpleDraweeView_retryImage = 7155;
    @StyleableRes
    public static final int SimpleDraweeView_retryImageScaleType = 7156;
    @StyleableRes
    public static final int SimpleDraweeView_roundAsCircle = 7157;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomEnd = 7158;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomLeft = 7159;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomRight = 7160;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomStart = 7161;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopEnd = 7162;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopLeft = 7163;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopRight = 7164;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopStart = 7165;
    @StyleableRes
    public static final int SimpleDraweeView_roundWithOverlayColor = 7166;
    @StyleableRes
    public static final int SimpleDraweeView_roundedCornerRadius = 7167;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderColor = 7168;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderPadding = 7169;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderWidth = 7170;
    @StyleableRes
    public static final int SimpleDraweeView_viewAspectRatio = 7171;
    @StyleableRes
    public static final int Slider_android_enabled = 7172;
    @StyleableRes
    public static final int Slider_android_stepSize = 7173;
    @StyleableRes
    public static final int Slider_android_value = 7174;
    @StyleableRes
    public static final int Slider_android_valueFrom = 7175;
    @StyleableRes
    public static final int Slider_android_valueTo = 7176;
    @StyleableRes
    public static final int Slider_haloColor = 7177;
    @StyleableRes
    public static final int Slider_haloRadius = 7178;
    @StyleableRes
    public static final int Slider_labelBehavior = 7179;
    @StyleableRes
    public static final int Slider_labelStyle = 7180;
    @StyleableRes
    public static final int Slider_thumbColor = 7181;
    @StyleableRes
    public static final int Slider_thumbElevation = 7182;
    @StyleableRes
    public static final int Slider_thumbRadius = 7183;
    @StyleableRes
    public static final int Slider_thumbStrokeColor = 7184;
    @StyleableRes
    public static final int Slider_thumbStrokeWidth = 7185;
    @StyleableRes
    public static final int Slider_tickColor = 7186;
    @StyleableRes
    public static final int Slider_tickColorActive = 7187;
    @StyleableRes
    public static final int Slider_tickColorInactive = 7188;
    @StyleableRes
    public static final int Slider_tickVisible = 7189;
    @StyleableRes
    public static final int Slider_trackColor = 7190;
    @StyleableRes
    public static final int Slider_trackColorActive = 7191;
    @StyleableRes
    public static final int Slider_trackColorInactive = 7192;
    @StyleableRes
    public static final int Slider_trackHeight = 7193;
    /**
     * SmallSubButton_buttonType is 7194, between Slider (7172–7193) and Snackbar (7195–7197), by
     * character order of the group names.
     */
    @StyleableRes
    public static final int SmallSubButton_buttonType = 7194;
    /**
     * Snackbar_snackbarButtonStyle (7195) and snackbarStyle (7196) are followed in value order by
     * snackbarTextViewStyle (7197), which is declared after the SnackbarLayout entries.
     */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 7195;
    @StyleableRes
    public static final int Snackbar_snackbarStyle = 7196;
    /**
     * SnackbarLayout starts at 7198 because the three Snackbar entries, including the one declared
     * further down, take 7195–7197 first.
     */
    @StyleableRes
    public static final int SnackbarLayout_actionTextColorAlpha = 7198;
    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 7199;
    @StyleableRes
    public static final int SnackbarLayout_animationMode = 7200;
    @StyleableRes
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7201;
    @StyleableRes
    public static final int SnackbarLayout_backgroundTint = 7202;
    @StyleableRes
    public static final int SnackbarLayout_backgroundTintMode = 7203;
    @StyleableRes
    public static final int SnackbarLayout_elevation = 7204;
    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 7205;
    /**
     * Snackbar_snackbarTextViewStyle is 7197. It sits just below
     * SnackbarLayout_actionTextColorAlpha (7198), even though it is declared after every
     * SnackbarLayout entry.
     */
    @StyleableRes
    public static final int Snackbar_snackbarTextViewStyle = 7197;
    /**
     * SpinKitView_SpinKit_Color is 7206, while attr.SpinKit_Color is 93. SpinKitView sorts before
     * Spinner (7208 onward) because 'K' (75) is below 'n' (110).
     */
    @StyleableRes
    public static final int SpinKitView_SpinKit_Color = 7206;
    @StyleableRes
    public static final int SpinKitView_SpinKit_Style = 7207;
    @StyleableRes
    public static final int Spinner_android_background = 7208;
    @StyleableRes
    public static final int Spinner_android_dropDownHorizontalOffset = 7209;
    @StyleableRes
    public static final int Spinner_android_dropDownSelector = 7210;
    @StyleableRes
    public static final int Spinner_android_dropDownVerticalOffset = 7211;
    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 7212;
    @StyleableRes
    public static final int Spinner_android_entries = 7213;
    @StyleableRes
    public static final int Spinner_android_gravity = 7214;
    @StyleableRes
    public static final int Spinner_android_popupBackground = 7215;
    @StyleableRes
    public static final int Spinner_android_prompt = 7216;
    @StyleableRes
    public static final int Spinner_disableChildrenWhenDisabled = 7217;
    @StyleableRes
    public static final int Spinner_popupPromptView = 7218;
    @StyleableRes
    public static final int Spinner_popupTheme = 7219;
    @StyleableRes
    public static final int Spinner_prompt = 7220;
    @StyleableRes
    public static final int Spinner_spinnerMode = 7221;
    /**
     * StateListDrawableItem_android_drawable is 7230, above every StateListDrawable entry
     * (7224–7229) declared after it, because the shorter group name sorts first.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 7230;
    /**
     * StateListDrawable runs from 7224 to 7229. Its first value follows State (7222–7223), which
     * is declared further down.
     */
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 7224;
    @StyleableRes
    public static final int StateListDrawable_android_dither = 7225;
    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 7226;
    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 7227;
    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 7228;
    @StyleableRes
    public static final int StateListDrawable_android_visible = 7229;
    /**
     * StateSet_defaultState is 7231, after StateListDrawableItem (7230), because 'S' (83) sorts
     * after 'L' (76) following "State".
     */
    @StyleableRes
    public static final int StateSet_defaultState = 7231;
    /**
     * State_android_id is 7222, the lowest of the State-prefixed groups, although the State
     * entries are the last of them declared.
     */
    @StyleableRes
    public static final int State_android_id = 7222;
    @StyleableRes
    public static final int State_constraints = 7223;
    /**
     * SuperImageButton_activeColor is 7232 while attr.activeColor is 130; each class numbers its
     * own names.
     */
    @StyleableRes
    public static final int SuperImageButton_activeColor = 7232;
    @StyleableRes
    public static final int SuperImageButton_deactiveColor = 7233;
    @StyleableRes
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 7234;
    @StyleableRes
    public static final int SwitchCompat_android_textOff = 7235;
    @StyleableRes
    public static final int SwitchCompat_android_textOn = 7236;
    @StyleableRes
    public static final int SwitchCompat_android_thumb = 7237;
    @StyleableRes
    public static final int SwitchCompat_showText = 7238;
    @StyleableRes
    public static final int SwitchCompat_splitTrack = 7239;
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 7240;
    @StyleableRes
    public static final int SwitchCompat_switchPadding = 7241;
    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 7242;
    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 7243;
    @StyleableRes
    public static final int SwitchCompat_thumbTint = 7244;
    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 7245;
    @StyleableRes
    public static final int SwitchCompat_track = 7246;
    @StyleableRes
    public static final int SwitchCompat_trackTint = 7247;
    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 7248;
    @StyleableRes
    public static final int SwitchMaterial_useMaterialThemeColors = 7249;
    @StyleableRes
    public static final int TabItem_android_icon = 7250;
    @StyleableRes
    public static final int TabItem_android_layout = 7251;
    @StyleableRes
    public static final int TabItem_android_text = 7252;
    @StyleableRes
    public static final int TabLayout_tabBackground = 7253;
    @StyleableRes
    public static final int TabLayout_tabContentStart = 7254;
    @StyleableRes
    public static final int TabLayout_tabGravity = 7255;
    @StyleableRes
    public static final int TabLayout_tabIconTint = 7256;
    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 7257;
    @StyleableRes
    public static final int TabLayout_tabIndicator = 7258;
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 7259;
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationMode = 7260;
    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 7261;
    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 7262;
    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 7263;
    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 7264;
    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 7265;
    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 7266;
    @StyleableRes
    public static final int TabLayout_tabMinWidth = 7267;
    @StyleableRes
    public static final int TabLayout_tabMode = 7268;
    @StyleableRes
    public static final int TabLayout_tabPadding = 7269;
    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 7270;
    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 7271;
    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 7272;
    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 7273;
    @StyleableRes
    public static final int TabLayout_tabRippleColor = 7274;
    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 7275;
    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 7276;
    @StyleableRes
    public static final int TabLayout_tabTextColor = 7277;
    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 7278;
    @StyleableRes
    public static final int TagView_lineMargin = 7279;
    @StyleableRes
    public static final int TagView_tagMargin = 7280;
    @StyleableRes
    public static final int TagView_textPaddingBottom = 7281;
    @StyleableRes
    public static final int TagView_textPaddingLeft = 7282;
    @StyleableRes
    public static final int TagView_textPaddingRight = 7283;
    @StyleableRes
    public static final int TagView_textPaddingTop = 7284;
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 7285;
    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 7286;
    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 7287;
    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 7288;
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 7289;
    @StyleableRes
    public static final int TextAppearance_android_textColor = 7290;
    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 7291;
    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 7292;
    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 7293;
    @StyleableRes
    public static final int TextAppearance_android_textSize = 7294;
    @StyleableRes
    public static final int TextAppearance_android_textStyle = 7295;
    @StyleableRes
    public static final int TextAppearance_android_typeface = 7296;
    @StyleableRes
    public static final int TextAppearance_fontFamily = 7297;
    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 7298;
    @StyleableRes
    public static final int TextAppearance_textAllCaps = 7299;
    @StyleableRes
    public static final int TextAppearance_textLocale = 7300;
    @StyleableRes
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7301;
    @StyleableRes
    public static final int TextInputLayout_android_enabled = 7302;
    @StyleableRes
    public static final int TextInputLayout_android_hint = 7303;
    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 7304;
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 7305;
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 7306;
    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 7307;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7308;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 7309;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 7310;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 7311;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 7312;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeErrorColor = 7313;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 7314;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused = 7315;
    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 7316;
    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 7317;
    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 7318;
    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor = 7319;
    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 7320;
    @StyleableRes
    public static final int TextInputLayout_counterTextColor = 7321;
    @StyleableRes
    public static final int TextInputLayout_endIconCheckable = 7322;
    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription = 7323;
    @StyleableRes
    public static final int TextInputLayout_endIconDrawable = 7324;
    @StyleableRes
    public static final int TextInputLayout_endIconMode = 7325;
    @StyleableRes
    public static final int TextInputLayout_endIconTint = 7326;
    @StyleableRes
    public static final int TextInputLayout_endIconTintMode = 7327;
    @StyleableRes
    public static final int TextInputLayout_errorContentDescription = 7328;
    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 7329;
    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable = 7330;
    @StyleableRes
    public static final int TextInputLayout_errorIconTint = 7331;
    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode = 7332;
    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 7333;
    @StyleableRes
    public static final int TextInputLayout_errorTextColor = 7334;
    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled = 7335;
    @StyleableRes
    public static final int TextInputLayout_helperText = 7336;
    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 7337;
    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 7338;
    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor = 7339;
    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 7340;
    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 7341;
    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 7342;
    @StyleableRes
    public static final int TextInputLayout_hintTextColor = 7343;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 7344;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 7345;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 7346;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 7347;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 7348;
    @StyleableRes
    public static final int TextInputLayout_placeholderText = 7349;
    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance = 7350;
    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor = 7351;
    @StyleableRes
    public static final int TextInputLayout_prefixText = 7352;
    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance = 7353;
    @StyleableRes
    public static final int TextInputLayout_prefixTextColor = 7354;
    @StyleableRes
    public static final int TextInputLayout_shapeAppearance = 7355;
    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay = 7356;
    @StyleableRes
    public static final int TextInputLayout_startIconCheckable = 7357;
    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription = 7358;
    @StyleableRes
    public static final int TextInputLayout_startIconDrawable = 7359;
    @StyleableRes
    public static final int TextInputLayout_startIconTint = 7360;
    @StyleableRes
    public static final int TextInputLayout_startIconTintMode = 7361;
    @StyleableRes
    public static final int TextInputLayout_suffixText = 7362;
    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 7363;
    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 7364;
    /**
     * The Theme group spans 7365–7447 and repeats many AppCompatTheme names at different values.
     * For example, Theme_actionBarDivider is 7365 while AppCompatTheme_actionBarDivider is 5832.
     */
    @StyleableRes
    public static final int Theme_actionBarDivider = 7365;
    @StyleableRes
    public static final int Theme_actionBarItemBackground = 7366;
    @StyleableRes
    public static final int Theme_actionBarPopupTheme = 7367;
    @StyleableRes
    public static final int Theme_actionBarSize = 7368;
    @StyleableRes
    public static final int Theme_actionBarSplitStyle = 7369;
    @StyleableRes
    public static final int Theme_actionBarStyle = 7370;
    @StyleableRes
    public static final int Theme_actionBarTabBarStyle = 7371;
    @StyleableRes
    public static final int Theme_actionBarTabStyle = 7372;
    @StyleableRes
    public static final int Theme_actionBarTabTextStyle = 7373;
    @StyleableRes
    public static final int Theme_actionBarTheme = 7374;
    @StyleableRes
    public static final int Theme_actionBarWidgetTheme = 7375;
    @StyleableRes
    public static final int Theme_actionButtonStyle = 7376;
    @StyleableRes
    public static final int Theme_actionDropDownStyle = 7377;
    @StyleableRes
    public static final int Theme_actionMenuTextAppearance = 7378;
    @StyleableRes
    public static final int Theme_actionMenuTextColor = 7379;
    @StyleableRes
    public static final int Theme_actionModeBackground = 7380;
    @StyleableRes
    public static final int Theme_actionModeCloseButtonStyle = 7381;
    @StyleableRes
    public static final int Theme_actionModeCloseDrawable = 7382;
    @StyleableRes
    public static final int Theme_actionModeCopyDrawable = 7383;
    @StyleableRes
    public static final int Theme_actionModeCutDrawable = 7384;
    @StyleableRes
    public static final int Theme_actionModeFindDrawable = 7385;
    @StyleableRes
    public static final int Theme_actionModePasteDrawable = 7386;
    @StyleableRes
    public static final int Theme_actionModePopupWindowStyle = 7387;
    @StyleableRes
    public static final int Theme_actionModeSelectAllDrawable = 7388;
    @StyleableRes
    public static final int Theme_actionModeShareDrawable = 7389;
    @StyleableRes
    public static final int Theme_actionModeSplitBackground = 7390;
    @StyleableRes
    public static final int Theme_actionModeStyle = 7391;
    @StyleableRes
    public static final int Theme_actionModeWebSearchDrawable = 7392;
    @StyleableRes
    public static final int Theme_actionOverflowButtonStyle = 7393;
    @StyleableRes
    public static final int Theme_actionOverflowMenuStyle = 7394;
    @StyleableRes
    public static final int Theme_activityChooserViewStyle = 7395;
    /**
     * Theme_android_windowIsFloating is 7396, placed by character order between
     * activityChooserViewStyle (7395) and buttonBarButtonStyle (7397). It is declared in that
     * order here, unlike the matching AppCompatTheme entries.
     */
    @StyleableRes
    public static final int Theme_android_windowIsFloating = 7396;
    @StyleableRes
    public static final int Theme_buttonBarButtonStyle = 7397;
    @StyleableRes
    public static final int Theme_buttonBarStyle = 7398;
    @StyleableRes
    public static final int Theme_colorAccent = 7399;
    @StyleableRes
    public static final int Theme_colorButtonNormal = 7400;
    @StyleableRes
    public static final int Theme_colorControlActivated = 7401;
    @StyleableRes
    public static final int Theme_colorControlHighlight = 7402;
    @StyleableRes
    public static final int Theme_colorControlNormal = 7403;
    @StyleableRes
    public static final int Theme_colorPrimary = 7404;
    @StyleableRes
    public static final int Theme_colorPrimaryDark = 7405;
    @StyleableRes
    public static final int Theme_colorSwitchThumbNormal = 7406;
    @StyleableRes
    public static final int Theme_dividerHorizontal = 7407;
    @StyleableRes
    public static final int Theme_dividerVertical = 7408;
    @StyleableRes
    public static final int Theme_dropDownListViewStyle = 7409;
    @StyleableRes
    public static final int Theme_dropdownListPreferredItemHeight = 7410;
    @StyleableRes
    public static final int Theme_editTextBackground = 7411;
    @StyleableRes
    public static final int Theme_editTextColor = 7412;
    @StyleableRes
    public static final int Theme_homeAsUpIndicator = 7413;
    @StyleableRes
    public static final int Theme_listChoiceBackgroundIndicator = 7414;
    @StyleableRes
    public static final int Theme_listPopupWindowStyle = 7415;
    @StyleableRes
    public static final int Theme_listPreferredItemHeight = 7416;
    @StyleableRes
    public static final int Theme_listPreferredItemHeightLarge = 7417;
    @StyleableRes
    public static final int Theme_listPreferredItemHeightSmall = 7418;
    @StyleableRes
    public static final int Theme_listPreferredItemPaddingLeft = 7419;
    @StyleableRes
    public static final int Theme_listPreferredItemPaddingRight = 7420;
    @StyleableRes
    public static final int Theme_panelBackground = 7421;
    @StyleableRes
    public static final int Theme_panelMenuListTheme = 7422;
    @StyleableRes
    public static final int Theme_panelMenuListWidth = 7423;
    @StyleableRes
    public static final int Theme_popupMenuStyle = 7424;
    @StyleableRes
    public static final int Theme_popupWindowStyle = 7425;
    @StyleableRes
    public static final int Theme_searchViewStyle = 7426;
    @StyleableRes
    public static final int Theme_selectableItemBackground = 7427;
    @StyleableRes
    public static final int Theme_selectableItemBackgroundBorderless = 7428;
    @StyleableRes
    public static final int Theme_spinnerDropDownItemStyle = 7429;
    @StyleableRes
    public static final int Theme_spinnerStyle = 7430;
    @StyleableRes
    public static final int Theme_switchStyle = 7431;
    @StyleableRes
    public static final int Theme_textAppearanceLargePopupMenu = 7432;
    @StyleableRes
    public static final int Theme_textAppearanceListItem = 7433;
    @StyleableRes
    public static final int Theme_textAppearanceListItemSmall = 7434;
    @StyleableRes
    public static final int Theme_textAppearanceSearchResultSubtitle = 7435;
    @StyleableRes
    public static final int Theme_textAppearanceSearchResultTitle = 7436;
    @StyleableRes
    public static final int Theme_textAppearanceSmallPopupMenu = 7437;
    @StyleableRes
    public static final int Theme_textColorSearchUrl = 7438;
    @StyleableRes
    public static final int Theme_toolbarNavigationButtonStyle = 7439;
    @StyleableRes
    public static final int Theme_toolbarStyle = 7440;
    @StyleableRes
    public static final int Theme_windowActionBar = 7441;
    @StyleableRes
    public static final int Theme_windowActionBarOverlay = 7442;
    @StyleableRes
    public static final int Theme_windowActionModeOverlay = 7443;
    @StyleableRes
    public static final int Theme_windowFixedHeightMajor = 7444;
    @StyleableRes
    public static final int Theme_windowFixedHeightMinor = 7445;
    @StyleableRes
    public static final int Theme_windowFixedWidthMajor = 7446;
    @StyleableRes
    public static final int Theme_windowFixedWidthMinor = 7447;
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 7448;
    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 7449;
    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 7450;
    /**
     * Themes_numberProgressBarStyle is 7451, after ThemeEnforcement (7448–7450), because 's' (115)
     * sorts after 'E' (69) following "Theme".
     */
    @StyleableRes
    public static final int Themes_numberProgressBarStyle = 7451;
    @StyleableRes
    public static final int Toolbar_android_gravity = 7452;
    @StyleableRes
    public static final int Toolbar_android_minHeight = 7453;
    @StyleableRes
    public static final int Toolbar_buttonGravity = 7454;
    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 7455;
    @StyleableRes
    public static final int Toolbar_collapseIcon = 7456;
    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 7457;
    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 7458;
    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 7459;
    @StyleableRes
    public static final int Toolbar_contentInsetRight = 7460;
    @StyleableRes
    public static final int Toolbar_contentInsetStart = 7461;
    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 7462;
    @StyleableRes
    public static final int Toolbar_logo = 7463;
    @StyleableRes
    public static final int Toolbar_logoDescription = 7464;
    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 7465;
    @StyleableRes
    public static final int Toolbar_menu = 7466;
    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 7467;
    @StyleableRes
    public static final int Toolbar_navigationIcon = 7468;
    @StyleableRes
    public static final int Toolbar_popupTheme = 7469;
    @StyleableRes
    public static final int Toolbar_subtitle = 7470;
    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 7471;
    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 7472;
    @StyleableRes
    public static final int Toolbar_theme = 7473;
    @StyleableRes
    public static final int Toolbar_title = 7474;
    @StyleableRes
    public static final int Toolbar_titleMargin = 7475;
    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 7476;
    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 7477;
    @StyleableRes
    public static final int Toolbar_titleMarginStart = 7478;
    @StyleableRes
    public static final int Toolbar_titleMarginTop = 7479;
    @StyleableRes
    public static final int Toolbar_titleMargins = 7480;
    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 7481;
    @StyleableRes
    public static final int Toolbar_titleTextColor = 7482;
    /**
     * Tooltip runs from 7483 to 7489. Its android_ entries precede backgroundTint because 'a'
     * sorts before 'b'.
     */
    @StyleableRes
    public static final int Tooltip_android_layout_margin = 7483;
    @StyleableRes
    public static final int Tooltip_android_minHeight = 7484;
    @StyleableRes
    public static final int Tooltip_android_minWidth = 7485;
    @StyleableRes
    public static final int Tooltip_android_padding = 7486;
    @StyleableRes
    public static final int Tooltip_android_text = 7487;
    @StyleableRes
    public static final int Tooltip_android_textAppearance = 7488;
    @StyleableRes
    public static final int Tooltip_backgroundTint = 7489;
    @StyleableRes
    public static final int Transform_android_elevation = 7490;
    @StyleableRes
    public static final int Transform_android_rotation = 7491;
    @StyleableRes
    public static final int Transform_android_rotationX = 7492;
    @StyleableRes
    public static final int Transform_android_rotationY = 7493;
    @StyleableRes
    public static final int Transform_android_scaleX = 7494;
    @StyleableRes
    public static final int Transform_android_scaleY = 7495;
    @StyleableRes
    public static final int Transform_android_transformPivotX = 7496;
    @StyleableRes
    public static final int Transform_android_transformPivotY = 7497;
    @StyleableRes
    public static final int Transform_android_translationX = 7498;
    @StyleableRes
    public static final int Transform_android_translationY = 7499;
    @StyleableRes
    public static final int Transform_android_translationZ = 7500;
    @StyleableRes
    public static final int Transition_android_id = 7501;
    @StyleableRes
    public static final int Transition_autoTransition = 7502;
    @StyleableRes
    public static final int Transition_constraintSetEnd = 7503;
    @StyleableRes
    public static final int Transition_constraintSetStart = 7504;
    @StyleableRes
    public static final int Transition_duration = 7505;
    @StyleableRes
    public static final int Transition_layoutDuringTransition = 7506;
    @StyleableRes
    public static final int Transition_motionInterpolator = 7507;
    @StyleableRes
    public static final int Transition_pathMotionArc = 7508;
    @StyleableRes
    public static final int Transition_staggered = 7509;
    @StyleableRes
    public static final int Transition_transitionDisable = 7510;
    @StyleableRes
    public static final int Transition_transitionFlags = 7511;
    @StyleableRes
    public static final int Variant_constraints = 7512;
    @StyleableRes
    public static final int Variant_region_heightLessThan = 7513;
    @StyleableRes
    public static final int Variant_region_heightMoreThan = 7514;
    @StyleableRes
    public static final int Variant_region_widthLessThan = 7515;
    @StyleableRes
    public static final int Variant_region_widthMoreThan = 7516;
    @StyleableRes
    public static final int VectorTextView_drawableBottom = 7517;
    @StyleableRes
    public static final int VectorTextView_drawableHeight = 7518;
    @StyleableRes
    public static final int VectorTextView_drawableLeft = 7519;
    @StyleableRes
    public static final int VectorTextView_drawablePadding = 7520;
    @StyleableRes
    public static final int VectorTextView_drawableRight = 7521;
    @StyleableRes
    public static final int VectorTextView_drawableSquareSize = 7522;
    @StyleableRes
    public static final int VectorTextView_drawableTintColor = 7523;
    @StyleableRes
    public static final int VectorTextView_drawableTop = 7524;
    @StyleableRes
    public static final int VectorTextView_drawableWidth = 7525;
    /**
     * ViewBackgroundHelper starts at 7531, above the View entries (7526–7530) declared after it.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 7531;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 7532;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 7533;
    /**
     * ViewPager2_android_orientation is 7534, between ViewBackgroundHelper (ending at 7533) and
     * ViewStubCompat (starting at 7535), because 'P' sorts between 'B' and 'S'.
     */
    @StyleableRes
    public static final int ViewPager2_android_orientation = 7534;
    @StyleableRes
    public static final int ViewStubCompat_android_id = 7535;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 7536;
    /**
     * ViewStubCompat_android_layout is 7537, the highest styleable value, though two fields are
     * declared after it.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 7537;
    /**
     * View_android_focusable is 7526. The View group (7526–7530) is numbered ahead of
     * ViewBackgroundHelper, ViewPager2 and ViewStubCompat because the bare group name sorts first.
     */
    @StyleableRes
    public static final int View_android_focusable = 7526;
    @StyleableRes
    public static final int View_android_theme = 7527;
    @StyleableRes
    public static final int View_paddingEnd = 7528;
    @StyleableRes
    public static final int View_paddingStart = 7529;
    /**
     * View_theme is the last field declared in styleable but not the highest value. It is 7530,
     * below ViewStubCompat_android_layout's 7537.
     */
    @StyleableRes
    public static final int View_theme = 7530;
  }
  /**
   * View id constants, 19 fields that take their values from the same-named fields of R.id instead
   * of literals, and carry no resource-type annotation. They are constant expressions only if
   * those R.id fields are constant variables; otherwise they are assigned when R2.id is
   * initialised and cannot serve as switch labels or annotation values.
   */
  public static final class id {
    /**
     * The name on both sides must match a field in R.id, or this class fails to compile. Renaming
     * an id therefore means editing both the field name and the qualified reference.
     */
    public static final int addNoteToHighlightButton = com.fennodor.reader.R.id.addNoteToHighlightButton;
    public static final int back_toolbar = com.fennodor.reader.R.id.back_toolbar;
    public static final int brightnessView = com.fennodor.reader.R.id.brightnessView;
    public static final int copyHighlightButton = com.fennodor.reader.R.id.copyHighlightButton;
    public static final int decreaseFontSize = com.fennodor.reader.R.id.decreaseFontSize;
    public static final int decreaseLineSpace = com.fennodor.reader.R.id.decreaseLineSpace;
    public static final int fontListView = com.fennodor.reader.R.id.fontListView;
    public static final int fontSizeValue = com.fennodor.reader.R.id.fontSizeValue;
    public static final int highlightColorPalette = com.fennodor.reader.R.id.highlightColorPalette;
    public static final int increaseFontSize = com.fennodor.reader.R.id.increaseFontSize;
    public static final int increaseLineSpace = com.fennodor.reader.R.id.increaseLineSpace;
    public static final int lineSpaceValue = com.fennodor.reader.R.id.lineSpaceValue;
    public static final int recycle_list = com.fennodor.reader.R.id.recycle_list;
    /**
     * searchHighlightButton precedes search_bar_view in this list because 'H' (72) sorts before
     * '_' (95). The list follows the same character order as the literal classes, but no value
     * here depends on position.
     */
    public static final int searchHighlightButton = com.fennodor.reader.R.id.searchHighlightButton;
    public static final int search_bar_view = com.fennodor.reader.R.id.search_bar_view;
    public static final int search_reset_btn = com.fennodor.reader.R.id.search_reset_btn;
    public static final int search_result_count = com.fennodor.reader.R.id.search_result_count;
    public static final int shareHighlightButton = com.fennodor.reader.R.id.shareHighlightButton;
    /**
     * themeColorListView is the last id field; its value is whatever R.id.themeColorListView
     * holds.
     */
    public static final int themeColorListView = com.fennodor.reader.R.id.themeColorListView;
  }
}
