/*
 * Holds the scheduler for the main looper, built on a Handler for that looper, and then makes sure
 * SchedulerHolder is initialised so it can capture that scheduler.
 */
package app.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

import schedulers.LooperScheduler;

public abstract class MainThreadSchedulers {
   public static final LooperScheduler MAIN_THREAD;

   static {
      Looper mainLooper = Looper.getMainLooper();
      // Assigned before the holder is touched, because the holder's initialiser reads this field.
      MAIN_THREAD = new LooperScheduler(new Handler(mainLooper), 1);
      // Reading the holder triggers its class initialisation.
      Scheduler scheduler = SchedulerHolder.SCHEDULER;
   }
}
