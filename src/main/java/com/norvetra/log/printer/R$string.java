/*
 * Exposes the same app_name string resource id for this package; it cannot be instantiated.
 */
package com.norvetra.log.printer;

public final class R$string {
  public static final int app_name = 0x7f110025;

  private R$string() {
  }
}
