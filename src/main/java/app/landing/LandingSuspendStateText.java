/*
 * Keeps the suspended state of LandingViewModelAndroid.loadWithText and re-enters it on
 * resumption. This class never writes viewModel, text or flag itself.
 */
package app.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of LandingViewModelAndroid.loadWithText.
public final class LandingSuspendStateText extends ContinuationImpl {
  public LandingViewModelAndroid viewModel;
  public String text;
  public boolean flag;
  public Object result;
  public int label;
  public final LandingViewModelAndroid owner;

  public LandingSuspendStateText(LandingViewModelAndroid viewModel1, ContinuationImpl object0) {
    super(object0);
    this.owner = viewModel1;
  }

  @Override
  public final Object invokeSuspend(Object object0) {
    this.result = object0;
    this.label |= 0x80000000;
    // The text argument is always null on resumption, so the earlier text is not passed back
    // through it.
    return LandingViewModelAndroid.loadWithText(this.owner, null, this);
  }
}
