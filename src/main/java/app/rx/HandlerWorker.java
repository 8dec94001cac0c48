/*
 * RxJava worker that runs scheduled tasks on an Android Handler's thread. Each task is posted as
 * an asynchronous message tagged with this worker as its token, so dispose can drop every pending
 * one in a single call. After disposal, new schedules return an empty disposable and post nothing.
 */
package app.rx;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.t_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
   public final Handler handler;
   public volatile boolean disposed;

   public HandlerWorker(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      // Passing this as the token removes exactly the messages whose obj was set to this worker.
      this.handler.removeCallbacksAndMessages(this);
   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) {
         throw new NullPointerException("run == null");
      } else if (unit == null) {
         throw new NullPointerException("unit == null");
      } else if (this.disposed) {
         return EmptyDisposable.INSTANCE;
      } else {
         t_2 scheduled = new t_2(this.handler, run);
         Message message = Message.obtain(this.handler, scheduled);
         // This worker is the token that dispose uses to find and remove the message.
         message.obj = this;
         // Asynchronous messages are not held back by sync barriers, so they are not delayed
         // behind layout traversals.
         message.setAsynchronous(true);
         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         // Rechecks after posting, because dispose may run on another thread between the first
         // check and the send. Removing the callback here stops the task from outliving disposal.
         if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
         } else {
            return scheduled;
         }
      }
   }
}
