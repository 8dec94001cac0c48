/*
 * Makes IxreLixFragment's context, layout inflater and default ViewModel factory resolve through a
 * lazily built fragment component. Either attach callback wraps the host context once and then
 * injects the analytics logger once. The wrapper is kept for the fragment's lifetime, so attaching
 * again to a different activity fails a precondition.
 */
package app.ixrelix;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;



import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import analytics.AnalyticsLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the fragment that wires its component context and field injection on attach; only
 * IxreLixFragment can subclass it, since injection casts this to that type.
 */
public abstract class HiltMviFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * Volatile, so a manager published inside the synchronized block is seen by the unsynchronized
    * first read in generatedComponent.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Flipped before the logger is fetched, so repeated attach callbacks inject only once.
    */
   public boolean injected = false;
   /**
    * When true, getContext returns the wrapper even after super.getContext() has gone null on
    * detach.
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
      // The first attach has no wrapper yet and always passes. Later attaches must come from the
      // activity the wrapper was built around.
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
    * Both attach paths and getContext call this. Only the first call builds the wrapper, and the
    * flag is read at that same moment.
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
         // generatedComponent creates the component manager on first use, so injection can run
         // before anything else asks for it.
         FragmentComponentImpl component = (FragmentComponentImpl)this.generatedComponent();
         ((IxreLixFragment)this).analyticsManager = (AnalyticsLogger)component.singletonComponent.analyticsLoggerProvider.get();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Checked once without the lock and once under it, so concurrent first calls create a single
      // manager.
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
      // With the flag unset, a detached fragment reports null, just like an ordinary fragment;
      // otherwise the wrapper is returned and built if needed.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models created for this fragment can receive Hilt
      // bindings.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      // The base inflater is wrapped, not the stored wrapper, so each inflater call gets its own
      // component context.
      Context wrapper = FragmentComponentManager.createContextWrapper(baseInflater, this);
      return baseInflater.cloneInContext(wrapper);
   }
}
