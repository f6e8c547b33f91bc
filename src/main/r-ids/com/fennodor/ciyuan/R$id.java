/*
 * Maps view and other id-type names to Android resource IDs of the form 0x7f08NNNN, with 0x7f for
 * the app's own package and 0x08 for the id type. These are the ints that lookups such as
 * findViewById take; the class holds no views and no state. Names here can match names in other
 * resource classes, such as close or input_code in the string class, yet their values differ
 * because each class has its own type byte. Java copies these static final values into classes
 * that read them when they are built.
 */
package com.fennodor.ciyuan;

/**
 * Final with only a private constructor, leaving static field reads as the only way to use it.
 */
public final class R$id {
  /**
   * Worked example: 0x7f080084 gives type (id >> 16) & 0xFF = 0x08 and entry id & 0xFFFF = 0x0084,
   * 132.
   */
  public static final int body = 0x7f080084;

  public static final int bottom_group = 0x7f080086;

  public static final int bottom_layout = 0x7f080087;

  public static final int btn_360 = 0x7f08008d;

  public static final int btn_add_new = 0x7f08008e;

  public static final int btn_agree = 0x7f08008f;

  public static final int btn_all_pick = 0x7f080090;

  public static final int btn_back = 0x7f080091;

  public static final int btn_baidu = 0x7f080092;

  public static final int btn_bing = 0x7f080093;

  public static final int btn_book = 0x7f080094;

  public static final int btn_cache_file = 0x7f080095;

  public static final int btn_cancel = 0x7f080096;

  public static final int btn_change_area = 0x7f080097;

  public static final int btn_clear_history = 0x7f080098;

  public static final int btn_close = 0x7f080099;

  public static final int btn_close_all = 0x7f08009a;

  public static final int btn_collect = 0x7f08009b;

  public static final int btn_collect_history = 0x7f08009c;

  public static final int btn_collect_url = 0x7f08009d;

  public static final int btn_confirm = 0x7f08009e;

  public static final int btn_cookies = 0x7f08009f;

  public static final int btn_copy = 0x7f0800a0;

  public static final int btn_delete = 0x7f0800a1;

  public static final int btn_diminished = 0x7f0800a2;

  public static final int btn_exit = 0x7f0800a3;

  public static final int btn_file = 0x7f0800a4;

  public static final int btn_finish = 0x7f0800a5;

  public static final int btn_font_size = 0x7f0800a6;

  public static final int btn_geolocation = 0x7f0800a7;

  public static final int btn_get_code = 0x7f0800a8;

  public static final int btn_google = 0x7f0800a9;

  public static final int btn_history = 0x7f0800aa;

  public static final int btn_home = 0x7f0800ab;

  public static final int btn_img_code = 0x7f0800ac;

  public static final int btn_input_record = 0x7f0800ad;

  public static final int btn_kuake = 0x7f0800ae;

  public static final int btn_largen = 0x7f0800af;

  public static final int btn_left = 0x7f0800b0;

  /**
   * From btn_left at 0x00b0 the index jumps to 0x00b4, 176 to 180, so adding 1 to one ID does not
   * give the next constant.
   */
  public static final int btn_login = 0x7f0800b4;

  public static final int btn_login_out = 0x7f0800b5;

  public static final int btn_menu = 0x7f0800b6;

  public static final int btn_movie = 0x7f0800b7;

  public static final int btn_news = 0x7f0800b8;

  public static final int btn_no_picture = 0x7f0800b9;

  public static final int btn_normal = 0x7f0800ba;

  /**
   * btn_pager_0 to btn_pager_2 take consecutive indices 0x00bb to 0x00bd, and btn_pages follows at
   * 0x00be because at the ninth character 'r' is below 's'.
   */
  public static final int btn_pager_0 = 0x7f0800bb;

  public static final int btn_pager_1 = 0x7f0800bc;

  public static final int btn_pager_2 = 0x7f0800bd;

  public static final int btn_pages = 0x7f0800be;

  public static final int btn_play = 0x7f0800bf;

  public static final int btn_private = 0x7f0800c0;

  public static final int btn_private_browsing = 0x7f0800c1;

  public static final int btn_refresh = 0x7f0800c2;

  public static final int btn_reward_ad = 0x7f0800c3;

  public static final int btn_reward_ad_wy = 0x7f0800c4;

  public static final int btn_right = 0x7f0800c5;

  public static final int btn_save_to_album = 0x7f0800c6;

  public static final int btn_search = 0x7f0800c7;

  public static final int btn_search_engine = 0x7f0800c8;

  public static final int btn_setting = 0x7f0800c9;

  public static final int btn_skip = 0x7f0800ca;

  public static final int btn_switch_style = 0x7f0800cb;

  public static final int btn_un_register = 0x7f0800cc;

  public static final int btn_user_contract = 0x7f0800cd;

  public static final int btn_user_privacy = 0x7f0800ce;

  public static final int btn_window = 0x7f0800cf;

  public static final int btn_wuzhui = 0x7f0800d0;

  public static final int btn_youku = 0x7f0800d1;

  /**
   * close here is 0x7f0800ef while the string class has a close at 0x7f110040; the class
   * qualifier, not the field name, decides which is read, and passing one where the other kind is
   * expected refers to a different resource.
   */
  public static final int close = 0x7f0800ef;

  public static final int control_area = 0x7f080100;

  public static final int empty_image = 0x7f080134;

  public static final int empty_value = 0x7f080135;

  public static final int empty_view = 0x7f080136;

  public static final int fragment_holder = 0x7f080151;

  public static final int frame_layout = 0x7f080152;

  public static final int frame_top_layout = 0x7f080153;

  public static final int gorup_star = 0x7f08015d;

  public static final int group = 0x7f080160;

  public static final int group_bottom = 0x7f080161;

  public static final int group_express_layout = 0x7f080163;

  public static final int group_permission = 0x7f080164;

  public static final int group_phone = 0x7f080165;

  public static final int group_quick = 0x7f080166;

  public static final int group_top = 0x7f080167;

  public static final int guide_horizontal_50 = 0x7f08016a;

  public static final int guide_top = 0x7f08016b;

  public static final int history_recycler_view = 0x7f08016f;

  public static final int icon = 0x7f080174;

  /**
   * input_code here, 0x7f080181, differs from the string class's input_code, 0x7f110068, in its
   * type byte, 0x08 versus 0x11.
   */
  public static final int input_code = 0x7f080181;

  public static final int input_img_code = 0x7f080182;

  public static final int input_layout = 0x7f080183;

  public static final int input_phone = 0x7f080184;

  public static final int input_search = 0x7f080185;

  public static final int iv_end_function = 0x7f080191;

  public static final int iv_icon = 0x7f080192;

  public static final int iv_logo = 0x7f08019d;

  public static final int iv_qrcode = 0x7f08019f;

  public static final int iv_reward_vip = 0x7f0801a0;

  public static final int iv_selector = 0x7f0801a1;

  public static final int iv_setting = 0x7f0801a2;

  public static final int iv_splash = 0x7f0801a3;

  public static final int iv_user = 0x7f0801a4;

  public static final int iv_warn = 0x7f0801a5;

  public static final int label_agreement_start = 0x7f0801a9;

  public static final int label_hot_search = 0x7f0801aa;

  public static final int label_icon = 0x7f0801ab;

  public static final int label_message = 0x7f0801ac;

  public static final int label_nick_name = 0x7f0801ad;

  public static final int label_search_history = 0x7f0801ae;

  public static final int label_title = 0x7f0801af;

  public static final int loadingText = 0x7f0801be;

  public static final int loading_view = 0x7f0801bf;

  public static final int lvalue_name = 0x7f0801c2;

  public static final int message = 0x7f0801df;

  /**
   * mobile_navigation here is an id-type value, 0x7f0801e3, distinct from the navigation class's
   * mobile_navigation, 0x7f0e0000.
   */
  public static final int mobile_navigation = 0x7f0801e3;

  public static final int nested_scroll_view = 0x7f080210;

  public static final int parent_group = 0x7f08023b;

  public static final int progress = 0x7f080252;

  public static final int progress_bar = 0x7f080253;

  public static final int recycle_view = 0x7f080263;

  public static final int recycler_view = 0x7f080264;

  public static final int refresh_layout = 0x7f080265;

  public static final int screenshot = 0x7f08028f;

  public static final int scroll_view = 0x7f080294;

  public static final int search_history_group = 0x7f08029d;

  public static final int seek_bar = 0x7f0802a3;

  /**
   * selector_line at 0x02a9 follows seek_bar at 0x02a3, so the index rises by 6 between these
   * neighbors, 675 to 681.
   */
  public static final int selector_line = 0x7f0802a9;

  public static final int text_message = 0x7f0802fe;

  public static final int title = 0x7f080306;

  public static final int toast = 0x7f08030c;

  public static final int toast_body = 0x7f08030d;

  public static final int tv_end_function = 0x7f080333;

  public static final int tv_reward_vip_desc = 0x7f08033a;

  public static final int tv_reward_vip_title = 0x7f08033b;

  public static final int tv_title = 0x7f08033d;

  public static final int value_link = 0x7f080349;

  public static final int value_more = 0x7f08034a;

  public static final int value_name = 0x7f08034b;

  public static final int value_nick_name = 0x7f08034c;

  public static final int value_pages = 0x7f08034d;

  public static final int value_position = 0x7f08034e;

  public static final int value_title = 0x7f08034f;

  public static final int value_url = 0x7f080350;

  public static final int view_pager = 0x7f080356;

  public static final int view_phone_bg = 0x7f080357;

  public static final int view_top = 0x7f080358;

  public static final int warn_toast = 0x7f080360;

  public static final int webview = 0x7f080361;

  /**
   * The highest index in this class, 0x036b, which is 875.
   */
  public static final int zxing_scanner_view = 0x7f08036b;

  /**
   * Private and empty; only the static fields are reachable from outside.
   */
  private R$id() {}
}
