/*
 * Holds the suspended state of LandingViewModelAndroid.load between resumptions and re-enters load
 * when resumed.
 */
package app.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of LandingViewModelAndroid.load.
public final class LandingSuspendState extends ContinuationImpl {
  public LandingViewModelAndroid viewModel;
  public Object result;
  public int label;
  public final LandingViewModelAndroid owner;

  public LandingSuspendState(LandingViewModelAndroid viewModel1, ContinuationImpl object0) {
    super(object0);
    this.owner = viewModel1;
  }

  @Override
  public final Object invokeSuspend(Object object0) {
    this.result = object0;
    // Sets the top bit of label, the resume marker in Kotlin's continuation convention, before
    // re-entering load with this object.
    this.label |= 0x80000000;
    return LandingViewModelAndroid.load(this.owner, this);
  }
}
