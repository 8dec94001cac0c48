/*
 * Implements many listener, callback and source interfaces in one class and sends each callback to
 * the delegate it holds, cast to the type that callback needs. The selector picks a branch only in
 * attachCompleter (5 or any other value) and invoke (0); every other callback ignores it. The
 * caller must pair each instance with a delegate of the type its callbacks cast to, or the cast
 * throws ClassCastException. No state is shared between callbacks beyond the delegate and selector
 * fixed at construction.
 */
package preparation

import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.b_2
import captions.CaptionSamples
import codecs.CodecLookup
import codecs.MatchableItem
import codecs.ProgressListener
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.philips.cl.daconnect.device_management.DaDeviceClient
import components.ComponentHolder
import core.RequestCompleteListener
import core.SessionConfigUpdater
import core.ZslControlImpl
import devicecallbacks.ResponseCallback
import events.ValueInvoker
import extractors.CaptionPayloadReader
import reactive.SambaButton
import functions.ResultCallback
import io.reactivex.rxjava3.core.b0_2
import io.reactivex.rxjava3.core.z_2
import logging.CameraLog
import media.ProgressInfo
import navigation.AppNavigator
import navigation.NavGraph
import navigation.NavOptions
import navigation.StartDestinationStep
import navui.NavAnimators
import navui.NavAnims
import navui.NavUi
import playback.NavUtils
import tasks.SessionConfigRunnable
import text.DisplayNames

/**
 * ClickListenerAdapter's roles that name classes not in the build yet (the library roles: captions, codecs,
 * camera, navigation UI, RxJava; the screen kind 0, the preparation instructions (kind 3, the home's events, and the
 * default, the quiz prompt's, rejoined), set aside unchanged
 * outside the build; each rejoins ClickListenerAdapter.kt when its classes join.
 */
/** Adapts multiple interfaces to a single listener. */
class ClickListenerAdapter(
  val delegate: Any?,
  val selector: Int
) :
  NavUtils,
  NavigationBarView.OnItemSelectedListener,
  ProgressListener,
  b0_2<Any>,
  CallbackToFutureAdapter.Resolver<Any?>,
  ImageReaderProxy.OnImageAvailableListener,
  OnSuccessListener<Any?>,
  OnFailureListener,
  ValueInvoker {

  override fun onProgress(timeUs: Long, data: ProgressInfo) {
    // Hands the timestamp and progress data to CaptionSamples together with the outputs of the
    // delegate, which must be a CaptionPayloadReader.
    CaptionSamples.consume(timeUs, data, (delegate as CaptionPayloadReader).outputs)
  }

  /**
   * Scores 1 only when the item's mime type equals the format's n or CodecLookup's alternative
   * type for it, and the item is also compatible with the format; e.g. an equal mime type with
   * isCompatible false scores 0.
   */
  override fun matches(data: Any?): Int {
    val item = data as MatchableItem
    val format = delegate as b_2
    val primaryId = item.mimeType
    return if (
      (primaryId == format.n || primaryId == CodecLookup.alternativeMimeType(format)) &&
      item.isCompatible(format, false)
    ) {
      1
    } else {
      0
    }
  }

  override fun onImageAvailable(imageReader: ImageReaderProxy) {
    val zslControl = delegate as ZslControlImpl
    try {
      // acquireLatestImage can return null when no image is ready, so only a non-null image is
      // enqueued; an IllegalStateException is logged instead of escaping the listener.
      val imageProxy = imageReader.acquireLatestImage()
      if (imageProxy != null) {
        zslControl.imageRingBuffer.enqueue(imageProxy)
      }
    } catch (e: IllegalStateException) {
      CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
    }
  }

  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    // The returned string becomes the future's tag. Selector 5 completes the future from a
    // SessionConfigRunnable run on the updater's executor; any other selector stores the completer
    // on the RequestCompleteListener to complete later.
    when (selector) {
      5 -> {
        val updater = delegate as SessionConfigUpdater

        val runnable = SessionConfigRunnable(1, updater, completer)
        updater.executor.execute(runnable)
        return "updateSessionConfigAsync"
      }

      else -> {
        val listener = delegate as RequestCompleteListener
        listener.completer = completer
        return "RequestCompleteListener[$delegate]"
      }
    }
  }

  override fun invoke(p1: Any?) {
    val delegate = this.delegate
    // Only selector 0 acts: any PreparationInstructionsUiState navigates back from the fragment.
    // Other selectors do nothing.
    when (selector) {
      0 -> {
        val uiState = p1 as PreparationInstructionsUiState

        when (uiState) {
          is PreparationInstructionsUiState ->
            SambaButton.findNavigator(delegate as PreparationInstructionsFragment).navigateBack()
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onFailure(exception: Exception) {
    // Only failures the user can resolve reach the delegate function; any other exception is not
    // passed on.
    if (exception is ResolvableApiException) {
      (delegate as (Exception) -> Any?).invoke(exception)
    }
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val navController = delegate as AppNavigator
    // Requires a current entry with a parent; either being null throws NullPointerException here.
    val parent = navController.currentEntry()!!.parent!!
    val itemId = item.itemId
    var handled = false
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // A destination that is a graph takes the anim resources, any other the animator resources.
    if (parent.findDestination(itemId, parent, null, false) is NavGraph) {
      enterAnim = NavAnims.nav_default_enter_anim
      exitAnim = NavAnims.nav_default_exit_anim
      popEnterAnim = NavAnims.nav_default_pop_enter_anim
      popExitAnim = NavAnims.nav_default_pop_exit_anim
    } else {
      enterAnim = NavAnimators.nav_default_enter_anim
      exitAnim = NavAnimators.nav_default_exit_anim
      popEnterAnim = NavAnimators.nav_default_pop_enter_anim
      popExitAnim = NavAnimators.nav_default_pop_exit_anim
    }
    val popUpTo: Int
    val saveState: Boolean
    // Items without the CATEGORY_SECONDARY bit pop back to the last entry of the
    // StartDestinationStep sequence and save state; items with the bit set get popUpTo -1 and
    // saveState false.
    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
      // Pop up to the start destination of the graph
      popUpTo = generateSequence(navController.backStackEntries(), StartDestinationStep.INSTANCE).last().id
      saveState = true
    } else {
      popUpTo = -1
      saveState = false
    }
    val options = NavOptions(
      true,
      true,
      popUpTo,
      false,
      saveState,
      enterAnim,
      exitAnim,
      popEnterAnim,
      popExitAnim,
    )

    // navigate throws IllegalArgumentException when the item's destination cannot be reached; that
    // case is logged and leaves handled false.
    try {
      navController.navigate(item.itemId, null, options)
      // Return true only if the destination we've navigated to matches the MenuItem
      val currentEntry = navController.currentEntry()
      if (currentEntry != null && NavUi.matchesDestination(item.itemId, currentEntry)) {
        handled = true
      }
    } catch (e: IllegalArgumentException) {
      Log.i(
        "NavigationUI",
        "Ignoring onNavDestinationSelected for MenuItem " +
          "${DisplayNames.displayName(navController.context, item.itemId)} as it cannot be found from the " +
          "current destination " +
          navController.currentEntry(),
        e,
      )
    }
    // True only when the entry after navigating matches the item's destination.
    return handled
  }

  override fun onSuccess(result: Any?) {
    (delegate as ResultCallback).invoke(result)
  }

  override fun subscribe(emitter: z_2<Any>) {
    // Passes the delegate, as a ComponentHolder, and the emitter, as a ResponseCallback, to
    // DaDeviceClient.f on each subscription.
    DaDeviceClient.f(delegate as ComponentHolder, emitter as ResponseCallback)
  }
}
