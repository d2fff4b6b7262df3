/*
 * Integer ids for data-binding variables; audio selects the bound Audio variable.
 */
package com.ixtatia.legends.of.trucking;

public class BR {
  public static final int _all = 0;

  public static final int audio = 1;
}
