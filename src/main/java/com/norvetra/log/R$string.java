/*
 * Exposes the resource id of the app_name string; instances cannot be created.
 */
package com.norvetra.log;

public final class R$string {
  public static final int app_name = 0x7f110025;

  private R$string() {
  }
}
