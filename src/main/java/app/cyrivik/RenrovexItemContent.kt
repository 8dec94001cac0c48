/*
 * Compose rows used by LazyListContent. The first is a full-width primary button labelled from a
 * string resource, with a spacing_4x gap above it and a spacing_1x gap below. The second is a
 * header that wraps SectionHeader.
 */
package app.cyrivik

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.PrimaryButton
import app.ui.support.SectionHeader
import androidx.compose.ui.res.stringResource as textResource
import androidx.compose.ui.res.dimensionResource as dimenResource
import com.jdecoffee.lorbarista.R

@Composable
internal fun RenrovexItemContent(
	textRes: Int,
	onClick: () -> Unit,
) {
	Column {
		// The gaps come from dimension resources, so they follow resource qualifiers rather than
		// fixed dp values.
		Spacer(Modifier.height(dimenResource(R.dimen.spacing_4x)))
		PrimaryButton(
			text = textResource(textRes),
			modifier = Modifier.fillMaxWidth(),
			onClick = onClick,
		)
		Spacer(Modifier.height(dimenResource(R.dimen.spacing_1x)))
	}
}

@Composable
internal fun HeaderContent(
	label: String,
	textRes: Int,
) {
	// SectionHeader receives the arguments by position, with the resource id first and then the
	// label.
	SectionHeader(textRes, label)
}
