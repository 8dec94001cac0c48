/*
 * Serves three unrelated call sites, picked by variant. Variant 0 forwards a RalviTecCell to a
 * captured RestartableLambda. Variant 1 draws one numbered row from a captured list of ChoiceItem.
 * Any other variant resolves a typeface for a captured TextParagraph. The first two build a dirty
 * mask from the incoming change bits, asking the composer only about bits the caller left unknown,
 * and skip the body when everything is unchanged and the composer is skipping.
 */
package app.ui.navigation

import android.graphics.Typeface
import choices.ChoiceItem
import choices.ChoiceText
import font.ResolvedTypeface
import font.TypefaceFamily
import font.TypefaceResolver
import font.TypefaceResult
import font.TypefaceStyle
import font.TypefaceSynthesis
import font.TypefaceWeight
import kotlin.jvm.internal.Lambda
import lambdas.RestartableLambda
import androidx.compose.runtime.Composer
import runtime.ComposeContextImpl
import sections.MachineSettingsBuilderSectionNodes
import text.TextParagraph
import tracker.TypefaceTracker

class ComposeSlotLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                val cell = p1 as RalviTecCell
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var dirty = (p4 as Number).toInt()
                // Bits 1–2 (mask 6) describe the cell. When both are zero, the composer is asked
                // and 4 (changed) or 2 (unchanged) is added.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as ComposeContextImpl).changedInstance(cell)) 4 else 2
                }
                // Skips only when the masked bits equal 0x82: cell unchanged (2), bit 7 set by the
                // caller and bit 0 clear. A dirty of 0x84 runs the body instead.
                if ((dirty and 0x83) == 130 && (composer as ComposeContextImpl).skipping()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    (captured as RestartableLambda).invoke(cell, composer, dirty and 0xe)
                }
                Unit
            }
            1 -> {
                val cell = p1 as RalviTecCell
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposeContextImpl).changedInstance(cell)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 4–5 (mask 0x30) describe the index: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposeContextImpl).changedInt(index)) 32 else 16
                }
                // 0x92 requires cell unchanged (2), index unchanged (16), bit 7 set and bit 0
                // clear.
                if ((dirty and 0x93) == 146 && (composer as ComposeContextImpl).skipping()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    // The index must lie within the captured list, or the lookup throws.
                    val choice = (captured as List<*>)[index] as ChoiceItem
                    val impl = composer as ComposeContextImpl
                    // This replace group is closed by the endGroup call below.
                    impl.startReplaceGroup(-1033190282)
                    // Rows are numbered from one
                    MachineSettingsBuilderSectionNodes.UPnP(index + 1, 0, ChoiceText.text(choice, impl), impl)
                    impl.endGroup(false)
                }
                Unit
            }
            else -> {
                // The family may be null; weight, style and synthesis must be non-null.
                val family = p1 as TypefaceFamily?
                val weight = p2 as TypefaceWeight
                val style = (p3 as TypefaceStyle).value
                val synthesis = p4 as TypefaceSynthesis
                val paragraph = captured as TextParagraph
                val result: TypefaceResult =
                    (paragraph.fontResolver as TypefaceResolver).resolve(family, weight, style, synthesis.value)
                val typeface: Typeface
                // A ResolvedTypeface supplies its typeface directly; any other result goes through
                // a new tracker.
                if (result !is ResolvedTypeface) {
                    // Results that are not final are chained onto the paragraph's tracker
                    val tracker = TypefaceTracker(result, paragraph.typefaceTracker)
                    paragraph.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                typeface
            }
        }
    }
}
