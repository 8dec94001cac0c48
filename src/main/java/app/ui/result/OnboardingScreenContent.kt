/*
 * Holds ready-made composable blocks for the onboarding screens: a list-item title and two
 * full-screen contents. Each screen content is a Column that applies the scaffold's padding and
 * shows a network screen with fixed values. Below that it places a full-width ActionButton with
 * the translated action label. Every callback passed in does nothing, so interactions have no
 * effect here.
 */
package app.ui.result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import colors.LocalAppColors
import components.ActionButton
import dimens.Spacing
import resources.R
import screens.OpenNetworkContent
import screens.RequestPasswordContent
import translations.ButtonTexts
import translations.HeaderTexts
import translations.translate

object OnboardingScreenContent {

    /**
     * The title shows the translated header text, padded from the top and both screen edges. It
     * uses the theme's headlineSmall style and the app's primary text colour.
     */
    val itemTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = translate(HeaderTexts.itemTitle),
            modifier = Modifier.padding(top = Spacing.titleTop).padding(horizontal = Spacing.screenEdge),
            color = LocalAppColors.current.primaryText,
            style = MaterialTheme.typography.headlineSmall,
        )
    }

    val requestPasswordContent: @Composable (PaddingValues) -> Unit = { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding).imePadding()) {
            RequestPasswordContent(
                "Network name",
                R.drawable.ic_temp_airfryer,
                false,
                NoneResultState.instance,
                CredentialsInputListeners(
                    onConnect = {},
                    onChangeNetwork = {},
                    onPasswordChanged = {},
                ),
            )
            ActionButton(
                Modifier.fillMaxWidth().padding(Spacing.screenEdge),
                translate(ButtonTexts.actionLabel),
                false,
                {},
                true,
            )
        }
    }

    val openNetworkContent: @Composable (PaddingValues) -> Unit = { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding)) {
            OpenNetworkContent("Network name", R.drawable.ic_temp_airfryer, false)
            ActionButton(
                Modifier.fillMaxWidth().padding(Spacing.screenEdge),
                translate(ButtonTexts.actionLabel),
                false,
                {},
                true,
            )
        }
    }
}
