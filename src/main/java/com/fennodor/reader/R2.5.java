package com.fennodor.reader;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only static final int fields set from literals, so each one is a compile-time constant.
 * The compiler copies the number into every class that reads it. If a value here changes, every
 * class that uses it must be recompiled, or it will keep the old number. Because the fields are
 * constants, they can also be used where Java requires one, such as annotation arguments and
 * switch case labels. A field read at run time through reflection would not be a constant and
 * could not go there.
 */
public final class R2 {

    /**
     * Numbered as one unbroken run from 4899 to 5066, one step per field in source order: 168
     * fields. The run does not overlap the styleable numbers, which start at 7469. A new or
     * renamed field that reuses a number or breaks the run would make two names stand for the same
     * int. Any switch that used both would then fail to compile with a duplicate case label.
     */
    public static final class style {
        @StyleRes
        public static final int ActionModeCloseButton = 4899;
        @StyleRes
        public static final int AlertDialog_AppCompat = 4900;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 4901;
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
         * Fields that differ only by a version segment in the name, such as V11, V14 and V21 here,
         * are separate constants with separate numbers. Nothing in this class links them or
         * chooses between them. Referring to one does not reach the others.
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
         * This is the highest style number. The next value in the class, 7469, begins the
         * styleable group. The numbers 5067 through 7468 are not used by any field shown in this
         * class.
         */
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5066;
    }

    public static final class styleable {
        /**
         * Each name has two parts joined by the first underscore: a group such as Toolbar, Tooltip
         * or Transition, then a member name. The members of one group sit on consecutive numbers.
         * For example, the Toolbar fields shown run from 7469 to 7482 without a break.
         */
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
         * Some member names begin with android_ and others do not, as in Tooltip_android_padding
         * beside Tooltip_backgroundTint. These are separate fields with their own numbers. Keep
         * the prefix exactly as written when referring to one.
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
        /**
         * The VectorTextView fields hold 7517 to 7525. The next number, 7526, belongs to
         * View_android_focusable at the end of the class, not to the ViewBackgroundHelper field
         * that follows here.
         */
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
         * ViewBackgroundHelper starts at 7531, not 7526. The five View_ fields below take 7526 to
         * 7530. A field added between these two groups must not reuse any of 7526 to 7537.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 7531;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 7532;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 7533;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 7534;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 7535;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 7536;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 7537;
        /**
         * Placed after ViewStubCompat in the source but numbered before ViewBackgroundHelper: 7526
         * comes right after VectorTextView_drawableWidth at 7525. Moving these lines does not
         * change any number. Changing the literals would shift the values that callers have
         * already compiled in.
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
         * This is the last field in source order but not the highest number.
         * ViewStubCompat_android_layout, at 7537, is the highest styleable value in the class.
         */
        @StyleableRes
        public static final int View_theme = 7530;
    }
}
