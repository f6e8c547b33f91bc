/*
 * Holds the one navigation resource ID, 0x7f0e0000, with type byte 0x0e.
 */
package com.fennodor.ciyuan;

public final class R$navigation {
  public static final int mobile_navigation = 0x7f0e0000;

  private R$navigation() {}
}
