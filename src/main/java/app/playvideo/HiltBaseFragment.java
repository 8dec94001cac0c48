/*
 * Hilt plumbing for fragments whose concrete class is PlayVideoFeature. It keeps a lazily built
 * FragmentComponentManager, a fragment context wrapper and an injection flag. onAttach first
 * creates the wrapper through ensureHiltContext, then injectFragment asks generatedComponent for
 * the component and stores the analytics logger on the fragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups inside the fragment go through its
 * Hilt component.
 */
package app.playvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;
import app.di.factory.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
   /**
    * Typed as FragmentContextWrapper, so the cast in ensureHiltContext fails if
    * createContextWrapper returns another kind of ContextWrapper.
    */
   public ViewComponentManager.FragmentContextWrapper componentContext;
   public boolean disableContextCheck;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the component is read, so a second onAttach call skips injection.
    */
   public boolean injected = false;

   public final Object generatedComponent() {
      // Create the component manager once, guarded by the lock.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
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
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // The flag is read from the raw context in the same block as the wrapper is built, so it
         // stays fixed once the wrapper exists.
         this.disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a wrapper around the inflater, so views inflated for this fragment reach
      // its Hilt component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      this.injectFragment();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      // Compares the activity behind the cached wrapper with the new activity. A mismatch means
      // the fragment outlived its first activity, and checkState rejects it.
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
         // The component is cast to the entry point and then to AppComponent to reach the
         // analytics logger provider. The field write needs the fragment to be a PlayVideoFeature.
         AppComponentEntryPoint injector = (AppComponentEntryPoint)this.generatedComponent();
         ((PlayVideoFeature)this).analyticsManager = (AnalyticsLogger)((AppComponent)injector).component.analyticsLoggerProvider.get();
      }

   }
}
