package com.fennodor.reader;
import androidx.annotation.StyleRes;

/**
 * Holds style resource IDs as plain int constants. Each one is a static final int set from a
 * literal, so it is a compile-time constant. Java copies its value into every class that reads it.
 * If a value here changes, any class compiled against the old value keeps the old number until
 * that class is also recompiled.
 */
public final class R2 {
  /**
   * Names follow ASCII byte order, not dictionary order, and the values rise by exactly one in
   * that same order. Uppercase letters sort before the underscore, so ButterKnife_ButtonBar at
   * 0x13d7 comes before Button_Borderless at 0x13d9. In the same way, ShapeAppearanceOverlay comes
   * before ShapeAppearance_MaterialComponents, and NormalDispose comes before Normal_. A new name
   * must go at its byte-order position, or the one-step sequence of values breaks.
   */
  public static final class style {
    /**
     * The StyleRes annotation lets lint flag an int from this class that is passed where a
     * different kind of resource ID is expected, and the reverse. It has no effect at run time;
     * the field is still an ordinary int.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar=0x000013cb;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x000013cc;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x000013cd;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x000013ce;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x000013cf;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton=0x000013d0;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x000013d1;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x000013d2;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode=0x000013d3;
    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x000013d4;
    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x000013d5;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button=0x000013d6;
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar=0x000013d7;
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x000013d8;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless=0x000013d9;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x000013da;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x000013db;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored=0x000013dc;
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small=0x000013dd;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x000013de;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x000013df;
    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x000013e0;
    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x000013e1;
    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x000013e2;
    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x000013e3;
    @StyleRes
    public static final int Base_Widget_AppCompat_EditText=0x000013e4;
    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton=0x000013e5;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x000013e6;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x000013e7;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x000013e8;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x000013e9;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x000013ea;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x000013eb;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView=0x000013ec;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView=0x000013ed;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x000013ee;
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x000013ef;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView=0x000013f0;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x000013f1;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView=0x000013f2;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x000013f3;
    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu=0x000013f4;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu=0x000013f5;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x000013f6;
    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow=0x000013f7;
    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar=0x000013f8;
    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x000013f9;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar=0x000013fa;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x000013fb;
    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x000013fc;
    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView=0x000013fd;
    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x000013fe;
    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar=0x000013ff;
    /**
     * The value moves from 0x13ff to 0x1400 here. This is ordinary integer counting: the step is
     * still one, and no field in the range is skipped.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x00001400;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner=0x00001401;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar=0x00001402;
    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x00001403;
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView=0x00001404;
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x00001405;
    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar=0x00001406;
    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x00001407;
    /**
     * The prefix moves from AppCompat to Design and then MaterialComponents. The one-step
     * numbering goes on across the change, so the value alone does not show which library a style
     * came from.
     */
    @StyleRes
    public static final int Base_Widget_Design_TabLayout=0x00001408;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x00001409;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x0000140a;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip=0x0000140b;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x0000140c;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu=0x0000140d;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x0000140e;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x0000140f;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x00001410;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider=0x00001411;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar=0x00001412;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x00001413;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x00001414;
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextView=0x00001415;
    /**
     * From here on the names carry no Base_ prefix. The ordering and one-step rules still hold, so
     * ButtonBar follows Base_Widget_MaterialComponents_TextView with the next value.
     */
    @StyleRes
    public static final int ButtonBar=0x00001416;
    @StyleRes
    public static final int ButtonBarButton=0x00001417;
    @StyleRes
    public static final int CardView=0x00001418;
    @StyleRes
    public static final int CardView_Dark=0x00001419;
    @StyleRes
    public static final int CardView_Light=0x0000141a;
    @StyleRes
    public static final int DarkFullScreen=0x0000141b;
    @StyleRes
    public static final int DefaultAppTheme=0x0000141c;
    @StyleRes
    public static final int DialogTheme=0x0000141d;
    @StyleRes
    public static final int Divider=0x0000141e;
    @StyleRes
    public static final int Elastic_Balloon_Library=0x0000141f;
    @StyleRes
    public static final int EmptyTheme=0x00001420;
    @StyleRes
    public static final int Fade_Balloon_Library=0x00001421;
    @StyleRes
    public static final int LightFullScreen=0x00001422;
    /**
     * Because these are constant expressions, they can be used as switch case labels and as
     * annotation arguments. If two fields were given the same value, a switch that lists both as
     * cases would fail to compile. At run time the two styles could not be told apart by their ID.
     */
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents=0x00001423;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x00001424;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x00001425;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x00001426;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x00001427;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x00001428;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x00001429;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x0000142a;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x0000142b;
    @StyleRes
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x0000142c;
    /**
     * NormalDispose_Balloon_Library sorts before Normal_Balloon_Library because 'D' comes before
     * '_' in ASCII. The values follow the same order: 0x142d, then 0x142e.
     */
    @StyleRes
    public static final int NormalDispose_Balloon_Library=0x0000142d;
    @StyleRes
    public static final int Normal_Balloon_Library=0x0000142e;
    @StyleRes
    public static final int NumberProgressBar_Beauty_Red=0x0000142f;
    @StyleRes
    public static final int NumberProgressBar_Default=0x00001430;
    @StyleRes
    public static final int NumberProgressBar_Funny_Orange=0x00001431;
    @StyleRes
    public static final int NumberProgressBar_Grace_Yellow=0x00001432;
    @StyleRes
    public static final int NumberProgressBar_Passing_Green=0x00001433;
    @StyleRes
    public static final int NumberProgressBar_Relax_Blue=0x00001434;
    @StyleRes
    public static final int NumberProgressBar_Twinkle_Night=0x00001435;
    @StyleRes
    public static final int NumberProgressBar_Warning_Red=0x00001436;
    @StyleRes
    public static final int Overshoot_Balloon_Library=0x00001437;
    @StyleRes
    public static final int PauseDialogAnimation=0x00001438;
    @StyleRes
    public static final int Platform_AppCompat=0x00001439;
    @StyleRes
    public static final int Platform_AppCompat_Dialog=0x0000143a;
    @StyleRes
    public static final int Platform_AppCompat_Light=0x0000143b;
    @StyleRes
    public static final int Platform_AppCompat_Light_Dialog=0x0000143c;
    @StyleRes
    public static final int Platform_MaterialComponents=0x0000143d;
    @StyleRes
    public static final int Platform_MaterialComponents_Dialog=0x0000143e;
    @StyleRes
    public static final int Platform_MaterialComponents_Light=0x0000143f;
    @StyleRes
    public static final int Platform_MaterialComponents_Light_Dialog=0x00001440;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat=0x00001441;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x00001442;
    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x00001443;
    @StyleRes
    public static final int Platform_V21_AppCompat=0x00001444;
    @StyleRes
    public static final int Platform_V21_AppCompat_Light=0x00001445;
    @StyleRes
    public static final int Platform_V25_AppCompat=0x00001446;
    @StyleRes
    public static final int Platform_V25_AppCompat_Light=0x00001447;
    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner=0x00001448;
    @StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x00001449;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x0000144a;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode=0x0000144b;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=0x0000144c;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x0000144d;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x0000144e;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x0000144f;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x00001450;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x00001451;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x00001452;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x00001453;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x00001454;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x00001455;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x00001456;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x00001457;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x00001458;
    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x00001459;
    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x0000145a;
    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x0000145b;
    /**
     * ShapeAppearanceOverlay and its variants come before ShapeAppearance_MaterialComponents for
     * the same reason: 'O' sorts before '_'. Their values, 0x145c to 0x146a, all sit below 0x146b.
     */
    @StyleRes
    public static final int ShapeAppearanceOverlay=0x0000145c;
    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x0000145d;
    @StyleRes
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x0000145e;
    @StyleRes
    public static final int ShapeAppearanceOverlay_Cut=0x0000145f;
    @StyleRes
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x00001460;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x00001461;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x00001462;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x00001463;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x00001464;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x00001465;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x00001466;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x00001467;
    @StyleRes
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x00001468;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopLeftCut=0x00001469;
    @StyleRes
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x0000146a;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents=0x0000146b;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x0000146c;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x0000146d;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x0000146e;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Test=0x0000146f;
    @StyleRes
    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x00001470;
    /**
     * The SpinKitView group runs from 0x1471 to 0x14a0, which is 48 constants. Large_ and Small_
     * variants sort inside the group by name, not next to the plain variant they resemble. For
     * example, SpinKitView_ChasingDots is 0x1472, but SpinKitView_Small_ChasingDots is 0x148f.
     */
    @StyleRes
    public static final int SpinKitView=0x00001471;
    @StyleRes
    public static final int SpinKitView_ChasingDots=0x00001472;
    @StyleRes
    public static final int SpinKitView_Circle=0x00001473;
    @StyleRes
    public static final int SpinKitView_CubeGrid=0x00001474;
    @StyleRes
    public static final int SpinKitView_DoubleBounce=0x00001475;
    @StyleRes
    public static final int SpinKitView_FadingCircle=0x00001476;
    @StyleRes
    public static final int SpinKitView_FoldingCube=0x00001477;
    @StyleRes
    public static final int SpinKitView_Large=0x00001478;
    @StyleRes
    public static final int SpinKitView_Large_ChasingDots=0x00001479;
    @StyleRes
    public static final int SpinKitView_Large_Circle=0x0000147a;
    @StyleRes
    public static final int SpinKitView_Large_CubeGrid=0x0000147b;
    @StyleRes
    public static final int SpinKitView_Large_DoubleBounce=0x0000147c;
    @StyleRes
    public static final int SpinKitView_Large_FadingCircle=0x0000147d;
    @StyleRes
    public static final int SpinKitView_Large_FoldingCube=0x0000147e;
    @StyleRes
    public static final int SpinKitView_Large_MultiplePulse=0x0000147f;
    @StyleRes
    public static final int SpinKitView_Large_MultiplePulseRing=0x00001480;
    @StyleRes
    public static final int SpinKitView_Large_Pulse=0x00001481;
    @StyleRes
    public static final int SpinKitView_Large_PulseRing=0x00001482;
    @StyleRes
    public static final int SpinKitView_Large_RotatingCircle=0x00001483;
    @StyleRes
    public static final int SpinKitView_Large_RotatingPlane=0x00001484;
    @StyleRes
    public static final int SpinKitView_Large_ThreeBounce=0x00001485;
    @StyleRes
    public static final int SpinKitView_Large_WanderingCubes=0x00001486;
    @StyleRes
    public static final int SpinKitView_Large_Wave=0x00001487;
    @StyleRes
    public static final int SpinKitView_MultiplePulse=0x00001488;
    @StyleRes
    public static final int SpinKitView_MultiplePulseRing=0x00001489;
    @StyleRes
    public static final int SpinKitView_Pulse=0x0000148a;
    @StyleRes
    public static final int SpinKitView_PulseRing=0x0000148b;
    @StyleRes
    public static final int SpinKitView_RotatingCircle=0x0000148c;
    @StyleRes
    public static final int SpinKitView_RotatingPlane=0x0000148d;
    @StyleRes
    public static final int SpinKitView_Small=0x0000148e;
    @StyleRes
    public static final int SpinKitView_Small_ChasingDots=0x0000148f;
    @StyleRes
    public static final int SpinKitView_Small_Circle=0x00001490;
    @StyleRes
    public static final int SpinKitView_Small_CubeGrid=0x00001491;
    @StyleRes
    public static final int SpinKitView_Small_DoubleBounce=0x00001492;
    @StyleRes
    public static final int SpinKitView_Small_FadingCircle=0x00001493;
    @StyleRes
    public static final int SpinKitView_Small_FoldingCube=0x00001494;
    @StyleRes
    public static final int SpinKitView_Small_MultiplePulse=0x00001495;
    @StyleRes
    public static final int SpinKitView_Small_MultiplePulseRing=0x00001496;
    @StyleRes
    public static final int SpinKitView_Small_Pulse=0x00001497;
    @StyleRes
    public static final int SpinKitView_Small_PulseRing=0x00001498;
    @StyleRes
    public static final int SpinKitView_Small_RotatingCircle=0x00001499;
    @StyleRes
    public static final int SpinKitView_Small_RotatingPlane=0x0000149a;
    @StyleRes
    public static final int SpinKitView_Small_ThreeBounce=0x0000149b;
    @StyleRes
    public static final int SpinKitView_Small_WanderingCubes=0x0000149c;
    @StyleRes
    public static final int SpinKitView_Small_Wave=0x0000149d;
    @StyleRes
    public static final int SpinKitView_ThreeBounce=0x0000149e;
    @StyleRes
    public static final int SpinKitView_WanderingCubes=0x0000149f;
    @StyleRes
    public static final int SpinKitView_Wave=0x000014a0;
    /**
     * Names starting with TestStyle and TestTheme come before Test_ because 'S' and 'T' sort
     * before '_'. The Test_ entries follow at 0x14a7.
     */
    @StyleRes
    public static final int TestStyleWithLineHeight=0x000014a1;
    @StyleRes
    public static final int TestStyleWithLineHeightAppearance=0x000014a2;
    @StyleRes
    public static final int TestStyleWithThemeLineHeightAttribute=0x000014a3;
    @StyleRes
    public static final int TestStyleWithoutLineHeight=0x000014a4;
    @StyleRes
    public static final int TestThemeWithLineHeight=0x000014a5;
    @StyleRes
    public static final int TestThemeWithLineHeightDisabled=0x000014a6;
    @StyleRes
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x000014a7;
    @StyleRes
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x000014a8;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x000014a9;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x000014aa;
    @StyleRes
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x000014ab;
    /**
     * TextAppearance_AppCompat_Display1 through Display4 sit in numeric suffix order, 0x14b1 to
     * 0x14b4. That works here only because each suffix is a single digit. A Display10 would sort
     * between Display1 and Display2.
     */
    @StyleRes
    public static final int TextAppearance_AppCompat=0x000014ac;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body1=0x000014ad;
    @StyleRes
    public static final int TextAppearance_AppCompat_Body2=0x000014ae;
    @StyleRes
    public static final int TextAppearance_AppCompat_Button=0x000014af;
    @StyleRes
    public static final int TextAppearance_AppCompat_Caption=0x000014b0;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display1=0x000014b1;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display2=0x000014b2;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display3=0x000014b3;
    @StyleRes
    public static final int TextAppearance_AppCompat_Display4=0x000014b4;
    @StyleRes
    public static final int TextAppearance_AppCompat_Headline=0x000014b5;
  }
}
