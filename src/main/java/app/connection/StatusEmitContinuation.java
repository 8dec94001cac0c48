/*
 * Resumption frame for StatusMappingCollector.emit, holding only its owner, label and result.
 * invokeSuspend saves the resumed result before re-entering emit with a null value and this frame.
 */
package app.connection;

import fq.ContinuationImpl;

public final class StatusEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final StatusMappingCollector owner;

  public StatusEmitContinuation(StatusMappingCollector statusMappingCollector, dq.Continuation continuation) {
    super(continuation);
    this.owner = statusMappingCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed so emit continues its state machine.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
