/*
 * Holds the state for a suspending call in DisconnectDeviceImpl. On resume it stores the result
 * and calls the block's invoke again, passing itself so that its label and result travel with the
 * call.
 */
package app.disconnect2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DisconnectDeviceImpl block;

   public ResumingContinuation(DisconnectDeviceImpl block, Continuation completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags that this continuation is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.block.invoke(null, this);
   }
}
