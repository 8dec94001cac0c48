/*
 * Turns the lifecycle events of whatever owner it observes into a two-value foreground flag.
 * ON_START sets FOREGROUND, ON_STOP sets BACKGROUND, and every other event leaves the flow as it
 * was.
 */
package app.di.factory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import appstate.AppState;

public final class ForegroundObserver implements LifecycleEventObserver {
  public final MutableStateFlow foregroundState;

  public ForegroundObserver() {
    // Starts as FOREGROUND, so collectors see that value until the first ON_STOP arrives.
    this.foregroundState = StateFlowKt.MutableStateFlow(AppState.FOREGROUND);
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    int ordinal = event.ordinal();
    MutableStateFlow mutableStateFlow = this.foregroundState;
    // ordinal 1 is ON_START, 4 is ON_STOP
    switch (ordinal) {
       case 4: {
          mutableStateFlow.setValue(AppState.BACKGROUND);
          break;
       }
       case 1: {
          mutableStateFlow.setValue(AppState.FOREGROUND);
          break;
       }
       case 0:
       case 2:
       case 3:
       case 5:
       case 6: {
          break;
       }
       // Reached only for ordinals above 6.
       default: {
          throw new kotlin.NoWhenBranchMatchedException();
       }
    }
  }
}
