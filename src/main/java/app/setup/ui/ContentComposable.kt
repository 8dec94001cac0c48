/*
 * Acts as one composable content lambda that takes a ContentPadding and shows one of three
 * screens, chosen by the kind its constructor sets: the credentials input, the result content or
 * the first-step items. Each public constructor fixes kind and fills the shared state, onAction,
 * select and onContinue slots, and invoke casts them back to the types that constructor took.
 * Before drawing, every branch folds whether the padding changed into the incoming flags and skips
 * the whole group when the composer allows it. The result and first-step branches wrap their
 * content in a box node built from the padding.
 */
package app.setup.ui

import boxlayout.BoxPolicies
import boxlayout.ContentPadding
import composehelpers.ComposeHelpers
import androidx.compose.runtime.Composer
import composition.ComposeContextImpl
import composition.ComposerSentinel
import composition.NodeUpdates
import composition.StateHolder
import firststep.FirstStepState
import helpers.SetupHelpers
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import node.NodeSetters
import app.ui.result.ResultState
import result.ResultViewModel
import resultui.ResultScreens
import screenactions.ModelAction
import widgets.Widgets

/**
 * Holds the values of all three variants in untyped slots and is called only by the public
 * constructors below; the kind they pass is the only guide to how invoke must cast state, onAction
 * and select.
 */
class ContentComposable private constructor(
    private val kind: Int,
    private val state: Any?,
    private val onAction: Function<*>,
    private val select: Any?,
    private val onContinue: () -> Unit,
) : (ContentPadding, Composer, Int) -> Unit {

    /**
     * Kind 0: select carries onAuth, and invoke later casts both callbacks to Function1 and hands
     * them to CredentialsInput.
     */
    constructor(
        state: CredentialsState,
        onAction: (Any?) -> Unit,
        onAuth: (Any?) -> Unit,
        onContinue: () -> Unit
    ) : this(0, state, onAction, onAuth, onContinue)

    /**
     * Kind 1: state carries the ResultViewModel, and select carries the StateHolder whose value is
     * read as the ResultState on each composition.
     */
    constructor(
        onContinue: () -> Unit,
        model: ResultViewModel,
        onAction: () -> Unit,
        resultState: StateHolder
    ) : this(1, model, onAction, resultState, onContinue)

    /**
     * Kind 2: select carries onSelect, which is passed on to FirstStepItems as a nullable
     * Function0.
     */
    constructor(
        state: FirstStepState,
        onContinue: () -> Unit,
        onAction: () -> Unit,
        onSelect: () -> Unit
    ) : this(2, state, onAction, onSelect, onContinue)

    override fun invoke(
        p1: ContentPadding,
        composer: Composer,
        intValue: Int
    ) {
        when (kind) {
            0 -> {
                var flags = intValue
                // When neither of the two lowest bits is set, the caller gave no verdict on p1, so
                // the code asks the composer and adds 4 if p1 changed or 2 if it did not; e.g.
                // intValue 16 with an unchanged padding becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changed(p1)) 4 else 2)
                }
                // A skip needs the flags masked with 0x13 to equal exactly 18, and the composer
                // must also report isSkipping. So 16 plus 2 skips, while 16 plus 4 (padding
                // changed) or any value with bit 1 set recomposes.
                if ((flags and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the padding bits under mask 0xe are forwarded, so CredentialsInput
                    // learns whether p1 changed but gets no flags for its other arguments.
                    val changedFlags = flags and 0xe
                    Widgets.CredentialsInput(
                        p1,
                        state as CredentialsState?,
                        onAction as Function1<*, *>,
                        select as Function1<*, *>?,
                        onContinue,
                        null,
                        composer,
                        changedFlags
                    )
                }
            }
            1 -> {
                // Does the same check as kind 0 in one expression, but the merged flags are not
                // kept, so ResultContent later receives 0.
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposeContextImpl).changed(p1)) 4 else 2) else intValue) and 0x13) == 18
                    && (composer as ComposeContextImpl).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // box node filling the padded area
                    val boxModifier = androidx.compose.foundation.layout.b_2.d(BaseModifier.INSTANCE, p1)
                    val measurePolicy = BoxPolicies.policyFor(Alignments.topStart, false)
                    val impl = composer as ComposeContextImpl
                    // The key hash and local map are read before startNode and are then written
                    // into the node below.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(boxModifier, composer)
                    val factory = NodeSetters.nodeConstructor
                    // While inserting, the composer builds a fresh node from nodeConstructor;
                    // otherwise it reuses the node from the previous composition.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdates.set(localMap, NodeSetters.setLocalMap, composer)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is written on first insertion, or when the value stored in the
                    // slot differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    NodeUpdates.set(modifier, NodeSetters.setModifier, composer)
                    // Cast to ResultState and may be null; ResultContent receives it as is.
                    val resultState = (select as StateHolder).value as ResultState?
                    impl.startReplaceGroup(1170673680)
                    val model = state as ResultViewModel?
                    val modelChanged = impl.changedInstance(model)
                    var remembered = impl.rememberedValue()
                    // A new ModelAction is built only when a different model instance arrives or
                    // nothing has been remembered yet, so an unchanged model keeps the same
                    // onEvent across recompositions.
                    if (modelChanged || remembered === ComposerSentinel.EMPTY) {
                        remembered = ModelAction(model, 7)
                        impl.updateRememberedValue(remembered)
                    }
                    val onEvent = remembered as Function2<*, *, *>
                    impl.endGroup(false)
                    ResultScreens.ResultContent(resultState, onContinue, onEvent, onAction as Function0<*>, composer, 0)
                    // Closes the box node opened by startNode after its content has been emitted.
                    impl.endGroup(true)
                }
            }
            else -> {
                if (((if ((intValue and 6) == 0) intValue or (if ((composer as ComposeContextImpl).changed(p1)) 4 else 2) else intValue) and 0x13) == 18
                    && (composer as ComposeContextImpl).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // box node filling the padded area
                    val boxModifier = androidx.compose.foundation.layout.b_2.d(BaseModifier.INSTANCE, p1)
                    val measurePolicy = BoxPolicies.policyFor(Alignments.topStart, false)
                    val impl = composer as ComposeContextImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(boxModifier, composer)
                    val factory = NodeSetters.nodeConstructor
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdates.set(localMap, NodeSetters.setLocalMap, composer)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    NodeUpdates.set(modifier, NodeSetters.setModifier, composer)
                    // Builds the same box as kind 1, but calls FirstStepItems directly, with no
                    // remembered callback and with 0 as its flags.
                    SetupHelpers.FirstStepItems(
                        state as FirstStepState?,
                        onContinue,
                        onAction as Function0<*>,
                        select as Function0<*>?,
                        composer,
                        0
                    )
                    impl.endGroup(true)
                }
            }
        }
    }
}
