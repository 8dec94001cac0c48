/*
 * Continuation frame for StatusMappingCollector.emit. It keeps a FlowCollector, the label and the
 * result between suspension steps, and on resumption calls emit again with a null value and this
 * frame.
 */
package app.connection;

import fq.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusCollectContinuation extends ContinuationImpl {
  public FlowCollector collector;
  public Object result;
  public int label;

  public final StatusMappingCollector owner;

  public StatusCollectContinuation(StatusMappingCollector statusMappingCollector, dq.Continuation continuation) {
    super(continuation);
    this.owner = statusMappingCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
