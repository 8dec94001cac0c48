/*
 * Continuation frame for a suspended FlowCollectorAdapter.emit call. It keeps the owning adapter,
 * the saved label and result, and a collector slot, and on resumption it re-enters emit with
 * itself.
 */
package app.connection;

import fq.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import o5.FlowCollectorAdapter;

public final class AdapterCollectContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public FlowCollector collector;

  public final FlowCollectorAdapter owner;

  public AdapterCollectContinuation(FlowCollectorAdapter flowCollectorAdapter, dq.Continuation continuation) {
    super(continuation);
    this.owner = flowCollectorAdapter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set on label before re-entering emit, so emit can tell a resumed frame from
    // a fresh call while the low bits keep the step index.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
