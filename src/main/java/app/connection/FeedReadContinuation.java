/*
 * Continuation frame for CoffeeMachineRepository.saveBrewingButtonSettings. It keeps a MachineFeed
 * across suspension along with label and result, and resumes by re-entering that method with a
 * null argument and itself.
 */
package app.connection;

import fq.ContinuationImpl;
import td.MachineFeed;

public final class FeedReadContinuation extends ContinuationImpl {
  public MachineFeed feed;
  public Object result;
  public int label;
  public final CoffeeMachineRepository manager;

  public FeedReadContinuation(CoffeeMachineRepository coffeeMachineRepository, ContinuationImpl continuation) {
    super(continuation);
    this.manager = coffeeMachineRepository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.manager.saveBrewingButtonSettings(null, this);
  }
}
