/*
 * Maps string resource names to Android resource IDs of the form 0x7f11NNNN, with 0x11 as the
 * string type. The ints are IDs, not text; the words come from a lookup such as getString at run
 * time, so the same ID can resolve to different text per locale. Entry indices follow the
 * byte-wise order of the names, and Java copies these static final values into reading classes
 * when they are built.
 */
package com.fennodor.ciyuan;

/**
 * Final with a private constructor, so it is used only through its static fields.
 */
public final class R$string {
  /**
   * The leading '_' (0x5F) is below every lowercase letter, so this name sorts ahead of all the
   * others here and takes entry 0x0000.
   */
  public static final int _privacy_policy = 0x7f110000;

  /**
   * The index jumps from 0 to 0x001c, 28, at this name, so adding to one ID does not give the next
   * constant.
   */
  public static final int about = 0x7f11001c;

  public static final int ad_24 = 0x7f11001d;

  public static final int agree = 0x7f11001e;

  public static final int agreement_and_privacy_agreement = 0x7f11001f;

  public static final int app_name = 0x7f110021;

  public static final int back = 0x7f110023;

  public static final int baidu = 0x7f110024;

  public static final int bind = 0x7f110025;

  public static final int bing = 0x7f110026;

  public static final int book = 0x7f110027;

  public static final int cache_file = 0x7f11002e;

  public static final int camera_permission_refure = 0x7f110036;

  public static final int camera_permission_tips = 0x7f110037;

  public static final int cancel = 0x7f110038;

  public static final int change = 0x7f110039;

  public static final int clear_history = 0x7f11003d;

  public static final int clear_history_success = 0x7f11003e;

  public static final int close = 0x7f110040;

  public static final int close_all = 0x7f110041;

  public static final int collect = 0x7f110042;

  public static final int collect_history = 0x7f110043;

  public static final int collect_url = 0x7f110044;

  public static final int complete = 0x7f110046;

  public static final int confirm = 0x7f110047;

  public static final int contact_us = 0x7f110048;

  public static final int contract_service = 0x7f110049;

  public static final int cookies = 0x7f11004a;

  public static final int copy_to_clipboard = 0x7f11004c;

  public static final int data_error = 0x7f11004d;

  public static final int dear_user = 0x7f11004e;

  public static final int delete = 0x7f11004f;

  public static final int do_not_remind_today = 0x7f110051;

  public static final int email = 0x7f110052;

  public static final int empty_body = 0x7f110053;

  public static final int exit = 0x7f110056;

  public static final int expired_login = 0x7f110058;

  public static final int file_manager = 0x7f11005c;

  public static final int finish = 0x7f11005d;

  public static final int font_size = 0x7f11005e;

  public static final int geolocation_authorization_records = 0x7f11005f;

  public static final int get_code = 0x7f110060;

  public static final int google = 0x7f110061;

  public static final int history = 0x7f110063;

  public static final int history_record = 0x7f110064;

  public static final int hot_search = 0x7f110065;

  public static final int i_know = 0x7f110066;

  public static final int input_code = 0x7f110068;

  public static final int input_email = 0x7f110069;

  public static final int input_phone = 0x7f11006a;

  public static final int input_pwd = 0x7f11006b;

  public static final int input_record = 0x7f11006c;

  public static final int input_url_body = 0x7f11006d;

  public static final int jinritoutiao = 0x7f11006f;

  public static final int kuake = 0x7f110070;

  public static final int language = 0x7f110071;

  public static final int language_setting = 0x7f110072;

  public static final int load_more = 0x7f110075;

  public static final int loading = 0x7f110076;

  public static final int login_account = 0x7f110077;

  public static final int login_now = 0x7f110078;

  public static final int login_out = 0x7f110079;

  public static final int login_out_ask = 0x7f11007a;

  public static final int login_yet = 0x7f11007b;

  /**
   * From login_yet at 0x007b the index jumps to 0x00a2 here, 123 to 162.
   */
  public static final int message_center = 0x7f1100a2;

  public static final int more = 0x7f1100a3;

  public static final int movie = 0x7f1100a4;

  /**
   * This long name still takes a single entry, 0x00e5, 229; the length of a name has no effect on
   * its ID.
   */
  public static final int network_error_please_check_your_network_and_try_again_later = 0x7f1100e5;

  public static final int new_pager = 0x7f1100e6;

  public static final int new_window = 0x7f1100e7;

  public static final int news = 0x7f1100e8;

  public static final int nick_name = 0x7f1100e9;

  public static final int no_more_data = 0x7f1100ea;

  public static final int no_picture = 0x7f1100eb;

  public static final int normal = 0x7f1100ec;

  public static final int not_agree = 0x7f1100ed;

  public static final int not_bind = 0x7f1100ee;

  public static final int not_set = 0x7f1100ef;

  public static final int official_website = 0x7f1100f0;

  public static final int only_vip_can_login_more_device = 0x7f1100f1;

  public static final int open_vip_login_more_device = 0x7f1100f2;

  public static final int people_search = 0x7f1100f8;

  public static final int phone = 0x7f1100f9;

  public static final int phone_error = 0x7f1100fa;

  public static final int please_agree_user_protocol = 0x7f1100fb;

  public static final int please_input_img_code = 0x7f1100fc;

  /**
   * privacy_agreement and privacy_agreement_ are separate entries at 0x00fe and 0x00ff; the
   * trailing '_' makes a different name, and the shorter one sorts first.
   */
  public static final int privacy_agreement = 0x7f1100fe;

  public static final int privacy_agreement_ = 0x7f1100ff;

  /**
   * The index crosses from 0x00ff to 0x0100, 255 to 256, here, so read the entry as id & 0xFFFF
   * rather than the low byte alone, which would give 0.
   */
  public static final int private_browsing = 0x7f110100;

  public static final int private_mode = 0x7f110101;

  public static final int pwd_8_32_2 = 0x7f110102;

  public static final int pwd_login = 0x7f110103;

  public static final int pwd_not_same = 0x7f110104;

  public static final int pwd_safe = 0x7f110105;

  public static final int qr_login_ = 0x7f110106;

  public static final int refresh = 0x7f110107;

  public static final int remove_account = 0x7f110108;

  public static final int remove_account_ask = 0x7f110109;

  public static final int s_later_resend = 0x7f11010a;

  public static final int s_resend = 0x7f11010b;

  public static final int s_skin = 0x7f11010c;

  public static final int save = 0x7f11010d;

  public static final int save_scan_wx = 0x7f11010e;

  public static final int saved_to_the_album = 0x7f11010f;

  public static final int scan_code_action = 0x7f110110;

  public static final int search = 0x7f110111;

  public static final int search_360 = 0x7f110112;

  public static final int search_apps = 0x7f110113;

  public static final int search_collect_list = 0x7f110114;

  public static final int search_engine = 0x7f110115;

  /**
   * search_history (0x0116) and search_histroy (0x0117) are two distinct constants; at the twelfth
   * character 'o' is below 'r', so this one comes first.
   */
  public static final int search_history = 0x7f110116;

  public static final int search_histroy = 0x7f110117;

  public static final int service_agreement_ = 0x7f11011c;

  public static final int setting = 0x7f11011d;

  public static final int settings = 0x7f11011e;

  public static final int share_to = 0x7f11011f;

  public static final int skin = 0x7f110122;

  public static final int ssl_fail_continue = 0x7f110134;

  public static final int switch_style = 0x7f110137;

  public static final int tenant = 0x7f11013b;

  public static final int terms_of_service = 0x7f11013c;

  public static final int thank_u_choose_our_product = 0x7f11013f;

  public static final int the_current_service_is_not_available_in_your_area = 0x7f110140;

  public static final int this_is_the_latest_version = 0x7f110141;

  public static final int try_again = 0x7f110143;

  /**
   * From try_again at 0x0143 the index jumps to 0x0175 here, 323 to 373.
   */
  public static final int u_account_login_by_other_device = 0x7f110175;

  public static final int un_register = 0x7f110176;

  public static final int update_msg = 0x7f110177;

  public static final int update_successfully = 0x7f110178;

  public static final int upgrade = 0x7f110179;

  public static final int use_to_scan_qr_login = 0x7f11017a;

  public static final int user_agreement = 0x7f11017b;

  public static final int user_icon = 0x7f11017c;

  public static final int user_id = 0x7f11017d;

  public static final int user_msg = 0x7f11017e;

  public static final int user_privacy = 0x7f11017f;

  public static final int user_service_agreement = 0x7f110180;

  public static final int version_x_build_x = 0x7f110183;

  public static final int weibo = 0x7f110184;

  public static final int window = 0x7f110185;

  public static final int wuzhui = 0x7f110186;

  /**
   * The highest index here, 0x0187, which is 391.
   */
  public static final int youku = 0x7f110187;

  /**
   * Private and empty; instances cannot be made from outside.
   */
  private R$string() {}
}
