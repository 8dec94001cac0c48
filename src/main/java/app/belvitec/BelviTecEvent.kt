package app.belvitec

import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView

/** The customisation result screen's events (ResultTextEvent brews the saved drink, ResultCloseEvent goes home). */
interface RalviTecCell

typealias BelviTecEvent = RalviTecCell

/** A result screen event that carries no data of its own. */
interface ResultEvent : RalviTecCell

/** The illustration's title and description as the result screen sets them. */
fun DescriptiveIllustrationView.setTitle(value: String) {
    title = value
}

fun DescriptiveIllustrationView.setDescription(value: String) {
    description = value
}
