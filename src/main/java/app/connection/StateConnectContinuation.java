/*
 * Continuation frame for CoffeeMachineRepository.setDrinkSize. It keeps a MachineState across
 * suspension plus label and result, and on resumption re-enters setDrinkSize with a null argument
 * and itself.
 */
package app.connection;

import fq.ContinuationImpl;
import td.MachineState;

public final class StateConnectContinuation extends ContinuationImpl {
  public MachineState machineState;
  public Object result;
  public int label;
  public final CoffeeMachineRepository manager;

  public StateConnectContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.setDrinkSize(null, this);
  }
}
