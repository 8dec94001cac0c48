/*
 * Packs thirty small actions (kinds 0 to 28 plus a fallback) into one callable object: the kind
 * given at construction picks a branch of invoke, and target and payload are cast to whatever that
 * branch needs. Most branches resolve a ViewModel provider factory, preferring one from a lazily
 * created owner and falling back to a fragment's own default. The others forward keyboard actions
 * or events, store a node into a shared reference, complete or pop a back stack entry, or build a
 * preferences file path. Others still ask a bottom sheet to expand partially, visit the occupied
 * entries of a hashed set, or compute where a text selection handle should be drawn. Each call to
 * invoke reads target and payload afresh, so it may be called any number of times.
 */
package app.ui.lambda

import android.content.Context

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import backstack.StackEntry
import backstack.StackState

import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions.PreparationInstructionsFragment
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeFragment
import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment

import events.Event
import events.EventSource

import geometry.Point

import hashing.HashedSet

import java.io.File

import keyboard.ActionOptions
import keyboard.KeyboardAction

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mathutil.Bounds

import navigators.StackNavigator

import nodes.NodeOwner

import pointmath.PointMath

import prefs.StoreConfig

import selection.SelectionManager

import sheet.SheetController
import sheet.SheetPosition

import snapshot.ReadTracker
import snapshot.ValueHolder

import units.PackedSize

// Runs one of several small actions, chosen by kind, on the captured target and payload.
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the kind 16 dispatcher, which completes entry on state when invoked.
     */
    constructor(state: StackState, entry: StackEntry, flag: Boolean) : this(16, state, entry)

    /**
     * Chooses the branch by kind and returns true, Unit, a factory, a Point or a File depending on
     * that branch. Every cast is unchecked against the declared Any? fields, so a target or
     * payload of the wrong type throws ClassCastException, and a null met by a non-null cast
     * throws as well.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val schedule = target as ScheduleState
                val selected = (payload as ActionOptions).actionCode
                // Wraps the payload's actionCode in a KeyboardAction and hands it to the
                // schedule's handler; the call reports true whatever the handler does with it.
                schedule.onKeyboardAction.invoke(KeyboardAction(selected))
                return true
            }
            // Forwards the payload event to the source's handler and returns Unit.
            1 -> {
                (target as EventSource).onEvent.invoke(payload as Event)
                return Unit
            }
            2 -> {
                // Reading value forces the Lazy, so the owner is created on the first call if it
                // does not exist yet. If that owner supplies a default factory, it wins; otherwise
                // the target fragment's own default factory is returned. Every other factory
                // branch below follows this same pattern with a different fragment type.
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as BelteVoFragment).defaultViewModelProviderFactory
                }
            }
            3 -> {
                // Same fallback, with WelcomeFragment supplying the default factory when the owner
                // has none.
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as WelcomeFragment).defaultViewModelProviderFactory
                }
            }
            4 -> {
                // Stores the owner's current node into the shared reference, so the caller reads
                // it from element after invoke returns Unit.
                val factory = (payload as NodeOwner).currentNode()
                (target as Ref.ObjectRef<Any?>).element = factory
                return Unit
            }
            5 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as DrinkNameInputFragment).defaultViewModelProviderFactory
                }
            }
            6 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as CreateMemberProfileFragment).defaultViewModelProviderFactory
                }
            }
            7 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as ConnectGetStartedFragment).defaultViewModelProviderFactory
                }
            }
            8 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as BelteVoResultFragment).defaultViewModelProviderFactory
                }
            }
            9 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as GenerateQrCodeFragment).defaultViewModelProviderFactory
                }
            }
            10 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as GaldeMexModeFragment).defaultViewModelProviderFactory
                }
            }
            11 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as GaldeMexPlugInFragment).defaultViewModelProviderFactory
                }
            }
            12 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as CyleLioFragment).defaultViewModelProviderFactory
                }
            }
            13 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as MembersListFragment).defaultViewModelProviderFactory
                }
            }
            14 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as ChangeMachineButtonFragment).defaultViewModelProviderFactory
                }
            }
            15 -> {
                // key carries the handle size packed into a Long; its upper 32 bits are later read
                // as the width, and a key equal to 0 switches off the distance check.
                val key = ((payload as ValueHolder).value as PackedSize).packedValue
                val flavour = target as SelectionManager
                // Without a drag position no handle position can be derived, so the unspecified
                // value is returned.
                val scheduled = flavour.currentDragPosition()
                // Packed "unspecified" point, kept unless a handle position can be computed
                var position = 9205357640488583168L
                if (scheduled != null) {
                    val textState = flavour.textState
                    val text = if (textState != null) textState.delegate.text else null
                    // Empty or missing text also leaves the position unspecified, since there is
                    // no line to place the handle on.
                    if (text != null && text.plainText.length != 0) {
                        val handle = flavour.draggingHandle.value as HandleType?
                        if (handle != null) {
                            // Start offset for the cursor and selection start, end offset for the selection end
                            val rawOffset = when (handle) {
                                // selectionRange packs the start in the upper 32 bits and the end
                                // in the lower 32. With start 3 and end 7 the value is (3 shl 32)
                                // or 7, which gives 3 for Cursor or SelectionStart and 7 for
                                // SelectionEnd.
                                HandleType.Cursor, HandleType.SelectionStart ->
                                    flavour.currentValue().selectionRange shr 32
                                HandleType.SelectionEnd ->
                                    flavour.currentValue().selectionRange and 0xffffffffL
                            }
                            val offset = rawOffset.toInt()
                            val layoutState = flavour.textState
                            if (layoutState != null) {
                                val layoutProxy = layoutState.currentLayout()
                                if (layoutProxy != null) {
                                    val currentState = flavour.textState
                                    if (currentState != null) {
                                        val currentText = currentState.delegate.text
                                        if (currentText != null) {
                                            // The offset is mapped into the transformed text and
                                            // then clamped to 0..length, so an offset of 12 in a
                                            // 10 character text becomes 10 and still names a valid
                                            // line.
                                            val transformed = Bounds.clampInt(
                                                flavour.offsetMapping.toTransformed(offset),
                                                0,
                                                currentText.plainText.length,
                                            )
                                            // x is the horizontal part of the drag position after
                                            // conversion into the layout's inner coordinates.
                                            val x = Point.xOf(layoutProxy.toInnerCoordinates(scheduled.packed))
                                            val layout = layoutProxy.layout
                                            val line = layout.lineAt(transformed)
                                            val lineStart = layout.lineStartX(line)
                                            val lineEnd = layout.lineEndX(line)
                                            // Taking min and max matters because a line's start x
                                            // can lie to the right of its end x, as in
                                            // right-to-left text; the drag x is then pinned inside
                                            // the line's horizontal span.
                                            val clampedX = Bounds.clampFloat(
                                                x,
                                                Math.min(lineStart, lineEnd),
                                                Math.max(lineStart, lineEnd),
                                            )
                                            // The handle is placed only when the drag has not
                                            // strayed more than half the width beyond the line.
                                            // With width 40 the limit is 20: on a line spanning 10
                                            // to 100, x = 105 clamps to 100, a gap of 5, so the
                                            // handle is placed, while x = 130 leaves a gap of 30
                                            // and the position stays unspecified. Integer division
                                            // makes width 41 give 20 as well.
                                            if (PackedSize.areEqual(key, 0L) ||
                                                !(Math.abs(x - clampedX) > (key shr 32).toInt() / 2)
                                            ) {
                                                val paragraphs = layout.paragraphs
                                                val top = paragraphs.lineTop(line)
                                                // The y coordinate is the vertical middle of the
                                                // line: with top 50 and bottom 70 it is (70 - 50) /
                                                // 2 + 50 = 60.
                                                position = PointMath.pointOf(
                                                    clampedX,
                                                    (paragraphs.lineBottom(line) - top) / 2 + top,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Wraps the packed value, which is either the computed point or the unspecified
                // default.
                return Point(position)
            }
            16 -> {
                // Completes the given entry on the stack state; only Unit comes back.
                val entry = payload as StackEntry
                (target as StackState).complete(entry)
                return Unit
            }
            17 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as ChangeMachineButtonSuccessFragment).defaultViewModelProviderFactory
                }
            }
            18 -> {
                // Same fallback as above, using CreateMemberProfileSuccessFragment's default
                // factory.
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as CreateMemberProfileSuccessFragment).defaultViewModelProviderFactory
                }
            }
            19 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as RenvaNexFragment).defaultViewModelProviderFactory
                }
            }
            20 -> {
                // The application context is used so that the path does not depend on the lifetime
                // of the context passed in. The file sits in the datastore folder under filesDir
                // and is named from the config name.
                val context = (target as Context).applicationContext
                // With a config named settings, the path is
                // filesDir/datastore/settings.preferences_pb; building the File does not create
                // the folder or the file.
                return File(context.filesDir, "datastore/" + (payload as StoreConfig).name + ".preferences_pb")
            }
            // Asks the navigator to pop the given entry; whatever pop yields is discarded and Unit
            // is returned.
            21 -> {
                (target as StackNavigator).pop(payload as StackEntry, false)
                return Unit
            }
            22 -> {
                val state = target as SheetController
                // confirmChange acts as a veto: the sheet moves to the partially expanded position
                // only if it returns true for that target.
                val shouldAnimate = state.dragState.confirmChange.invoke(SheetPosition.PartiallyExpanded) as Boolean
                // partialExpand runs in a coroutine launched on the payload scope. invoke
                // therefore returns true at once, before the sheet has moved, and it also returns
                // true when the change was refused.
                if (shouldAnimate) {
                    (payload as CoroutineScope).launch { state.partialExpand() }
                }
                return true
            }
            23 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as PreparationInstructionsFragment).defaultViewModelProviderFactory
                }
            }
            24 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as SettingsFragment).defaultViewModelProviderFactory
                }
            }
            25 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as ScheduleSuccessFragment).defaultViewModelProviderFactory
                }
            }
            26 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as AccountSettingsFragment).defaultViewModelProviderFactory
                }
            }
            27 -> {
                val map = target as HashedSet
                val values = map.elements
                val control = map.metadata
                // control holds one Long per group of 8 slots. The scan stops at index size - 2,
                // so with 3 control words groups 0 and 1 are visited and the last word is never
                // read.
                val controlEnd = control.size - 2
                // Walk each group of 8 control bytes and visit the slots marked as occupied
                if (controlEnd >= 0) {
                    var group = 0
                    while (true) {
                        var metadata = control[group]
                        // A group is skipped outright when every byte has its top bit set and its
                        // lowest bit clear; none of those bytes is below 128, so none of its slots
                        // counts as occupied.
                        if (((metadata.inv() shl 7) and metadata and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for every group before controlEnd and 7 for
                            // controlEnd itself. Earlier, group - controlEnd is negative, its
                            // inverse is non-negative and ushr 31 gives 0; at controlEnd, the
                            // inverse of 0 is -1 and ushr 31 gives 1.
                            val slotCount = 8 - (((group - controlEnd).inv() ushr 31))
                            for (slot in 0 until slotCount) {
                                // The lowest byte describes the current slot, and a value below
                                // 128 marks it occupied; the shift by 8 then brings the next
                                // slot's byte down.
                                if ((metadata and 255L) < 128L) {
                                    // Slot indices are group * 8 + slot, so slot 2 of group 3
                                    // reads element 26, and each occupied element is reported to
                                    // the read tracker.
                                    val element = values[(group shl 3) + slot]
                                    (payload as ReadTracker).track(element)
                                }
                                metadata = metadata shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the walk
                            // right after it.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (group == controlEnd) {
                            return Unit
                        }
                        group++
                    }
                }
                // A control array with fewer than 2 words skips the walk entirely and tracks
                // nothing.
                return Unit
            }
            28 -> {
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as FlavourProfileDetailsFragment).defaultViewModelProviderFactory
                }
            }
            else -> {
                // Reached for any kind not matched above, including values above 28 and negatives;
                // the fallback factory comes from EditProfileFragment.
                val state = (payload as Lazy<*>).value as ViewModelStoreOwner
                val factory = (state as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return if (factory != null) {
                    factory
                } else {
                    (target as EditProfileFragment).defaultViewModelProviderFactory
                }
            }
        }
    }
}
