/*
 * A suspension frame for ForwardingCollector.emit: on resume it stores the result, sets the sign
 * bit of label and calls emit again with this frame.
 */
package dashboard;

import app.flow2.ForwardingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCoroutine extends ContinuationImpl {
   /**
    * Slot for a ForwardingCollector that is kept across a suspension.
    */
   public ForwardingCollector L$0;
   public int label;
   public Object result;
   public final ForwardingCollector this$0;

   public EmitCoroutine(ForwardingCollector collector, Continuation completion) {
      super(completion);
      this.this$0 = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
