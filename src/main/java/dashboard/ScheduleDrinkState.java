/*
 * Keeps the view model, lists, collections, an iterator and the current ScheduledDrink between
 * suspensions. invokeSuspend saves the result, sets the sign bit of label and re-enters the static
 * loadScheduledDrinks with this frame.
 */
package dashboard;

import app.schedule3.ScheduledDrink;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DashboardViewModel.loadScheduledDrinks.
public final class ScheduleDrinkState extends ContinuationImpl {
   public DashboardViewModel L$0;
   public List L$1;
   public Collection L$2;
   /**
    * The iterator and the current ScheduledDrink are saved so that a resumed call can carry on
    * from the same element.
    */
   public Iterator L$3;
   public ScheduledDrink L$4;
   public List L$5;
   public Collection L$6;
   public Object result;
   public int label;
   public final DashboardViewModel this$0;

   public ScheduleDrinkState(DashboardViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DashboardViewModel.loadScheduledDrinks(this.this$0, this);
   }
}
