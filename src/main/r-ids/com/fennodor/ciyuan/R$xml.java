/*
 * Holds XML resource IDs with type byte 0x14; the five entries fill indices 0x0000 to 0x0004 in
 * order.
 */
package com.fennodor.ciyuan;

public final class R$xml {
  public static final int backup_rules = 0x7f140000;

  public static final int cache_paths = 0x7f140001;

  public static final int data_extraction_rules = 0x7f140002;

  public static final int file_paths = 0x7f140003;

  public static final int gdt_file_path = 0x7f140004;

  private R$xml() {}
}
