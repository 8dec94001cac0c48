/*
 * Continuation frame for CoffeeMachineRepository.brewCoffee. It saves a MachineFeed, the label and
 * the result, and resumes by calling brewCoffee again with a null argument and this frame.
 */
package app.connection;

import fq.ContinuationImpl;
import td.MachineFeed;

public final class StartContinuation extends ContinuationImpl {
  public MachineFeed feed;
  public Object result;
  public int label;
  public final CoffeeMachineRepository manager;

  public StartContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.brewCoffee(null, this);
  }
}
