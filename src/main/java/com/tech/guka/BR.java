/*
 * Binding id constants; the single id _all has value 0.
 */
package com.tech.guka;

public class BR {
  public static final int _all = 0;
}
