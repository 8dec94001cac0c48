/*
 * Hilt plumbing for fragments: it lazily builds a FragmentComponentManager, wraps the fragment's
 * context and layout inflater in Hilt context wrappers, and routes the default ViewModel factory
 * through Hilt. Both onAttach overloads run ensureHiltContext and then injectFragment, which gets
 * the component from generatedComponent and sets the analytics logger on the fragment. The
 * componentContext null check and the injected flag let each of those steps run at most once per
 * instance, so later attaches reuse the first wrapper.
 */
package app.fennonix;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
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

import analytics.AnalyticsLogger;

import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix.FennoNixFragment;

/**
 * Same component setup as the other Hilt fragment base, but injection targets FennoNixFragment.
 */
public abstract class FennoNixHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
   /**
    * Hilt wrapper around the host context, built when first needed and returned by getContext in
    * place of the raw context.
    */
   public ContextWrapper componentContext;
   public boolean disableContextCheck;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a manager that another
    * thread created under componentLock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final Object generatedComponent() {
      // Create the component manager once, guarded by the lock.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again under the lock because another thread may have created the manager
            // between the first check and entering the block.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
      // While the fragment is detached the raw context is null, so null is returned, unless
      // disableContextCheck was set earlier, in which case the cached wrapper is returned.
      if (super.getContext() == null && !this.disableContextCheck) {
         return null;
      } else {
         this.ensureHiltContext();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureHiltContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      this.injectFragment();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      // A first attach has no wrapper and passes. A reattach whose wrapper belongs to another
      // activity sets the flag to false, and checkState then fails.
      if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureHiltContext();
      this.injectFragment();
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // The cast requires the concrete subclass to be FennoNixFragment, or injection fails.
         AppComponentEntryPoint injector = (AppComponentEntryPoint)this.generatedComponent();
         ((FennoNixFragment)this).analyticsManager = (AnalyticsLogger)((AppComponent)injector).component.analyticsLoggerProvider.get();
      }

   }
}
