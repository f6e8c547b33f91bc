/*
 * Maps drawable resource names to Android resource IDs of the form 0x7f07NNNN: 0x7f for the app's
 * own package, 0x07 for the drawable type, and a 16-bit entry index. The ints are IDs to pass to a
 * resources or view lookup, not the images themselves, and Java copies these static final values
 * into classes that read them when those are built.
 */
package com.fennodor.ciyuan;

public final class R$drawable {
  /**
   * Worked example: 0x7f07007d gives entry 0x007d, 125, taken as id & 0xFFFF.
   */
  public static final int bg_c24_white = 0x7f07007d;

  public static final int bg_corner_24_all_white_80 = 0x7f07007e;

  /**
   * The index jumps from 126 to 0x0088, 136, here, so adding 1 to one ID does not give the next
   * constant.
   */
  public static final int btn_select_radius_10 = 0x7f070088;

  public static final int divider_dialog_common = 0x7f070095;

  public static final int ic_app_shortcut_background = 0x7f070099;

  public static final int ic_image_camera_alt = 0x7f0700a4;

  public static final int seek_bar_progress = 0x7f070102;

  public static final int select_round = 0x7f070103;

  public static final int selector_collect = 0x7f070104;

  public static final int selector_collect_url = 0x7f070105;

  public static final int selector_dialog_btn_bg = 0x7f070106;

  public static final int selector_engine = 0x7f070107;

  public static final int selector_icon_selected_clear = 0x7f070108;

  public static final int selector_left_state = 0x7f070109;

  public static final int selector_no_picture = 0x7f07010a;

  public static final int selector_private_browsing = 0x7f07010b;

  public static final int selector_private_normal = 0x7f07010c;

  public static final int selector_pwd_visibility = 0x7f07010d;

  public static final int selector_right_state = 0x7f07010e;

  public static final int selector_shape_10_ffffff_0d53ff = 0x7f07010f;

  public static final int selector_web_icon = 0x7f070110;

  public static final int shape_circle_0d53ff = 0x7f070111;

  public static final int shape_circle_999999 = 0x7f070112;

  public static final int shape_radius_10 = 0x7f070114;

  public static final int shape_radius_10_0d53ff = 0x7f070115;

  public static final int shape_radius_10_40_fefefe = 0x7f070116;

  public static final int shape_radius_10_478bff_47c2ff = 0x7f070117;

  public static final int shape_radius_10_50_fefefe = 0x7f070118;

  public static final int shape_radius_10_fefefe = 0x7f070119;

  public static final int shape_radius_10_ffffff = 0x7f07011a;

  public static final int shape_radius_10_solid_f5f9ff = 0x7f07011b;

  public static final int shape_radius_10_stroke_222222 = 0x7f07011c;

  /**
   * shape_radius_13 at 0x011d follows all shape_radius_10 names because at the fifteenth character
   * '0' is below '3'.
   */
  public static final int shape_radius_13 = 0x7f07011d;

  public static final int shape_radius_16 = 0x7f07011e;

  public static final int shape_radius_16_6e5bff = 0x7f07011f;

  public static final int shape_radius_16_eeeffc = 0x7f070120;

  public static final int shape_radius_16_solid_4d83ff = 0x7f070121;

  public static final int shape_radius_16_stroke_2 = 0x7f070122;

  public static final int shape_radius_16_stroke_292b41 = 0x7f070123;

  /**
   * shape_radius_1_fafafa at 0x0124, 292, comes after the shape_radius_16 names ending at 291
   * because '_' (0x5F) is above '6'.
   */
  public static final int shape_radius_1_fafafa = 0x7f070124;

  public static final int shape_radius_20 = 0x7f070125;

  public static final int shape_radius_20_478bff_47c2ff = 0x7f070126;

  public static final int shape_radius_20_solid_f8f8f8 = 0x7f070127;

  public static final int shape_radius_20_stoke_6 = 0x7f070128;

  public static final int shape_radius_22_30_black = 0x7f070129;

  public static final int shape_radius_24 = 0x7f07012a;

  public static final int shape_radius_28 = 0x7f07012b;

  public static final int shape_radius_28_translate_6ad4ff_4db5ff = 0x7f07012c;

  public static final int shape_radius_4_solid_f5f5f5 = 0x7f07012d;

  public static final int shape_radius_4_solid_ff5a60 = 0x7f07012e;

  public static final int shape_radius_4_stoke_2 = 0x7f07012f;

  public static final int shape_radius_6 = 0x7f070130;

  public static final int shape_radius_64 = 0x7f070131;

  public static final int shape_radius_66 = 0x7f070132;

  public static final int shape_radius_6_c_fefefe = 0x7f070133;

  public static final int shape_radius_6_solid_cccccc = 0x7f070134;

  public static final int shape_radius_6_solid_ffffff = 0x7f070135;

  public static final int shape_radius_6_stroke_4d83ff = 0x7f070136;

  public static final int shape_radius_6_translate_6a4dff_4db5ff = 0x7f070137;

  public static final int shape_radius_8 = 0x7f070138;

  public static final int shape_radius_8_solid_0d53ff = 0x7f070139;

  public static final int shape_radius_8_solid_d6e4ff = 0x7f07013a;

  public static final int shape_top_radius_20_solid_f8f8f8 = 0x7f07013b;

  public static final int shape_translate = 0x7f07013c;

  public static final int switch_thumb = 0x7f07013d;

  public static final int switch_thumb_sign = 0x7f07013e;

  public static final int switch_track = 0x7f07013f;

  public static final int switch_track_sign = 0x7f070140;

  /**
   * The last entry jumps from switch_track_sign at 0x0140, 320, to 0x0181, 385.
   */
  public static final int version_progress_bar = 0x7f070181;

  /**
   * Private and empty so that no class outside this one can make an instance.
   */
  private R$drawable() {}
}
