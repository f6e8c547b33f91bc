/*
 * Maps mipmap resource names to Android resource IDs of the form 0x7f0dNNNN, with 0x0d as the
 * mipmap type. The 84 constants fill every entry index from 0x0000 to 0x0053 without a gap, each
 * placed by the byte order of its name. The values are IDs for image lookups, not images, and Java
 * copies them into classes that read them when those are built.
 */
package com.fennodor.ciyuan;

public final class R$mipmap {
  /**
   * The first entry: 0x7f0d0000 has entry index zero, valid because the package and type bytes
   * keep the int non-zero.
   */
  public static final int baseline_visibility_24 = 0x7f0d0000;

  public static final int baseline_visibility_off_24 = 0x7f0d0001;

  /**
   * ic_360 sorts before each ic_ name that starts with a letter, since '3' (0x33) is below all
   * lowercase letters, and takes 0x0002.
   */
  public static final int ic_360 = 0x7f0d0002;

  public static final int ic_add_pager = 0x7f0d0003;

  public static final int ic_all_pick = 0x7f0d0004;

  public static final int ic_back = 0x7f0d0005;

  public static final int ic_baidu = 0x7f0d0006;

  public static final int ic_baidu_url = 0x7f0d0007;

  public static final int ic_bing = 0x7f0d0008;

  public static final int ic_book = 0x7f0d0009;

  public static final int ic_clear_history = 0x7f0d000a;

  public static final int ic_clear_select = 0x7f0d000b;

  public static final int ic_clear_select_light = 0x7f0d000c;

  public static final int ic_close = 0x7f0d000d;

  public static final int ic_collect = 0x7f0d000e;

  public static final int ic_collect_history = 0x7f0d000f;

  public static final int ic_collect_url_light = 0x7f0d0010;

  public static final int ic_customer = 0x7f0d0011;

  public static final int ic_dark = 0x7f0d0012;

  public static final int ic_delete = 0x7f0d0013;

  public static final int ic_delete_red = 0x7f0d0014;

  public static final int ic_dialog_finish = 0x7f0d0015;

  public static final int ic_dialog_warn = 0x7f0d0016;

  public static final int ic_down = 0x7f0d0017;

  public static final int ic_drawerlayout = 0x7f0d0018;

  public static final int ic_exit = 0x7f0d0019;

  public static final int ic_file = 0x7f0d001a;

  public static final int ic_finish = 0x7f0d001b;

  public static final int ic_font_largen = 0x7f0d001c;

  public static final int ic_font_progress = 0x7f0d001d;

  public static final int ic_font_size = 0x7f0d001e;

  public static final int ic_font_thumb = 0x7f0d001f;

  public static final int ic_google = 0x7f0d0020;

  public static final int ic_home = 0x7f0d0021;

  public static final int ic_kuake = 0x7f0d0022;

  public static final int ic_landscape = 0x7f0d0023;

  public static final int ic_launcher = 0x7f0d0024;

  public static final int ic_launcher_round = 0x7f0d0025;

  public static final int ic_launcher_splash = 0x7f0d0026;

  public static final int ic_left_dark = 0x7f0d0027;

  public static final int ic_left_light = 0x7f0d0028;

  public static final int ic_light_star = 0x7f0d0029;

  /**
   * ic_ll at 0x002a sits between ic_light_star and ic_login_user: at the fifth character 'l' is
   * above 'i' and below 'o'.
   */
  public static final int ic_ll = 0x7f0d002a;

  public static final int ic_login_user = 0x7f0d002b;

  /**
   * ic_lright_light follows ic_login_user because 'r' is above 'o' at the fifth character, and
   * comes before ic_menu since 'l' is below 'm' at the fourth.
   */
  public static final int ic_lright_light = 0x7f0d002c;

  public static final int ic_menu = 0x7f0d002d;

  public static final int ic_message_list = 0x7f0d002e;

  public static final int ic_movie = 0x7f0d002f;

  public static final int ic_news = 0x7f0d0030;

  public static final int ic_no_pictrue_light = 0x7f0d0031;

  public static final int ic_no_picture = 0x7f0d0032;

  public static final int ic_page_add = 0x7f0d0033;

  public static final int ic_page_back = 0x7f0d0034;

  public static final int ic_page_delete = 0x7f0d0035;

  public static final int ic_play = 0x7f0d0036;

  public static final int ic_play_ad = 0x7f0d0037;

  public static final int ic_private_browsing = 0x7f0d0038;

  public static final int ic_private_browsing_light = 0x7f0d0039;

  public static final int ic_reback = 0x7f0d003a;

  public static final int ic_refresh = 0x7f0d003b;

  public static final int ic_right_dark = 0x7f0d003c;

  public static final int ic_right_light = 0x7f0d003d;

  public static final int ic_scan = 0x7f0d003e;

  public static final int ic_search = 0x7f0d003f;

  public static final int ic_selected = 0x7f0d0040;

  public static final int ic_setting = 0x7f0d0041;

  public static final int ic_speed = 0x7f0d0042;

  public static final int ic_star = 0x7f0d0043;

  public static final int ic_switch_style = 0x7f0d0044;

  public static final int ic_un_selected = 0x7f0d0045;

  public static final int ic_user = 0x7f0d0046;

  public static final int ic_vip = 0x7f0d0047;

  public static final int ic_web_icon = 0x7f0d0048;

  public static final int ic_web_icon_light = 0x7f0d0049;

  public static final int ic_web_refresh = 0x7f0d004a;

  public static final int ic_web_url = 0x7f0d004b;

  public static final int ic_window = 0x7f0d004c;

  public static final int ic_wuzhui = 0x7f0d004d;

  public static final int ic_youku = 0x7f0d004e;

  /**
   * img at 0x004f follows ic_youku at 0x004e because 'm' is above 'c' at the second character, and
   * iv_empty at 0x0050 follows it since 'v' is above 'm'.
   */
  public static final int img = 0x7f0d004f;

  public static final int iv_empty = 0x7f0d0050;

  public static final int iv_font_diminished = 0x7f0d0051;

  public static final int iv_line_not_select = 0x7f0d0052;

  /**
   * The last entry, 0x0053 or 83, equals the constant count minus one, as indices with no gaps
   * require.
   */
  public static final int iv_line_selected = 0x7f0d0053;

  /**
   * Private and empty; no outside class can create an instance.
   */
  private R$mipmap() {}
}
