package app.rx;

import errors.ExceptionUtils;

import io.reactivex.rxjava3.core.Scheduler;

import schedulers.LooperScheduler;

public abstract class SchedulerHolder {
   public static final Scheduler SCHEDULER;

   static {
      LooperScheduler scheduler;
      try {
         // Reading this initialises MainThreadSchedulers if needed. Its static block assigns
         // MAIN_THREAD before touching this class, so the value is already set here in either
         // initialisation order.
         scheduler = MainThreadSchedulers.MAIN_THREAD;
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         // Any failure while reading is rethrown through the propagate helper, so class
         // initialisation fails rather than leaving the scheduler unset.
         throw ExceptionUtils.propagate(e);
      }
      SCHEDULER = scheduler;
   }
}
