/*
 * Continuation frame for CoffeeMachineRepository.getDescalingStatus. It holds a
 * ConnectionStatusMapper across suspension together with label and result, and on resumption
 * re-enters getDescalingStatus with itself as the continuation.
 */
package app.connection;

import fq.ContinuationImpl;
import u6.ConnectionStatusMapper;

public final class SyncContinuation extends ContinuationImpl {
  public ConnectionStatusMapper statusMapper;
  public Object result;
  public int label;
  public final CoffeeMachineRepository manager;

  public SyncContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.getDescalingStatus(this);
  }
}
