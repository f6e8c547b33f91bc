/*
 * Maps style and theme names to Android resource IDs of the form 0x7f12NNNN, with 0x12 as the
 * style type; the ints name styles to apply, not style data. Java copies these static final values
 * into reading classes when they are built.
 */
package com.fennodor.ciyuan;

public final class R$style {
  /**
   * Worked example: 0x7f120001 gives entry 0x0001 as id & 0xFFFF.
   */
  public static final int AgreementTextView = 0x7f120001;

  public static final int AppTheme = 0x7f12000e;

  public static final int AppTheme_Translucent = 0x7f12000f;

  /**
   * From AppTheme_Translucent at 0x000f the index jumps to 0x012c here, 15 to 300.
   */
  public static final int Base_Theme_AppCompat_Empty = 0x7f12012c;

  public static final int BottomSheetDialogBg = 0x7f12012f;

  public static final int ButtonAreaCode = 0x7f120131;

  public static final int ButtonGetCode = 0x7f120132;

  public static final int ButtonParent = 0x7f120133;

  public static final int ButtonStyleAccount = 0x7f120134;

  public static final int ButtonStyleBlue = 0x7f120135;

  public static final int ButtonStyleExtend = 0x7f120136;

  public static final int ButtonStyleSelected = 0x7f120137;

  /**
   * ButtonStyle_Mine at 0x0138 follows ButtonStyleSelected at 0x0137 because '_' (0x5F) is above
   * 'S' (0x53) at the twelfth character.
   */
  public static final int ButtonStyle_Mine = 0x7f120138;

  public static final int CommonMargin_24 = 0x7f12013c;

  public static final int DialogBg = 0x7f120140;

  public static final int DialogBtnBlueStyle = 0x7f120141;

  public static final int DialogBtnWhiteStyle = 0x7f120142;

  public static final int DialogModeBtn = 0x7f120144;

  public static final int EditViewStyle = 0x7f12014c;

  public static final int EditViewStylePhone = 0x7f12014d;

  public static final int Font10Dominant = 0x7f120150;

  public static final int Font12Dominant = 0x7f120151;

  public static final int Font12White = 0x7f120152;

  public static final int Font13Dominant = 0x7f120153;

  public static final int Font14Dominant = 0x7f120154;

  public static final int Font14White = 0x7f120155;

  public static final int Font15Dominant = 0x7f120156;

  public static final int Font16Dominant = 0x7f120157;

  public static final int Font16White = 0x7f120158;

  public static final int Font18Dominant = 0x7f120159;

  public static final int Font18White = 0x7f12015a;

  public static final int Font20Dominant = 0x7f12015b;

  public static final int Font22Dominant = 0x7f12015c;

  public static final int Font22White = 0x7f12015d;

  public static final int Font24Dominant = 0x7f12015e;

  public static final int Font24White = 0x7f12015f;

  public static final int Font26Dominant = 0x7f120160;

  public static final int Font28Dominant = 0x7f120161;

  public static final int FontRuleBodyStyle = 0x7f120162;

  public static final int FontRuleTitleStyle = 0x7f120163;

  public static final int GamePingLayoutView = 0x7f120164;

  public static final int MainTab = 0x7f120165;

  public static final int RegisterBtnTypeStyle = 0x7f1201a9;

  public static final int RegisterLabelStyle = 0x7f1201aa;

  public static final int RegisterLinearGroupStyle = 0x7f1201ab;

  public static final int RegisterSelectedView = 0x7f1201ac;

  public static final int TextColorDominant = 0x7f120281;

  public static final int TextColorWhite = 0x7f120282;

  public static final int TextViewHintError = 0x7f120283;

  public static final int TextViewMoreSettingsDes = 0x7f120284;

  public static final int Theme_SplashScreen_Demo = 0x7f1202f0;

  public static final int Theme_YY_Start = 0x7f1202f2;

  public static final int ThirdBindTextStyle = 0x7f120365;

  public static final int TimeUnit = 0x7f120366;

  public static final int Vip6PowerGroup = 0x7f120367;

  public static final int Vip6PowerImageView = 0x7f120368;

  public static final int Vip6PowerTextView = 0x7f120369;

  public static final int VipPowerFirstLine = 0x7f12036a;

  public static final int VipPowerImageview = 0x7f12036b;

  public static final int Widget_MaterialComponents_Chip_Choice_SagerNet = 0x7f12048b;

  /**
   * Names starting with a lowercase letter come after every uppercase one, since 'b' (0x62) is
   * above 'W' (0x57); this one is 0x04e6, 1254.
   */
  public static final int bottomSheetStyleWrapper = 0x7f1204e6;

  public static final int dialogStyle = 0x7f1204ea;

  public static final int dialog_animation = 0x7f1204ec;

  /**
   * The highest index here, 0x04ed, which is 1261; dialog_animation at 0x04ec is its prefix and
   * sorts first.
   */
  public static final int dialog_animation_in = 0x7f1204ed;

  /**
   * Private and empty; no class outside can create an instance.
   */
  private R$style() {}
}
