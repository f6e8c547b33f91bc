/*
 * Maps layout resource names to Android resource IDs of the form 0x7f0bNNNN, the 0x0b byte marking
 * the layout type; each int names a layout to inflate, not a view. Java copies these static final
 * values into reading classes when they are built.
 */
package com.fennodor.ciyuan;

public final class R$layout {
  /**
   * Worked example: 0x7f0b001c gives entry 0x001c, 28, by masking with 0xFFFF.
   */
  public static final int activity_common_refresh_recycler = 0x7f0b001c;

  public static final int activity_history_collect = 0x7f0b001e;

  public static final int activity_login = 0x7f0b001f;

  public static final int activity_main = 0x7f0b0020;

  public static final int activity_scan = 0x7f0b0022;

  public static final int activity_settings = 0x7f0b0023;

  public static final int activity_share_webview = 0x7f0b0024;

  public static final int activity_splash = 0x7f0b0025;

  public static final int activity_user_msg = 0x7f0b0028;

  public static final int activity_webview = 0x7f0b0029;

  /**
   * From activity_webview at 0x0029 the index jumps to 0x003a, 41 to 58, so neighboring constants
   * are not adjacent values.
   */
  public static final int dialog_authorization = 0x7f0b003a;

  public static final int dialog_bottom_common = 0x7f0b003b;

  public static final int dialog_clear_history = 0x7f0b003c;

  public static final int dialog_common_layout = 0x7f0b003d;

  public static final int dialog_font_size = 0x7f0b0040;

  public static final int dialog_menu = 0x7f0b0041;

  public static final int dialog_no_ad = 0x7f0b0042;

  public static final int dialog_progress = 0x7f0b0043;

  public static final int dialog_qr_code = 0x7f0b0044;

  public static final int dialog_reward_vip = 0x7f0b0045;

  public static final int dialog_search_engine = 0x7f0b0046;

  public static final int fragment_add_new = 0x7f0b0048;

  public static final int fragment_collect_history = 0x7f0b004a;

  public static final int fragment_main = 0x7f0b004b;

  public static final int fragment_search = 0x7f0b004c;

  public static final int fragment_web_view = 0x7f0b004e;

  public static final int item_collect_or_history = 0x7f0b0052;

  public static final int item_customer_service = 0x7f0b0053;

  public static final int item_fragment_grid_page = 0x7f0b0054;

  public static final int item_fragment_page = 0x7f0b0055;

  public static final int item_hot = 0x7f0b0056;

  public static final int item_search_history = 0x7f0b0057;

  public static final int item_search_hot = 0x7f0b0058;

  public static final int layout_empty = 0x7f0b0059;

  public static final int layout_empty_view = 0x7f0b005a;

  public static final int layout_footer = 0x7f0b005b;

  public static final int layout_hot_pager = 0x7f0b005c;

  public static final int layout_link_dialog = 0x7f0b005e;

  public static final int layout_loading = 0x7f0b005f;

  public static final int layout_toast = 0x7f0b0069;

  /**
   * layout_top_nav and layout_top_nav_with_icon are separate entries, 0x006a and 0x006b; the
   * shorter name sorts first as the prefix of the longer.
   */
  public static final int layout_top_nav = 0x7f0b006a;

  public static final int layout_top_nav_with_icon = 0x7f0b006b;

  public static final int layout_top_status_bar = 0x7f0b006c;

  public static final int layout_warn = 0x7f0b006d;

  /**
   * Private and empty; instances cannot be created from outside.
   */
  private R$layout() {}
}
