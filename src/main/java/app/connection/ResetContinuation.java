/*
 * Continuation frame for CoffeeMachineRepository.getFirmwareVersions. Besides label and result it
 * holds one untyped value kept across suspension, and on resumption it re-enters
 * getFirmwareVersions with itself.
 */
package app.connection;

import fq.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
  public final CoffeeMachineRepository manager;
  public Object value;
  public Object result;
  public int label;

  public ResetContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.getFirmwareVersions(this);
  }
}
