/*
 * Hilt base for the clean-your-machine fragment. Either attach callback wraps the host context
 * once and then performs field injection once, taking the analytics logger from a lazily built
 * fragment component. getContext, the layout inflater and the default ViewModel factory all go
 * through that component context, so views and view models resolve Hilt bindings. The wrapper must
 * exist before getContext can return it, which is why both attach paths build it first.
 */
package app.clean;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment;


import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;



import analytics.AnalyticsLogger;


/**
 * Only CleanYourMachineFragment can subclass this, since injection casts this to that type.
 */
public abstract class CleanYourMachineHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Volatile, so a manager created under the lock in generatedComponent is visible to threads
    * that read it without the lock.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Set before injection runs, so a second attach skips injection.
    */
   public boolean injected = false;
   /**
    * Taken from Hilt's flag when the wrapper is built. When true, getContext keeps returning the
    * wrapper even after the fragment detaches.
    */
   public boolean disableGetContext;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      boolean contextMatches;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the same one, so a fragment re-attached to a new activity fails the check below.
      if (wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity) {
         contextMatches = true;
      } else {
         contextMatches = false;
      }

      Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   /**
    * Builds the wrapper only on the first call and keeps it afterwards, which is why attaching to
    * another activity is rejected.
    */
   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context previous = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(previous, this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         // The logger comes from the provider on the singleton component reached through this
         // fragment's component.
         FragmentComponentImpl component = (FragmentComponentImpl)this.generatedComponent();
         ((CleanYourMachineFragment)this).analyticsManager = (AnalyticsLogger)component.singletonComponent.analyticsLoggerProvider.get();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked read avoids synchronizing on every call, and the
      // second read under the lock stops two threads from each creating a manager.
      if (this.component == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless the fix flag is disabled, matching what a plain
      // detached fragment reports.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater is cloned with a component wrapper around it, so inflated views see the
      // fragment's component context.
      Context wrapper = FragmentComponentManager.createContextWrapper(baseInflater, this);
      return baseInflater.cloneInContext(wrapper);
   }
}
