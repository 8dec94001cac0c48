/*
 * Implements many small one-argument callbacks in one class. The constructor's kind picks the
 * branch of invoke that runs. target and argument are the two values captured at construction, and
 * input is the value passed at call time; each branch casts them to the types it expects, so kind
 * must match the captured objects. Branches cover drawing, removing registry and request entries,
 * ending drags, routing drag deltas, registering listeners that return disposables, closing text
 * input sessions, key handling, building a text menu, draining a closed channel and setting
 * navigation options.
 */
package app.compose.lambda

import android.content.Context
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.window.PopupLayout
import app.net.http.ApiService
import arrays.ArrayUtils
import axis.AxisVelocityTracker
import binding.ViewBindingHolder
import collections.ObjectVector
import composables.ComposableBlock
import config.ConfigHolder
import delivery.DeliveryHooks
import drawing.DrawHelpers
import effects.DisposeAction
import effects.InsetsHolder
import focusing.FocusController
import functions.ActionBlock
import functions.ThreeArgFunction
import geometry.OffsetMath
import gestures.AnchoredDragNode
import gestures.ContextMenuLabel
import gestures.DeltaAccumulator
import gestures.DragDelta
import gestures.DragOrientation
import gestures.DragStoppedEvent
import gestures.DraggableNode
import gestures.PendingRequest
import gestures.ScrollNodeHolder
import gestures.ScrollingLogic
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.LayerNode
import graphics.PaintBrush
import graphics.ShapeLayerNode
import handles.SelectionAdjustment
import java.lang.ref.WeakReference
import keys.KeyEventHolder
import keys.KeyEvents
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import layout.ActiveItems
import matching.Match
import menu.MenuBuilder
import menu.MenuState
import messaging.PendingQueue
import modifier.ModifierChain
import navigation.Destination
import navigation.DestinationGroup
import navigation.NavOptionsSetup
import navigation.NavigationController
import navigation.ParentStep
import node.DrawContentScope
import node.NodeLocals
import node.UiNode
import placement.PlaceableItem
import placement.Placement
import platform.AndroidClipboard
import platform.ChoreographerClock
import platform.CompositionWrapper
import platform.ConfigurationCallback
import platform.ContentLambda
import platform.FrameCallback
import platform.FrameClock
import platform.PlatformLocals
import platform.SessionTracker
import platform.SoftwareKeyboard
import platform.TextInputHost
import platform.TrimMemoryCallback
import platform.ViewSettings
import platform.ViewTreeOwners
import popup.PopupDisposable
import popup.PopupPlacement
import registry.EntryRegistry
import registry.RegistryEntry
import runtime.StateHolder
import selection.MenuAction
import selection.SelectionController
import sequences.SequenceUtils
import state.Callback
import state.SessionConfig
import text.TextRanges
import textfield.HandleKind
import textfield.KeyMatching
import textfield.TextAction
import textfield.TextFieldController
import textinput.InputSession
import textinput.PasswordMask
import tracking.PointerVelocityTracker
import units.VelocityMath
import util.CommonUtils
import velocity.ViewBindingDelegates
import viewbinding.BindingIds

// One lambda class shared by many call sites; kind selects which body runs.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), ActionBlock {

    /**
     * Most branches return Unit. Kinds 8, 9, 10, 16 and 22 return a DisposeAction, 19 a
     * PopupDisposable, 11 a new SessionTracker, 17 the inflated root View, and 20 and 21 a Boolean
     * saying whether the key event was handled.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Content is drawn first so the outline's path paints over it with the captured brush.
            0 -> {
                val scope = input as DrawContentScope
                scope.drawContent()
                DrawHelpers.drawPath(scope, (target as GenericOutline).path, argument as PaintBrush, 0.0f, null, 60)
                Unit
            }
            // Same as kind 0, except the path is captured directly instead of being read from an
            // outline.
            1 -> {
                val scope = input as DrawContentScope
                scope.drawContent()
                DrawHelpers.drawPath(scope, target as GraphicsPath, argument as PaintBrush, 0.0f, null, 60)
                Unit
            }
            // Removes the captured entry from the captured registry; nothing else is touched.
            2 -> {
                (target as EntryRegistry).remove(argument as RegistryEntry)
                Unit
            }
            // Removes the captured request from the service's request vector, which this cast
            // requires to be an ObjectVector.
            3 -> {
                ((target as ApiService).requests as ObjectVector).remove(argument as PendingRequest)
                Unit
            }
            // Ends a drag: adds the last pointer change to the tracker, computes a velocity per
            // axis bounded by the maximum fling velocity, resets both axis trackers and reports
            // the result to the node's channel.
            4 -> {
                val change = input as PointerChange
                val tracker = target as PointerVelocityTracker
                ViewBindingDelegates.addPointerChange(tracker, change)
                val node = argument as DraggableNode
                // The limit is read through the node's locals at the moment the drag ends, not
                // cached.
                val maxFlingVelocity =
                    (NodeLocals.currentValueOf(node, PlatformLocals.viewConfiguration) as ViewSettings).maximumFlingVelocity()
                // One limit is packed for both axes, so a limit of 8000 gives (8000, 8000).
                val maximumVelocity = CommonUtils.packFloats(maxFlingVelocity, maxFlingVelocity)
                // Both axes must be strictly positive; a NaN limit also fails because NaN > 0 is
                // false.
                if (!(VelocityMath.getX(maximumVelocity) > 0.0f) || !(VelocityMath.getY(maximumVelocity) > 0.0f)) {
                    CommonUtils.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + VelocityMath.format(maximumVelocity)
                    )
                    throw NullPointerException()
                }
                val maxX = VelocityMath.getX(maximumVelocity)
                val xTracker = tracker.xTracker as AxisVelocityTracker
                // Each axis tracker computes its own velocity, given that axis's limit.
                val xVelocity = xTracker.calculateVelocity(maxX)
                val maxY = VelocityMath.getY(maximumVelocity)
                val yTracker = tracker.yTracker as AxisVelocityTracker
                val velocity = CommonUtils.packFloats(xVelocity, yTracker.calculateVelocity(maxY))
                // Reset the tracker for the next gesture
                ArrayUtils.fill(xTracker.samples, null)
                // Samples and index are cleared together so the next gesture starts from an empty
                // buffer at position 0.
                xTracker.index = 0
                ArrayUtils.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
                val channel = node.velocityChannel
                // Without a channel the velocity is still computed and the tracker still reset,
                // but no event is sent.
                if (channel != null) {
                    // A NaN component becomes 0, so (NaN, 350) is sent as (0, 350).
                    val stoppedVelocity = CommonUtils.packFloats(
                        if (VelocityMath.getX(velocity).isNaN()) 0.0f else VelocityMath.getX(velocity),
                        if (!VelocityMath.getY(velocity).isNaN()) VelocityMath.getY(velocity) else 0.0f
                    )
                    // trySend does not suspend, so this works from a plain callback; its result is
                    // not checked.
                    channel.trySend(DragStoppedEvent(stoppedVelocity))
                }
                Unit
            }
            5 -> {
                val delta = (input as DragDelta).delta
                val node = argument as AnchoredDragNode
                // Reverse direction flips the delta's sign, then only the component along the
                // orientation is kept: a delta of (3, -5) on a reversed vertical node becomes (-3,
                // 5), giving 5.
                val directed = OffsetMath.times(delta, if (node.reverseDirection) -1.0f else 1.0f)
                val amount = if (node.orientation == DragOrientation.Vertical) OffsetMath.getY(directed) else OffsetMath.getX(directed)
                val draggable = (target as androidx.compose.material3.internal.s_2).a
                val scope = draggable.m
                val newOffset = draggable.e(amount)
                val anchoredState = scope.a
                anchoredState.i.o(newOffset)
                anchoredState.j.o(0.0f)
                Unit
            }
            // Turns a drag delta into a scroll. The orientation picks which copyWith flag builds
            // the available offset.
            6 -> {
                val delta = (input as DragDelta).delta
                val available = if ((argument as ScrollingLogic).orientation == DragOrientation.Horizontal) {
                    OffsetMath.copyWith(1, delta, 0.0f)
                } else {
                    OffsetMath.copyWith(2, delta, 0.0f)
                }
                val logic = (target as ScrollNodeHolder).logic
                // dispatchSource is set before either path, so the dispatcher call reads the new
                // value.
                logic.dispatchSource = 1
                val dispatcher = logic.nestedDispatcher
                // The nested dispatcher is used only when one exists and the state can scroll in
                // at least one direction. Otherwise the offset goes straight to
                // ScrollingLogic.dispatchScroll.
                if (dispatcher != null && (logic.scrollState.canScrollForward() || logic.scrollState.canScrollBackward())) {
                    dispatcher.dispatch(available, logic.dispatchSource, logic.scrollConfig)
                } else {
                    ScrollingLogic.dispatchScroll(logic, logic.scope, available, 1)
                }
                Unit
            }
            7 -> {
                val accumulator = target as DeltaAccumulator
                // The pending delta is zeroed before the action runs. Any delta added during the
                // action therefore stays for the next call and is not sent twice.
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (argument as ActionBlock).invoke(pending)
                Unit
            }
            8 -> {
                val holder = target as InsetsHolder
                val view = argument as View
                // Listeners are installed only when attachCount is 0. Later callers just raise the
                // count and share the existing listener.
                if (holder.attachCount == 0) {
                    val listener = holder.insetsListener
                    androidx.core.view.o0_2.m(view, listener)
                    // Insets are requested immediately only when the view is already attached to a
                    // window.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    androidx.core.view.w0_2.m(view, listener)
                }
                // The count rises on every call, including the first. The returned DisposeAction
                // captures this holder and view.
                holder.attachCount++
                DisposeAction(0, holder, view)
            }
            9 -> {
                val context = target as Context
                val callback = argument as ConfigurationCallback
                // The callback is registered on the application context, not the passed context.
                // The returned DisposeAction keeps the original context and the callback.
                context.applicationContext.registerComponentCallbacks(callback)
                DisposeAction(1, context, callback)
            }
            10 -> {
                val context = target as Context
                val callback = argument as TrimMemoryCallback
                // Same registration pattern as kind 9, for a trim-memory callback.
                context.applicationContext.registerComponentCallbacks(callback)
                DisposeAction(2, context, callback)
            }
            11 -> {
                val host = argument as TextInputHost
                val onStart = SwitchLambda(host, 29)
                // The new tracker gets the session config and a SwitchLambda over the host as its
                // second argument.
                SessionTracker(target as SessionConfig, onStart)
            }
            // Disposes the tracker under its lock: marks it disposed, closes the connection of
            // each session that is still reachable, then clears the list. The host's input session
            // is finished after the lock is released.
            12 -> {
                val tracker = target as SessionTracker
                synchronized(tracker.lock) {
                    tracker.disposed = true
                    val sessions = tracker.sessions
                    val count = sessions.size
                    // The do-while body runs before its test, so the size check keeps an empty
                    // list from reading index 0.
                    if (count > 0) {
                        val content = sessions.content
                        var index = 0
                        do {
                            // Sessions are held through weak references; one that has been
                            // collected yields null and is skipped.
                            val session = (content[index] as WeakReference<*>).get() as InputSession?
                            if (session != null) {
                                val connection = session.connection
                                if (connection != null) {
                                    session.close(connection)
                                    // Clearing the field after close leaves the session with no
                                    // reference to the closed connection.
                                    session.connection = null
                                }
                            }
                        } while (++index < count)
                    }
                    // Clearing happens even when every reference was already collected, so dead
                    // references do not pile up.
                    tracker.sessions.clear()
                }
                (argument as TextInputHost).inputManager.session.finish()
                Unit
            }
            13 -> {
                val clock = target as FrameClock
                val callback = argument as FrameCallback
                // The callback is removed while holding the clock's lock, the same lock object
                // other users of pendingCallbacks can synchronize on.
                synchronized(clock.lock) {
                    clock.pendingCallbacks.remove(callback)
                }
                Unit
            }
            // Cancels the callback directly on the platform Choreographer.
            14 -> {
                ((target as ChoreographerClock).choreographer as Choreographer).removeFrameCallback(argument as FrameCallback)
                Unit
            }
            // Applies new content using the view tree owners' lifecycle. A disposed wrapper
            // ignores the call entirely.
            15 -> {
                val owners = input as ViewTreeOwners
                val wrapper = target as CompositionWrapper
                if (!wrapper.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = argument as ComposableBlock
                    // lastContent is stored on both paths below, so the latest content is kept
                    // even when nothing is set yet.
                    wrapper.lastContent = content
                    // The first call only records and registers with the lifecycle. Later calls
                    // set content immediately, but only once the lifecycle is at least CREATED.
                    if (wrapper.addedToLifecycle == null) {
                        wrapper.addedToLifecycle = lifecycle
                        lifecycle.a(wrapper)
                    } else if (lifecycle.b().isAtLeast(androidx.lifecycle.u_2.CREATED)) {
                        // The new content is wrapped in a ComposableBlock around a ContentLambda
                        // that captures the wrapper and the content.
                        wrapper.original.setContent(ComposableBlock(-2000640158, ContentLambda(wrapper, content, 1), true))
                    }
                }
                Unit
            }
            16 -> {
                val items = target as ActiveItems
                // Removes the argument from the active items, then returns a DisposeAction over
                // the same items and argument.
                items.items.remove(argument)
                DisposeAction(3, items, argument)
            }
            17 -> {
                val context = input as Context
                val fragment = target as androidx.fragment.app.j0?
                val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                val layout = FrameLayout(context)
                // A fresh FrameLayout is passed as the second argument and false as the third.
                val binding = (argument as ThreeArgFunction).invoke(layoutInflater, layout, false) as ViewBindingHolder
                val root = binding.root
                // The binding is stored as a tag on its root view under
                // BindingIds.binding_reference.
                root.setTag(BindingIds.binding_reference, binding)
                root
            }
            18 -> {
                // The input chain comes first and the captured chain is appended after it.
                val modifier = (input as ModifierChain).then(argument as ModifierChain)
                (target as UiNode).setModifier(modifier)
                Unit
            }
            19 -> {
                val popup = target as PopupLayout
                // The position provider is set before m is called, and a new PopupDisposable is
                // returned.
                popup.setPositionProvider(argument as PopupPlacement)
                popup.m()
                PopupDisposable()
            }
            20 -> {
                val keyEvent = (input as KeyEventHolder).nativeKeyEvent
                // The back key is handled only while the handle state is Selection and the p_2.r
                // check on the event type with 1 holds. It then deselects and returns true;
                // otherwise false.
                var handled = false
                // Key code 4 is the back key
                if ((target as TextFieldController).handleState() == HandleKind.Selection && keyEvent.keyCode == 4 &&
                    org.eclipse.paho.client.mqttv3.p_2.r(KeyEvents.type(keyEvent), 1)
                ) {
                    (argument as SelectionController).deselect(null)
                    handled = true
                }
                handled
            }
            21 -> {
                val keyEvent = (input as KeyEventHolder).nativeKeyEvent
                val device = keyEvent.device
                // Every condition must hold: a device exists, supports the checked source, is not
                // virtual, passes the event-type check with 2, and the event's own source is not
                // 257.
                var handled = false
                // D-pad keys from a real keypad move focus; the center key shows the keyboard
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    org.eclipse.paho.client.mqttv3.p_2.r(KeyEvents.type(keyEvent), 2) && keyEvent.source != 257
                ) {
                    // Key codes are tested in order 19 to 23. The first match decides the value
                    // passed to d; only 23 shows the keyboard.
                    val isUp = KeyMatching.isKey(19, keyEvent)
                    val focus = target as FocusController
                    if (isUp) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(5)
                    } else if (KeyMatching.isKey(20, keyEvent)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(6)
                    } else if (KeyMatching.isKey(21, keyEvent)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(3)
                    } else if (KeyMatching.isKey(22, keyEvent)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(4)
                    } else if (KeyMatching.isKey(23, keyEvent)) {
                        val keyboard = (argument as TextFieldController).keyboardController
                        if (keyboard != null) {
                            (keyboard as SoftwareKeyboard).show()
                        }
                        // Key 23 counts as handled even when there is no keyboard controller to
                        // show.
                        handled = true
                    }
                }
                handled
            }
            22 -> {
                DisposeAction(4, target as StateHolder, argument as EntryRegistry)
            }
            23 -> {
                // Tracks the span covered by regex matches. The target's c is set only while it is
                // -1, so it keeps the first match's start. The argument's c moves to one past each
                // match's end, so matches at 2..4 and then 9..10 leave 2 and 11.
                val match = input as Match
                val firstIndex = target as kotlin.jvm.internal.y_2
                if (firstIndex.c == -1) {
                    firstIndex.c = match.range().first
                }
                (argument as kotlin.jvm.internal.y_2).c = match.range().last + 1
                ""
            }
            24 -> {
                val layerBlock = (argument as LayerNode).layerBlock
                // The layer block is read from the node each time placement runs, and the item is
                // placed at offset (0, 0).
                Placement.placeWithLayer(input as Placement, target as PlaceableItem, 0, 0, layerBlock, 4)
                Unit
            }
            25 -> {
                val layerBlock = (argument as ShapeLayerNode).layerBlock
                // Same as kind 24, with the layer block taken from a shape layer node.
                Placement.placeWithLayer(input as Placement, target as PlaceableItem, 0, 0, layerBlock, 4)
                Unit
            }
            26 -> {
                val change = input as PointerChange
                val position = change.position
                val adjustment = argument as SelectionAdjustment
                val holder = target as ConfigHolder
                val controller = holder.selectionController as SelectionController
                var handled = false
                // Selection moves only when selection is enabled, the text is non-empty, and the
                // state has a layout result. Otherwise the change is left unconsumed.
                if (controller.isEnabled() && controller.currentValue().annotated.text.length != 0) {
                    val state = controller.state
                    if (state != null && state.layoutResult() != null) {
                        holder.updateSelection(controller.currentValue(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled) {
                    // The pointer change is consumed only after updateSelection has run.
                    change.consume()
                }
                Unit
            }
            27 -> {
                val builder = input as MenuBuilder
                val controller = target as SelectionController
                // A password mask disables both cut and copy, whatever the selection is.
                val isPassword = controller.visualTransformation is PasswordMask
                val collapsed = TextRanges.isCollapsed(controller.currentValue().selection)
                val editable = controller.editable
                // Cut needs a non-collapsed selection, an editable field and no password mask.
                // Copy uses the same rule without the editable check.
                val cutEnabled = !collapsed && (editable.value as Boolean) && !isPassword
                val menuState = argument as MenuState
                // MenuAction's third value runs 0 to 3 for cut, copy, paste and select all, in the
                // order the items are added.
                MenuBuilder.addItem(builder, ContextMenuLabel(TextAction.Cut, 6), cutEnabled, MenuAction(menuState, controller, 0))
                val copyEnabled = !collapsed && !isPassword
                MenuBuilder.addItem(builder, ContextMenuLabel(TextAction.Copy, 6), copyEnabled, MenuAction(menuState, controller, 1))
                val pasteEnabled = if (editable.value as Boolean) {
                    val clipboard = controller.clipboard
                    if (clipboard != null) {
                        val description = (clipboard as AndroidClipboard).manager.primaryClipDescription
                        // A missing clip description counts as nothing pasteable. Paste also needs
                        // an editable field and a clipboard.
                        description?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                MenuBuilder.addItem(builder, ContextMenuLabel(TextAction.Paste, 6), pasteEnabled, MenuAction(menuState, controller, 2))
                // Select all is disabled only when the selection length equals the text length.
                // For example, a selection of length 5 in a 5-character text disables it, while an
                // empty text with a collapsed selection (0 equals 0) disables it too.
                val selectAllEnabled =
                    TextRanges.length(controller.currentValue().selection) != controller.currentValue().annotated.text.length
                MenuBuilder.addItem(builder, ContextMenuLabel(TextAction.SelectAll, 6), selectAllEnabled, MenuAction(menuState, controller, 3))
                Unit
            }
            28 -> {
                val cause = input as Throwable?
                (target as Callback).invoke(cause)
                // The callback gets the cause before the channel is closed with that same cause.
                val queue = argument as PendingQueue
                (queue.channel as Channel<Any?>).close(cause)
                // Hand every element still in the channel to the undelivered handler
                while (true) {
                    // The channel is closed before draining, so only buffered elements remain.
                    // tryReceive then fails once the buffer is empty, getOrNull gives null, and
                    // the loop ends.
                    val undelivered = (queue.channel as Channel<Any?>).tryReceive().getOrNull() ?: break
                    DeliveryHooks.onUndelivered.invoke(undelivered, cause)
                }
                Unit
            }
            else -> {
                // Enter and exit animations are set to 0 and pop animations to -1, whatever the
                // destination is.
                val options = input as NavOptionsSetup
                val animations = options.animations
                animations.enterAnim = 0
                animations.exitAnim = 0
                animations.popEnterAnim = -1
                animations.popExitAnim = -1
                val destination = target as Destination
                // For a non-group destination, popUpTo and inclusive are left untouched.
                if (destination is DestinationGroup) {
                    val hierarchy = CommonUtils.hierarchy(destination).iterator()
                    while (true) {
                        val controller = argument as NavigationController
                        // When the hierarchy runs out without meeting the current destination, the
                        // options pop inclusively up to the last destination reached by following
                        // ParentStep.NEXT from the graph.
                        if (!hierarchy.hasNext()) {
                            options.popUpToId =
                                (SequenceUtils.last(SequenceUtils.generate(controller.graph(), ParentStep.NEXT)) as Destination).id
                            options.inclusive = true
                            break
                        }
                        val next = hierarchy.next() as Destination
                        val current = controller.currentEntry()
                        // If the current entry's destination is found in the hierarchy, the loop
                        // stops and no popUpTo is set.
                        if (next == current?.destination) {
                            break
                        }
                    }
                }
                Unit
            }
        }
    }
}
