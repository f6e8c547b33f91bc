/*
 * Maps each color resource name to an Android resource ID, so code can request a color by a
 * checked int rather than a string. Every value has the form 0x7f05NNNN: the top byte 0x7f is the
 * app's own package, 0x05 is the color type, and the low 16 bits are the entry index. The int is
 * an ID, not a color; the ARGB value comes from a resources lookup at run time. Java copies these
 * static final values into any class that reads them when that class is built, so such classes
 * must be rebuilt if a value here changes.
 */
package com.fennodor.ciyuan;

/**
 * Final, with only a private constructor, so no other class can extend or create it; the type
 * serves purely as a namespace for its fields.
 */
public final class R$color {
  /**
   * Worked example: 0x7f050000 splits into package 0x7f, type 0x05 and entry 0x0000. Entry zero is
   * a valid index because the package and type bytes keep the whole int non-zero, and the 0x7f top
   * byte keeps it positive as a Java int.
   */
  public static final int C_00091F = 0x7f050000;

  /**
   * A separate entry with its own ID, 0x0001, one above the unsuffixed name before it; the two
   * share no value.
   */
  public static final int C_00091F_60 = 0x7f050001;

  public static final int C_00091F_80 = 0x7f050002;

  public static final int C_00091F_99 = 0x7f050003;

  public static final int C_092E8A = 0x7f050004;

  public static final int C_0D0D0D = 0x7f050005;

  /**
   * Entry indices follow the byte order of the names: "0D0D0D" sorts before "0_eeeef7" because 'D'
   * (0x44) is below '_' (0x5F), so this entry follows at 0x0006.
   */
  public static final int C_0_eeeef7 = 0x7f050006;

  public static final int C_10FFFFFF = 0x7f050007;

  public static final int C_10_1C57EF = 0x7f050008;

  public static final int C_10_878E9E = 0x7f050009;

  public static final int C_10_EEEFFC = 0x7f05000a;

  public static final int C_10_FEE5C8 = 0x7f05000b;

  public static final int C_10_eeeef7 = 0x7f05000c;

  public static final int C_13_9595BD = 0x7f05000d;

  public static final int C_151621 = 0x7f05000e;

  public static final int C_1677ff = 0x7f05000f;

  public static final int C_17FFFFFF = 0x7f050010;

  public static final int C_19191A = 0x7f050011;

  public static final int C_191c2a = 0x7f050012;

  public static final int C_1AEF4C00 = 0x7f050013;

  public static final int C_1C57EF = 0x7f050014;

  public static final int C_1F2124 = 0x7f050015;

  public static final int C_1a1a1a = 0x7f050016;

  public static final int C_20_EDF7FF = 0x7f050017;

  public static final int C_20_FED917 = 0x7f050018;

  public static final int C_20_eeeef7 = 0x7f050019;

  public static final int C_212234 = 0x7f05001a;

  public static final int C_222222 = 0x7f05001b;

  public static final int C_227BD5 = 0x7f05001c;

  public static final int C_232323 = 0x7f05001d;

  public static final int C_252531 = 0x7f05001e;

  public static final int C_25262F = 0x7f05001f;

  public static final int C_252638 = 0x7f050020;

  public static final int C_252c3f = 0x7f050021;

  public static final int C_25_595974 = 0x7f050022;

  public static final int C_262736 = 0x7f050023;

  public static final int C_28C445 = 0x7f050024;

  public static final int C_292b41 = 0x7f050025;

  public static final int C_293F66 = 0x7f050026;

  public static final int C_2A2A2B = 0x7f050027;

  public static final int C_2D2C33 = 0x7f050028;

  public static final int C_2D2D3D = 0x7f050029;

  public static final int C_2D374E = 0x7f05002a;

  public static final int C_303030 = 0x7f05002b;

  public static final int C_30_222323 = 0x7f05002c;

  public static final int C_30_FAC490 = 0x7f05002d;

  public static final int C_30_eeeef7 = 0x7f05002e;

  public static final int C_31200E = 0x7f05002f;

  public static final int C_313248 = 0x7f050030;

  public static final int C_333333 = 0x7f050031;

  public static final int C_343645 = 0x7f050032;

  public static final int C_353648 = 0x7f050033;

  public static final int C_393A4B = 0x7f050034;

  public static final int C_3C90F8 = 0x7f050035;

  public static final int C_3D3D3D = 0x7f050036;

  public static final int C_40_131313 = 0x7f050037;

  public static final int C_40_1C57EF = 0x7f050038;

  public static final int C_40_212234 = 0x7f050039;

  public static final int C_40_EEEFFC = 0x7f05003a;

  public static final int C_40_FEFEFE = 0x7f05003b;

  public static final int C_40_eeeef7 = 0x7f05003c;

  public static final int C_424361 = 0x7f05003d;

  public static final int C_434345 = 0x7f05003e;

  public static final int C_464646 = 0x7f05003f;

  public static final int C_478BFF = 0x7f050040;

  public static final int C_47C2FF = 0x7f050041;

  public static final int C_4CB782 = 0x7f050042;

  public static final int C_4D6080 = 0x7f050043;

  public static final int C_4D83FF = 0x7f050044;

  public static final int C_4DB5FF = 0x7f050045;

  public static final int C_4e5060 = 0x7f050046;

  public static final int C_50516E = 0x7f050047;

  public static final int C_50FFFFFF = 0x7f050048;

  public static final int C_50_0D53FF = 0x7f050049;

  public static final int C_50_478BFF = 0x7f05004a;

  public static final int C_50_47C2FF = 0x7f05004b;

  public static final int C_50_4D83FF = 0x7f05004c;

  public static final int C_50_4DB5FF = 0x7f05004d;

  public static final int C_50_666BE2 = 0x7f05004e;

  public static final int C_50_6A4DFF = 0x7f05004f;

  public static final int C_50_878E9E = 0x7f050050;

  public static final int C_50_EEEFFC = 0x7f050051;

  public static final int C_50_FEFEFE = 0x7f050052;

  public static final int C_50_eeeef7 = 0x7f050053;

  /**
   * Entry 0x0054 is 84 in decimal; masking the ID with 0xFFFF gives that index, and shifting it
   * right by 16 gives 0x7f05.
   */
  public static final int C_575BC7 = 0x7f050054;

  public static final int C_5FCD73 = 0x7f050055;

  public static final int C_60_151621 = 0x7f050056;

  public static final int C_60_eeeef7 = 0x7f050057;

  public static final int C_666666 = 0x7f050058;

  public static final int C_6A4DFF = 0x7f050059;

  public static final int C_6C79FF = 0x7f05005a;

  public static final int C_70_212234 = 0x7f05005b;

  public static final int C_70_575BC7 = 0x7f05005c;

  public static final int C_70_EEEFFC = 0x7f05005d;

  public static final int C_70_d2d3e0 = 0x7f05005e;

  public static final int C_70_eeeef7 = 0x7f05005f;

  public static final int C_80FFFFFF = 0x7f050060;

  public static final int C_80_EEEFFC = 0x7f050061;

  public static final int C_858699 = 0x7f050062;

  public static final int C_878E9E = 0x7f050063;

  public static final int C_878E9E_10 = 0x7f050064;

  public static final int C_878E9E_50 = 0x7f050065;

  public static final int C_8D8BA3 = 0x7f050066;

  public static final int C_909090 = 0x7f050067;

  public static final int C_9595BD = 0x7f050068;

  public static final int C_95_191c2a = 0x7f050069;

  public static final int C_95_252638 = 0x7f05006a;

  public static final int C_95_323235 = 0x7f05006b;

  public static final int C_95_E4E7ED = 0x7f05006c;

  public static final int C_999999 = 0x7f05006d;

  public static final int C_9AA5B8 = 0x7f05006e;

  public static final int C_ABB7CC = 0x7f05006f;

  public static final int C_B0B0B1 = 0x7f050070;

  public static final int C_BB5F35 = 0x7f050071;

  /**
   * C_BG_2A2A2B at 0x0072 sorts before C_BG_white at 0x0073 because '2' (0x32) is below 'w'
   * (0x77), and both follow C_BB5F35 since 'B' is below 'G'.
   */
  public static final int C_BG_2A2A2B = 0x7f050072;

  public static final int C_BG_white = 0x7f050073;

  public static final int C_C0C3CE = 0x7f050074;

  public static final int C_CCCCCC = 0x7f050075;

  public static final int C_D2D1E8 = 0x7f050076;

  public static final int C_D6FFDE = 0x7f050077;

  public static final int C_E0E1EC = 0x7f050078;

  public static final int C_E1E2ED = 0x7f050079;

  public static final int C_E1E4EB = 0x7f05007a;

  public static final int C_E4DABE = 0x7f05007b;

  public static final int C_E4E5EE = 0x7f05007c;

  public static final int C_E4E7ED = 0x7f05007d;

  public static final int C_E5E5E5 = 0x7f05007e;

  public static final int C_E5EDFF = 0x7f05007f;

  public static final int C_E6E6EF = 0x7f050080;

  public static final int C_E6EDFF = 0x7f050081;

  public static final int C_EAE5FF = 0x7f050082;

  public static final int C_EBEBF2 = 0x7f050083;

  public static final int C_ECF0FB = 0x7f050084;

  public static final int C_EDEDED = 0x7f050085;

  public static final int C_EF4C00 = 0x7f050086;

  public static final int C_F0F0F0 = 0x7f050087;

  public static final int C_F0F3FA = 0x7f050088;

  public static final int C_F1CB6A = 0x7f050089;

  public static final int C_F2994A = 0x7f05008a;

  public static final int C_F2F4F5 = 0x7f05008b;

  public static final int C_F3F3F3 = 0x7f05008c;

  public static final int C_F4F6FF = 0x7f05008d;

  public static final int C_F5F5F5 = 0x7f05008e;

  public static final int C_F5F9FF = 0x7f05008f;

  public static final int C_F6C38F = 0x7f050090;

  public static final int C_F6CB86 = 0x7f050091;

  public static final int C_F8F8F8 = 0x7f050092;

  public static final int C_FA6563 = 0x7f050093;

  public static final int C_FAAD14 = 0x7f050094;

  public static final int C_FAC490 = 0x7f050095;

  public static final int C_FAFAFA = 0x7f050096;

  public static final int C_FEAC1A = 0x7f050097;

  public static final int C_FEC51A = 0x7f050098;

  public static final int C_FED39F = 0x7f050099;

  public static final int C_FEE5C8 = 0x7f05009a;

  public static final int C_FEE6C6 = 0x7f05009b;

  public static final int C_FEFEFE = 0x7f05009c;

  public static final int C_FF4D4F = 0x7f05009d;

  public static final int C_FF5A60 = 0x7f05009e;

  public static final int C_FFFAF4 = 0x7f05009f;

  /**
   * Names with a double underscore come after every "C_" name followed by a digit or uppercase
   * letter, since '_' (0x5F) is above 'F' (0x46); they sit between C_FFFAF4 at 0x009f and the
   * lowercase C_d2d3e0 at 0x00a2, because 'd' (0x64) is above '_'.
   */
  public static final int C__80_eeeef7 = 0x7f0500a0;

  public static final int C__90_eeeef7 = 0x7f0500a1;

  public static final int C_d2d3e0 = 0x7f0500a2;

  public static final int C_db3dof = 0x7f0500a3;

  public static final int C_e84749 = 0x7f0500a4;

  public static final int C_eeeef7 = 0x7f0500a5;

  public static final int C_f23030 = 0x7f0500a6;

  public static final int C_f43136 = 0x7f0500a7;

  public static final int C_f6c25a = 0x7f0500a8;

  public static final int C_f8f8f8 = 0x7f0500a9;

  public static final int C_faad14 = 0x7f0500aa;

  /**
   * Uppercase 'F' (0x46) sorts below lowercase 'b' (0x62), yet the index jumps from 0x00ab here to
   * 0x00cd at black, 171 to 205. Adding 1 to this value gives 0x7f0500ac, which no constant in
   * this class holds, so arithmetic on one ID does not reach its listed neighbor.
   */
  public static final int FFFFFF = 0x7f0500ab;

  public static final int black = 0x7f0500cd;

  public static final int black10 = 0x7f0500ce;

  public static final int black30 = 0x7f0500cf;

  public static final int black50 = 0x7f0500d0;

  public static final int black60 = 0x7f0500d1;

  public static final int black70 = 0x7f0500d2;

  public static final int black8 = 0x7f0500d3;

  public static final int black80 = 0x7f0500d4;

  public static final int black90 = 0x7f0500d5;

  public static final int blueGray = 0x7f0500d6;

  public static final int blueGray10 = 0x7f0500d7;

  public static final int colorAccent = 0x7f0500e6;

  public static final int colorConfirm = 0x7f0500e7;

  public static final int colorFail = 0x7f0500e8;

  public static final int colorNavBarDefault = 0x7f0500e9;

  public static final int colorPrimary = 0x7f0500ea;

  public static final int colorPrimaryDark = 0x7f0500eb;

  /**
   * From colorPrimaryDark at 0x00eb to divider at 0x0116 the index rises by 43, from 235 to 278;
   * only the name order decides which constant is next.
   */
  public static final int divider = 0x7f050116;

  public static final int grayD8 = 0x7f05011c;

  /**
   * Entry 0x03aa is 938, past 255, so the index needs all 16 low bits: 0x7f0503aa & 0xFFFF gives
   * 938, while & 0xFF would give 0xaa, 170.
   */
  public static final int nav_item_color_state = 0x7f0503aa;

  public static final int navigation_item = 0x7f0503ab;

  /**
   * "select_" sorts before "selector_" because '_' (0x5F) is below 'o' (0x6F), so this entry takes
   * 0x03be and the selector_ group starts at 0x03bf.
   */
  public static final int select_switch_proxy_app = 0x7f0503be;

  public static final int selector_btn_line_mode_color = 0x7f0503bf;

  public static final int selector_color_0d53ff_500d53ff = 0x7f0503c0;

  public static final int selector_color_1a1a1a_2b2b2b = 0x7f0503c1;

  public static final int selector_color_1e6bff_2b2b2b = 0x7f0503c2;

  public static final int selector_color_222222_0d53ff = 0x7f0503c3;

  public static final int selector_color_222222_999999 = 0x7f0503c4;

  public static final int selector_color_222222_ffffff = 0x7f0503c5;

  public static final int selector_color_2d2d2d_353648 = 0x7f0503c6;

  public static final int selector_color_4d83ff_eeeffc = 0x7f0503c7;

  public static final int selector_color_4d83ff_ffffff = 0x7f0503c8;

  public static final int selector_color_666be2_5066be2 = 0x7f0503c9;

  public static final int selector_color_70eeeffc_000000 = 0x7f0503ca;

  public static final int selector_color_878e9e_primary = 0x7f0503cb;

  public static final int selector_color_deep_like = 0x7f0503cc;

  public static final int selector_color_eeeffc_191c2a = 0x7f0503cd;

  public static final int selector_color_eeeffc_70eeeffc = 0x7f0503ce;

  public static final int selector_color_enable_878e9e_white = 0x7f0503cf;

  public static final int selector_color_ffffff_222222 = 0x7f0503d0;

  public static final int selector_color_transparent_52c41a = 0x7f0503d1;

  public static final int selector_main_tab = 0x7f0503d2;

  public static final int selector_video_from_desc = 0x7f0503d3;

  public static final int selector_video_from_title = 0x7f0503d4;

  /**
   * Two distinct entries with adjacent IDs 0x7f0503df and 0x7f0503e0; transpant sorts first
   * because at the eighth letter 'n' (0x6E) is below 'r' (0x72). Writing one name in place of the
   * other selects a different resource.
   */
  public static final int transpant = 0x7f0503df;

  public static final int transparent = 0x7f0503e0;

  /**
   * This name and its eleven numbered variants take twelve consecutive indices, 0x03f2 through
   * 0x03fd (1010 to 1021), in the order white, white05, white10 up to white95, since each
   * two-digit suffix compares left to right.
   */
  public static final int white = 0x7f0503f2;

  public static final int white05 = 0x7f0503f3;

  public static final int white10 = 0x7f0503f4;

  public static final int white20 = 0x7f0503f5;

  public static final int white30 = 0x7f0503f6;

  public static final int white40 = 0x7f0503f7;

  public static final int white50 = 0x7f0503f8;

  public static final int white60 = 0x7f0503f9;

  public static final int white80 = 0x7f0503fa;

  public static final int white85 = 0x7f0503fb;

  public static final int white90 = 0x7f0503fc;

  public static final int white95 = 0x7f0503fd;

  /**
   * Private and empty, so outside code can only read the static fields; no instance of this type
   * is ever needed.
   */
  private R$color() {}
}
