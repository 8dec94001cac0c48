/*
 * Builds a lookup table once, at class initialisation, from each app.device3.ConnectionState
 * ordinal to a case number from 1 to 6, so a switch over the state can use plain ints.
 */
package app.connection;

public abstract class ConnectionStateMap {
  // Maps each connection state ordinal to its switch case index.
  public static final int[] $SwitchMap$vd$ConnectionState;

  static {
    // The array is sized to the enum's current constant count, so every ordinal is a valid index
    // and any constant not listed below keeps the value 0.
    int[] ordinals = new int[app.device3.ConnectionState.values().length];
    // Each assignment has its own NoSuchFieldError guard, so a constant missing from the enum at
    // run time leaves only its own slot at 0 rather than failing class initialisation; CONNECTED's
    // slot, for example, still gets 6.
    try {
      ordinals[app.device3.ConnectionState.NOT_CONNECTED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[app.device3.ConnectionState.NO_WIFI.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[app.device3.ConnectionState.STILL_CONNECTING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[app.device3.ConnectionState.UNKNOWN_ERROR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[app.device3.ConnectionState.UPDATE_IN_PROGRESS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[app.device3.ConnectionState.CONNECTED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$vd$ConnectionState = ordinals;
  }
}
