/*
 * Holds animation resource IDs as int constants that all begin 0x7f01, where under the Android ID
 * layout 0x7f is the app's own package and 0x01 the animation type.
 */
package com.fennodor.ciyuan;

public final class R$anim {
  public static final int dialog_translte_in = 0x7f010029;

  public static final int dialog_translte_out = 0x7f01002a;

  public static final int view_anim_bottom_transfer_in = 0x7f010056;

  public static final int view_anim_bottom_transfer_out = 0x7f010057;

  public static final int view_anim_scale_zoom_in = 0x7f010058;

  public static final int view_anim_scale_zoom_out = 0x7f010059;

  public static final int view_anim_top_transfer_in = 0x7f01005a;

  public static final int view_anim_top_transfer_out = 0x7f01005b;

  private R$anim() {}
}
