package app.playvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;
import app.di.factory.AppComponent;

public abstract class HiltBaseFragment<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
   public so.h_2 componentContext;
   public boolean disableContextCheck;
   public volatile so.f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Double-checked creation: componentManager is volatile, so a thread that sees it set outside
    * the lock also sees it fully built.
    */
   public final Object b() {
      // Create the component manager once, guarded by the lock.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new so.f_2(this);
            }
         }
      }

      return this.componentManager.b();
   }

   public final Context getContext() {
      // Returns null before attach unless disableContextCheck was set, so callers get no context
      // without a host.
      if (super.getContext() == null && !this.disableContextCheck) {
         return null;
      } else {
         // The wrapping context is created lazily, because getContext may be called before
         // onAttach.
         this.ensureHiltContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ot.i.o(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureHiltContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new so.h_2(context, this);
         this.disableContextCheck = or.x_2.r(super.getContext());
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a component context so that views inflated by this fragment
      // can reach its component.
      return inflater.cloneInContext(new so.h_2(inflater, this));
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      this.injectFragment();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      so.h_2 currentContext = this.componentContext;
      boolean sameActivity;
      // A component context tied to another activity means the fragment was reattached to a new
      // host; the check rejects that with the message below.
      if (currentContext != null && so.f_2.c(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      ot.x_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureHiltContext();
      this.injectFragment();
   }

   public final void injectFragment() {
      // injected guards against a second injection, since both onAttach overloads may run for one
      // attach.
      if (!this.injected) {
         this.injected = true;
         PlayVideoFeatureInjector injector = (PlayVideoFeatureInjector)this.b();
         ((PlayVideoFeature)this).analyticsLogger = (AnalyticsLogger)((AppComponent)injector).component.analyticsLoggerProvider.get();
      }

   }
}
