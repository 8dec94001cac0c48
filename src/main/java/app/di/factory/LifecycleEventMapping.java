/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a switch case number,
 * from 1 for ON_START to 7 for ON_ANY. For example, ON_STOP has ordinal 4, so mapping[4] becomes
 * 2.
 */
package app.di.factory;

import androidx.lifecycle.Lifecycle;

// Switch indices for lifecycle events
public abstract class LifecycleEventMapping {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // Each store sits in its own try, so an event constant missing at run time leaves its slot at
    // 0 without stopping the rest.
    try {
      mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
  }
}
