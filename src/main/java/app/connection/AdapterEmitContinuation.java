/*
 * Continuation frame for FlowCollectorAdapter.emit. It stores the last result and label, sets
 * label's sign bit on resumption, and calls owner.emit again with a null value and this frame so
 * it continues from the saved step.
 */
package app.connection;

import fq.ContinuationImpl;
import o5.FlowCollectorAdapter;

public final class AdapterEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final FlowCollectorAdapter owner;

  public AdapterEmitContinuation(FlowCollectorAdapter flowCollectorAdapter, dq.Continuation continuation) {
    super(continuation);
    this.owner = flowCollectorAdapter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
