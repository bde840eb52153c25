package com.fennodor.reader;

import androidx.annotation.StyleableRes;

/**
 * Holds resource constants as static final int fields with literal values, so each one is a
 * compile-time constant. Java inlines such a constant into every class that reads it when that
 * class is compiled. If a number here changes, code compiled against the old number keeps the old
 * value until it is rebuilt too. Being constants, the fields can also be used as annotation
 * arguments and as switch case labels, which fields set at run time cannot.
 */
public final class R2 {
  public static final class styleable {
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

    /**
     * Motion_, MotionHelper_, MotionLayout_, MotionScene_ and MotionTelltales_ are separate
     * prefixes that happen to share the leading word. Within each prefix, an attribute name
     * appears only once in this list.
     */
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

    @StyleableRes
    public static final int MyHRecyclerView_cardMargin = 6974;

    /**
     * NavAction_android_id and Navigator_android_id both name the android id attribute, but under
     * different prefixes, so they are separate fields with different values (6975 and 7019). Code
     * must pick the one that matches the prefix it is reading, because swapping them compiles
     * without error.
     */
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

    /**
     * NavigationView_elevation and SnackbarLayout_elevation have the same attribute name under
     * different prefixes and hold different numbers (6999 and 7204). The same holds for the
     * shapeAppearance and shapeAppearanceOverlay pairs under NavigationView and
     * ShapeableImageView.
     */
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

    /**
     * Slider_android_value, Slider_android_valueFrom and Slider_android_valueTo are three distinct
     * constants, 7174, 7175 and 7176. The value for each field is fixed by its own literal, not by
     * its position in the class, so reordering the fields changes no number.
     */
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

    @StyleableRes
    public static final int SmallSubButton_buttonType = 7194;

    /**
     * The values rise by one from field to field, in the order the fields are declared. Between
     * Snackbar_snackbarStyle and SnackbarLayout_actionTextColorAlpha they step from 7196 to 7198.
     * Every number in this list is different, so a value can be matched back to exactly one field
     * here.
     */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 7195;

    @StyleableRes
    public static final int Snackbar_snackbarStyle = 7196;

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

    /**
     * This is the highest value in the list, 7205. A field added after it with the next free
     * number would take 7206, unless that number is already used somewhere else.
     */
    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 7205;
  }
}
