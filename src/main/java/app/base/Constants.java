/*
 * Exposes a shared default timeout, copied from ColorValue when this class is first initialized.
 */
package app.base;

public abstract class Constants {

  public static final long defaultTimeout;

  static {
    int intValue = ColorValue.intValue;
    defaultTimeout = ColorValue.defaultTimeout;
  }

}
