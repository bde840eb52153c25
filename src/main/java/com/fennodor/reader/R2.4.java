package com.fennodor.reader;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants. The class is final, so it can't be subclassed, and nothing in it keeps
 * state or runs at run time.
 */
public final class R2 {
  /**
   * Each field is named Owner_attribute. The order in the text does not follow the numbers, so
   * never infer a value from a field's position or from its neighbours.
   */
  public static final class styleable {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * It can be used as an annotation argument or a switch case label. javac copies the value into
     * every class that reads it, so a changed number takes effect there only after those classes
     * are recompiled.
     */
    @StyleableRes
    public final static int Snackbar_snackbarTextViewStyle = 7197;
    /**
     * Every value in this class is distinct, and it has to stay that way. Two fields with the same
     * number used as case labels in one switch would not compile, and an annotation taking either
     * one could not tell them apart.
     */
    @StyleableRes
    public final static int SpinKitView_SpinKit_Color = 7206;
    @StyleableRes
    public final static int SpinKitView_SpinKit_Style = 7207;
    @StyleableRes
    public final static int Spinner_android_background = 7208;
    @StyleableRes
    public final static int Spinner_android_dropDownHorizontalOffset = 7209;
    @StyleableRes
    public final static int Spinner_android_dropDownSelector = 7210;
    @StyleableRes
    public final static int Spinner_android_dropDownVerticalOffset = 7211;
    @StyleableRes
    public final static int Spinner_android_dropDownWidth = 7212;
    @StyleableRes
    public final static int Spinner_android_entries = 7213;
    @StyleableRes
    public final static int Spinner_android_gravity = 7214;
    @StyleableRes
    public final static int Spinner_android_popupBackground = 7215;
    @StyleableRes
    public final static int Spinner_android_prompt = 7216;
    @StyleableRes
    public final static int Spinner_disableChildrenWhenDisabled = 7217;
    @StyleableRes
    public final static int Spinner_popupPromptView = 7218;
    @StyleableRes
    public final static int Spinner_popupTheme = 7219;
    @StyleableRes
    public final static int Spinner_prompt = 7220;
    @StyleableRes
    public final static int Spinner_spinnerMode = 7221;
    /**
     * This field comes before the StateListDrawable_ fields in the text, yet its value is 7230,
     * above their 7224 to 7229. Trust the number, not the placement.
     */
    @StyleableRes
    public final static int StateListDrawableItem_android_drawable = 7230;
    @StyleableRes
    public final static int StateListDrawable_android_constantSize = 7224;
    @StyleableRes
    public final static int StateListDrawable_android_dither = 7225;
    @StyleableRes
    public final static int StateListDrawable_android_enterFadeDuration = 7226;
    @StyleableRes
    public final static int StateListDrawable_android_exitFadeDuration = 7227;
    @StyleableRes
    public final static int StateListDrawable_android_variablePadding = 7228;
    @StyleableRes
    public final static int StateListDrawable_android_visible = 7229;
    /**
     * StateSet_defaultState is 7231, while the State_ fields below it are 7222 and 7223. This is
     * another spot where text order and numeric order disagree.
     */
    @StyleableRes
    public final static int StateSet_defaultState = 7231;
    /**
     * State_ and StateSet_ are separate owners even though the names share a prefix. A field added
     * under one of them does not belong to the other.
     */
    @StyleableRes
    public final static int State_android_id = 7222;
    @StyleableRes
    public final static int State_constraints = 7223;
    @StyleableRes
    public final static int SuperImageButton_activeColor = 7232;
    @StyleableRes
    public final static int SuperImageButton_deactiveColor = 7233;
    @StyleableRes
    public final static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 7234;
    @StyleableRes
    public final static int SwitchCompat_android_textOff = 7235;
    @StyleableRes
    public final static int SwitchCompat_android_textOn = 7236;
    @StyleableRes
    public final static int SwitchCompat_android_thumb = 7237;
    @StyleableRes
    public final static int SwitchCompat_showText = 7238;
    @StyleableRes
    public final static int SwitchCompat_splitTrack = 7239;
    @StyleableRes
    public final static int SwitchCompat_switchMinWidth = 7240;
    @StyleableRes
    public final static int SwitchCompat_switchPadding = 7241;
    @StyleableRes
    public final static int SwitchCompat_switchTextAppearance = 7242;
    @StyleableRes
    public final static int SwitchCompat_thumbTextPadding = 7243;
    @StyleableRes
    public final static int SwitchCompat_thumbTint = 7244;
    @StyleableRes
    public final static int SwitchCompat_thumbTintMode = 7245;
    @StyleableRes
    public final static int SwitchCompat_track = 7246;
    @StyleableRes
    public final static int SwitchCompat_trackTint = 7247;
    @StyleableRes
    public final static int SwitchCompat_trackTintMode = 7248;
    @StyleableRes
    public final static int SwitchMaterial_useMaterialThemeColors = 7249;
    @StyleableRes
    public final static int TabItem_android_icon = 7250;
    @StyleableRes
    public final static int TabItem_android_layout = 7251;
    @StyleableRes
    public final static int TabItem_android_text = 7252;
    @StyleableRes
    public final static int TabLayout_tabBackground = 7253;
    @StyleableRes
    public final static int TabLayout_tabContentStart = 7254;
    @StyleableRes
    public final static int TabLayout_tabGravity = 7255;
    @StyleableRes
    public final static int TabLayout_tabIconTint = 7256;
    @StyleableRes
    public final static int TabLayout_tabIconTintMode = 7257;
    @StyleableRes
    public final static int TabLayout_tabIndicator = 7258;
    @StyleableRes
    public final static int TabLayout_tabIndicatorAnimationDuration = 7259;
    @StyleableRes
    public final static int TabLayout_tabIndicatorAnimationMode = 7260;
    @StyleableRes
    public final static int TabLayout_tabIndicatorColor = 7261;
    @StyleableRes
    public final static int TabLayout_tabIndicatorFullWidth = 7262;
    @StyleableRes
    public final static int TabLayout_tabIndicatorGravity = 7263;
    @StyleableRes
    public final static int TabLayout_tabIndicatorHeight = 7264;
    @StyleableRes
    public final static int TabLayout_tabInlineLabel = 7265;
    @StyleableRes
    public final static int TabLayout_tabMaxWidth = 7266;
    @StyleableRes
    public final static int TabLayout_tabMinWidth = 7267;
    @StyleableRes
    public final static int TabLayout_tabMode = 7268;
    @StyleableRes
    public final static int TabLayout_tabPadding = 7269;
    @StyleableRes
    public final static int TabLayout_tabPaddingBottom = 7270;
    @StyleableRes
    public final static int TabLayout_tabPaddingEnd = 7271;
    @StyleableRes
    public final static int TabLayout_tabPaddingStart = 7272;
    @StyleableRes
    public final static int TabLayout_tabPaddingTop = 7273;
    @StyleableRes
    public final static int TabLayout_tabRippleColor = 7274;
    @StyleableRes
    public final static int TabLayout_tabSelectedTextColor = 7275;
    @StyleableRes
    public final static int TabLayout_tabTextAppearance = 7276;
    @StyleableRes
    public final static int TabLayout_tabTextColor = 7277;
    @StyleableRes
    public final static int TabLayout_tabUnboundedRipple = 7278;
    @StyleableRes
    public final static int TagView_lineMargin = 7279;
    @StyleableRes
    public final static int TagView_tagMargin = 7280;
    @StyleableRes
    public final static int TagView_textPaddingBottom = 7281;
    @StyleableRes
    public final static int TagView_textPaddingLeft = 7282;
    @StyleableRes
    public final static int TagView_textPaddingRight = 7283;
    @StyleableRes
    public final static int TagView_textPaddingTop = 7284;
    @StyleableRes
    public final static int TextAppearance_android_fontFamily = 7285;
    @StyleableRes
    public final static int TextAppearance_android_shadowColor = 7286;
    @StyleableRes
    public final static int TextAppearance_android_shadowDx = 7287;
    @StyleableRes
    public final static int TextAppearance_android_shadowDy = 7288;
    @StyleableRes
    public final static int TextAppearance_android_shadowRadius = 7289;
    @StyleableRes
    public final static int TextAppearance_android_textColor = 7290;
    @StyleableRes
    public final static int TextAppearance_android_textColorHint = 7291;
    @StyleableRes
    public final static int TextAppearance_android_textColorLink = 7292;
    @StyleableRes
    public final static int TextAppearance_android_textFontWeight = 7293;
    @StyleableRes
    public final static int TextAppearance_android_textSize = 7294;
    @StyleableRes
    public final static int TextAppearance_android_textStyle = 7295;
    @StyleableRes
    public final static int TextAppearance_android_typeface = 7296;
    @StyleableRes
    public final static int TextAppearance_fontFamily = 7297;
    @StyleableRes
    public final static int TextAppearance_fontVariationSettings = 7298;
    @StyleableRes
    public final static int TextAppearance_textAllCaps = 7299;
    @StyleableRes
    public final static int TextAppearance_textLocale = 7300;
    @StyleableRes
    public final static int TextInputEditText_textInputLayoutFocusedRectEnabled = 7301;
    @StyleableRes
    public final static int TextInputLayout_android_enabled = 7302;
    @StyleableRes
    public final static int TextInputLayout_android_hint = 7303;
    @StyleableRes
    public final static int TextInputLayout_android_textColorHint = 7304;
    @StyleableRes
    public final static int TextInputLayout_boxBackgroundColor = 7305;
    @StyleableRes
    public final static int TextInputLayout_boxBackgroundMode = 7306;
    @StyleableRes
    public final static int TextInputLayout_boxCollapsedPaddingTop = 7307;
    @StyleableRes
    public final static int TextInputLayout_boxCornerRadiusBottomEnd = 7308;
    @StyleableRes
    public final static int TextInputLayout_boxCornerRadiusBottomStart = 7309;
    @StyleableRes
    public final static int TextInputLayout_boxCornerRadiusTopEnd = 7310;
    @StyleableRes
    public final static int TextInputLayout_boxCornerRadiusTopStart = 7311;
    @StyleableRes
    public final static int TextInputLayout_boxStrokeColor = 7312;
    @StyleableRes
    public final static int TextInputLayout_boxStrokeErrorColor = 7313;
    @StyleableRes
    public final static int TextInputLayout_boxStrokeWidth = 7314;
    @StyleableRes
    public final static int TextInputLayout_boxStrokeWidthFocused = 7315;
    @StyleableRes
    public final static int TextInputLayout_counterEnabled = 7316;
    @StyleableRes
    public final static int TextInputLayout_counterMaxLength = 7317;
    @StyleableRes
    public final static int TextInputLayout_counterOverflowTextAppearance = 7318;
    @StyleableRes
    public final static int TextInputLayout_counterOverflowTextColor = 7319;
    @StyleableRes
    public final static int TextInputLayout_counterTextAppearance = 7320;
    @StyleableRes
    public final static int TextInputLayout_counterTextColor = 7321;
    @StyleableRes
    public final static int TextInputLayout_endIconCheckable = 7322;
    @StyleableRes
    public final static int TextInputLayout_endIconContentDescription = 7323;
    @StyleableRes
    public final static int TextInputLayout_endIconDrawable = 7324;
    @StyleableRes
    public final static int TextInputLayout_endIconMode = 7325;
    @StyleableRes
    public final static int TextInputLayout_endIconTint = 7326;
    @StyleableRes
    public final static int TextInputLayout_endIconTintMode = 7327;
    @StyleableRes
    public final static int TextInputLayout_errorContentDescription = 7328;
    @StyleableRes
    public final static int TextInputLayout_errorEnabled = 7329;
    @StyleableRes
    public final static int TextInputLayout_errorIconDrawable = 7330;
    @StyleableRes
    public final static int TextInputLayout_errorIconTint = 7331;
    @StyleableRes
    public final static int TextInputLayout_errorIconTintMode = 7332;
    @StyleableRes
    public final static int TextInputLayout_errorTextAppearance = 7333;
    @StyleableRes
    public final static int TextInputLayout_errorTextColor = 7334;
    @StyleableRes
    public final static int TextInputLayout_expandedHintEnabled = 7335;
    @StyleableRes
    public final static int TextInputLayout_helperText = 7336;
    @StyleableRes
    public final static int TextInputLayout_helperTextEnabled = 7337;
    @StyleableRes
    public final static int TextInputLayout_helperTextTextAppearance = 7338;
    @StyleableRes
    public final static int TextInputLayout_helperTextTextColor = 7339;
    @StyleableRes
    public final static int TextInputLayout_hintAnimationEnabled = 7340;
    @StyleableRes
    public final static int TextInputLayout_hintEnabled = 7341;
    @StyleableRes
    public final static int TextInputLayout_hintTextAppearance = 7342;
    @StyleableRes
    public final static int TextInputLayout_hintTextColor = 7343;
    @StyleableRes
    public final static int TextInputLayout_passwordToggleContentDescription = 7344;
    @StyleableRes
    public final static int TextInputLayout_passwordToggleDrawable = 7345;
    @StyleableRes
    public final static int TextInputLayout_passwordToggleEnabled = 7346;
    @StyleableRes
    public final static int TextInputLayout_passwordToggleTint = 7347;
    @StyleableRes
    public final static int TextInputLayout_passwordToggleTintMode = 7348;
    @StyleableRes
    public final static int TextInputLayout_placeholderText = 7349;
    @StyleableRes
    public final static int TextInputLayout_placeholderTextAppearance = 7350;
    @StyleableRes
    public final static int TextInputLayout_placeholderTextColor = 7351;
    @StyleableRes
    public final static int TextInputLayout_prefixText = 7352;
    @StyleableRes
    public final static int TextInputLayout_prefixTextAppearance = 7353;
    @StyleableRes
    public final static int TextInputLayout_prefixTextColor = 7354;
    @StyleableRes
    public final static int TextInputLayout_shapeAppearance = 7355;
    @StyleableRes
    public final static int TextInputLayout_shapeAppearanceOverlay = 7356;
    @StyleableRes
    public final static int TextInputLayout_startIconCheckable = 7357;
    @StyleableRes
    public final static int TextInputLayout_startIconContentDescription = 7358;
    @StyleableRes
    public final static int TextInputLayout_startIconDrawable = 7359;
    @StyleableRes
    public final static int TextInputLayout_startIconTint = 7360;
    @StyleableRes
    public final static int TextInputLayout_startIconTintMode = 7361;
    @StyleableRes
    public final static int TextInputLayout_suffixText = 7362;
    @StyleableRes
    public final static int TextInputLayout_suffixTextAppearance = 7363;
    @StyleableRes
    public final static int TextInputLayout_suffixTextColor = 7364;
    @StyleableRes
    public final static int Theme_actionBarDivider = 7365;
    @StyleableRes
    public final static int Theme_actionBarItemBackground = 7366;
    @StyleableRes
    public final static int Theme_actionBarPopupTheme = 7367;
    @StyleableRes
    public final static int Theme_actionBarSize = 7368;
    @StyleableRes
    public final static int Theme_actionBarSplitStyle = 7369;
    @StyleableRes
    public final static int Theme_actionBarStyle = 7370;
    @StyleableRes
    public final static int Theme_actionBarTabBarStyle = 7371;
    @StyleableRes
    public final static int Theme_actionBarTabStyle = 7372;
    @StyleableRes
    public final static int Theme_actionBarTabTextStyle = 7373;
    @StyleableRes
    public final static int Theme_actionBarTheme = 7374;
    @StyleableRes
    public final static int Theme_actionBarWidgetTheme = 7375;
    @StyleableRes
    public final static int Theme_actionButtonStyle = 7376;
    @StyleableRes
    public final static int Theme_actionDropDownStyle = 7377;
    @StyleableRes
    public final static int Theme_actionMenuTextAppearance = 7378;
    @StyleableRes
    public final static int Theme_actionMenuTextColor = 7379;
    @StyleableRes
    public final static int Theme_actionModeBackground = 7380;
    @StyleableRes
    public final static int Theme_actionModeCloseButtonStyle = 7381;
    @StyleableRes
    public final static int Theme_actionModeCloseDrawable = 7382;
    @StyleableRes
    public final static int Theme_actionModeCopyDrawable = 7383;
    @StyleableRes
    public final static int Theme_actionModeCutDrawable = 7384;
    @StyleableRes
    public final static int Theme_actionModeFindDrawable = 7385;
    @StyleableRes
    public final static int Theme_actionModePasteDrawable = 7386;
    @StyleableRes
    public final static int Theme_actionModePopupWindowStyle = 7387;
    @StyleableRes
    public final static int Theme_actionModeSelectAllDrawable = 7388;
    @StyleableRes
    public final static int Theme_actionModeShareDrawable = 7389;
    @StyleableRes
    public final static int Theme_actionModeSplitBackground = 7390;
    @StyleableRes
    public final static int Theme_actionModeStyle = 7391;
    @StyleableRes
    public final static int Theme_actionModeWebSearchDrawable = 7392;
    @StyleableRes
    public final static int Theme_actionOverflowButtonStyle = 7393;
    @StyleableRes
    public final static int Theme_actionOverflowMenuStyle = 7394;
    @StyleableRes
    public final static int Theme_activityChooserViewStyle = 7395;
    @StyleableRes
    public final static int Theme_android_windowIsFloating = 7396;
    @StyleableRes
    public final static int Theme_buttonBarButtonStyle = 7397;
    @StyleableRes
    public final static int Theme_buttonBarStyle = 7398;
    @StyleableRes
    public final static int Theme_colorAccent = 7399;
    @StyleableRes
    public final static int Theme_colorButtonNormal = 7400;
    @StyleableRes
    public final static int Theme_colorControlActivated = 7401;
    @StyleableRes
    public final static int Theme_colorControlHighlight = 7402;
    @StyleableRes
    public final static int Theme_colorControlNormal = 7403;
    @StyleableRes
    public final static int Theme_colorPrimary = 7404;
    @StyleableRes
    public final static int Theme_colorPrimaryDark = 7405;
    @StyleableRes
    public final static int Theme_colorSwitchThumbNormal = 7406;
    @StyleableRes
    public final static int Theme_dividerHorizontal = 7407;
    @StyleableRes
    public final static int Theme_dividerVertical = 7408;
    @StyleableRes
    public final static int Theme_dropDownListViewStyle = 7409;
    @StyleableRes
    public final static int Theme_dropdownListPreferredItemHeight = 7410;
    @StyleableRes
    public final static int Theme_editTextBackground = 7411;
    @StyleableRes
    public final static int Theme_editTextColor = 7412;
    @StyleableRes
    public final static int Theme_homeAsUpIndicator = 7413;
    @StyleableRes
    public final static int Theme_listChoiceBackgroundIndicator = 7414;
    @StyleableRes
    public final static int Theme_listPopupWindowStyle = 7415;
    @StyleableRes
    public final static int Theme_listPreferredItemHeight = 7416;
    @StyleableRes
    public final static int Theme_listPreferredItemHeightLarge = 7417;
    @StyleableRes
    public final static int Theme_listPreferredItemHeightSmall = 7418;
    @StyleableRes
    public final static int Theme_listPreferredItemPaddingLeft = 7419;
    @StyleableRes
    public final static int Theme_listPreferredItemPaddingRight = 7420;
    @StyleableRes
    public final static int Theme_panelBackground = 7421;
    @StyleableRes
    public final static int Theme_panelMenuListTheme = 7422;
    @StyleableRes
    public final static int Theme_panelMenuListWidth = 7423;
    @StyleableRes
    public final static int Theme_popupMenuStyle = 7424;
    @StyleableRes
    public final static int Theme_popupWindowStyle = 7425;
    @StyleableRes
    public final static int Theme_searchViewStyle = 7426;
    @StyleableRes
    public final static int Theme_selectableItemBackground = 7427;
    @StyleableRes
    public final static int Theme_selectableItemBackgroundBorderless = 7428;
    @StyleableRes
    public final static int Theme_spinnerDropDownItemStyle = 7429;
    @StyleableRes
    public final static int Theme_spinnerStyle = 7430;
    @StyleableRes
    public final static int Theme_switchStyle = 7431;
    @StyleableRes
    public final static int Theme_textAppearanceLargePopupMenu = 7432;
    @StyleableRes
    public final static int Theme_textAppearanceListItem = 7433;
    @StyleableRes
    public final static int Theme_textAppearanceListItemSmall = 7434;
    @StyleableRes
    public final static int Theme_textAppearanceSearchResultSubtitle = 7435;
    @StyleableRes
    public final static int Theme_textAppearanceSearchResultTitle = 7436;
    @StyleableRes
    public final static int Theme_textAppearanceSmallPopupMenu = 7437;
    @StyleableRes
    public final static int Theme_textColorSearchUrl = 7438;
    @StyleableRes
    public final static int Theme_toolbarNavigationButtonStyle = 7439;
    @StyleableRes
    public final static int Theme_toolbarStyle = 7440;
    @StyleableRes
    public final static int Theme_windowActionBar = 7441;
    @StyleableRes
    public final static int Theme_windowActionBarOverlay = 7442;
    @StyleableRes
    public final static int Theme_windowActionModeOverlay = 7443;
    @StyleableRes
    public final static int Theme_windowFixedHeightMajor = 7444;
    @StyleableRes
    public final static int Theme_windowFixedHeightMinor = 7445;
    @StyleableRes
    public final static int Theme_windowFixedWidthMajor = 7446;
    @StyleableRes
    public final static int Theme_windowFixedWidthMinor = 7447;
    /**
     * ThemeEnforcement_ is its own owner with its own consecutive run, 7448 to 7450. It directly
     * follows the last Theme_ value, 7447.
     */
    @StyleableRes
    public final static int ThemeEnforcement_android_textAppearance = 7448;
    @StyleableRes
    public final static int ThemeEnforcement_enforceMaterialTheme = 7449;
    @StyleableRes
    public final static int ThemeEnforcement_enforceTextAppearance = 7450;
    /**
     * Themes_, with the trailing s, is a separate owner from Theme_. The two differ by that one
     * letter, so check the prefix before reusing a name.
     */
    @StyleableRes
    public final static int Themes_numberProgressBarStyle = 7451;
    @StyleableRes
    public final static int Toolbar_android_gravity = 7452;
    @StyleableRes
    public final static int Toolbar_android_minHeight = 7453;
    @StyleableRes
    public final static int Toolbar_buttonGravity = 7454;
    @StyleableRes
    public final static int Toolbar_collapseContentDescription = 7455;
    @StyleableRes
    public final static int Toolbar_collapseIcon = 7456;
    @StyleableRes
    public final static int Toolbar_contentInsetEnd = 7457;
    @StyleableRes
    public final static int Toolbar_contentInsetEndWithActions = 7458;
    @StyleableRes
    public final static int Toolbar_contentInsetLeft = 7459;
    @StyleableRes
    public final static int Toolbar_contentInsetRight = 7460;
    @StyleableRes
    public final static int Toolbar_contentInsetStart = 7461;
    @StyleableRes
    public final static int Toolbar_contentInsetStartWithNavigation = 7462;
    @StyleableRes
    public final static int Toolbar_logo = 7463;
    @StyleableRes
    public final static int Toolbar_logoDescription = 7464;
    @StyleableRes
    public final static int Toolbar_maxButtonHeight = 7465;
    @StyleableRes
    public final static int Toolbar_menu = 7466;
    @StyleableRes
    public final static int Toolbar_navigationContentDescription = 7467;
    @StyleableRes
    public final static int Toolbar_navigationIcon = 7468;
  }
}
