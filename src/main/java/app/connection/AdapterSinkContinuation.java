/*
 * Resumption frame for FlowCollectorAdapter.emit, holding only the owner, result and label.
 * invokeSuspend records the result, flags label with its sign bit and re-enters emit with a null
 * value and itself.
 */
package app.connection;

import fq.ContinuationImpl;
import o5.FlowCollectorAdapter;

public final class AdapterSinkContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final FlowCollectorAdapter owner;

  public AdapterSinkContinuation(FlowCollectorAdapter flowCollectorAdapter, dq.Continuation continuation) {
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
