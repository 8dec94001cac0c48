/*
 * Continuation frame for CoffeeMachineRepository.startDescaling. It saves a MachineState, label
 * and result between suspension steps, and resumes by calling startDescaling again with this
 * frame.
 */
package app.connection;

import fq.ContinuationImpl;
import td.MachineState;

public final class UpdateContinuation extends ContinuationImpl {
  public MachineState machineState;
  public Object result;
  public int label;
  public final CoffeeMachineRepository manager;

  public UpdateContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.startDescaling(this);
  }
}
