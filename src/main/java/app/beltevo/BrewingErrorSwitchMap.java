package app.beltevo;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType;

/** Maps BrewingErrorType constants to the case indices of a switch over them. */
public abstract class BrewingErrorSwitchMap {
  /**
   * Indexed by BrewingErrorType ordinal; entries left at 0 fall to the switch default.
   */
  public static final int[] $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType;

  static {
    int[] map = new int[BrewingErrorType.values().length];
    // A NoSuchFieldError for a constant missing at run time leaves its slot 0 and keeps the other
    // entries usable.
    try {
      map[BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[BrewingErrorType.MACHINE_ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType = map;
  }

  /** The same map under the name the Kotlin callers read it by. */
  public static final int[] mapping = $SwitchMap$com$taltevio$jde$samba$ui$screens$brewingflow$BrewingErrorType;
}
