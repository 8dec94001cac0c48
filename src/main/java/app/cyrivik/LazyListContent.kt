/*
 * Fills a lazy list in one of two layouts, chosen by which public constructor was used. The
 * private constructor packs each layout's differing arguments into the shared items and label
 * fields. Kind 0 adds the items and then a button row. Kind 1 adds a header, Spacer12dp and then
 * any extra content.
 */
package app.cyrivik

import app.ui.common.addItems
import app.ui.components.Spacer12dp
import androidx.compose.foundation.lazy.LazyListScope as ContentBuilder
import com.google.common.collect.ImmutableList

class LazyListContent private constructor(
	private val kind: Int,
	private val count: Int,
	private val items: Any?,
	private val label: Any?,
) : (ContentBuilder) -> Unit {

	constructor(count: Int, items: ImmutableList<*>, onClick: () -> Unit) : this(0, count, items, onClick)

	constructor(count: Int, title: String, extraContent: ((ContentBuilder) -> Unit)?) : this(1, count, extraContent, title)

	override fun invoke(builder: ContentBuilder) {
		when (kind) {
			0 -> {
				builder.addItems(items as ImmutableList<*>)
				val onClick = label as () -> Unit
				builder.item { RenrovexItemContent(count, onClick) }
			}

			else -> {
				val title = label as String
				// In this layout, count is reused as the header's string resource id.
				builder.item { HeaderContent(label = title, textRes = count) }
				builder.item(content = Spacer12dp)

				(items as ((ContentBuilder) -> Unit)?)?.invoke(builder)
			}
		}
	}
}
