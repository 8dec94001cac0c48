package app.scan.qr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.device.ui.ActionInvoker
import app.device.ui.ArgRunner
import app.device.ui.DeviceOverviewComposables
import androidx.compose.ui.text.style.TextAlign
import app.device.ui.ListenerInvoker
import app.device.ui.ServiceListContent
import app.ui2.PreferenceStore
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import ui.translations.OnboardingSuccess
import ui.translations.SettingUpPopup
import ui.translations.translate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro2.MultiScreenComposable
import app.intro2.SectionComposable
import bindings.ViewBindings
import com.jdecoffee.lorbarista.R
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import app.ui.content.ActionRouter
import app.ui.content.HelpStepFunction
import app.ui.theme.AppTheme
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable

// The quiz results' summary and action row, in the compiled form their callers use.

/**
 * The quiz results' row of actions: the primary action button, which runs [onClick], at the row's end, in
 * [modifier] (null: none). Recomposition runs it again through MultiScreenComposable (selector 0).
 */
fun ResultActionsRow(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-431862640)
    val body: @Composable () -> Unit = {
        Row(modifier ?: Modifier, horizontalArrangement = Arrangement.End) {
            ViewBindings.PrimaryActionButton(onClick, null, androidx.compose.runtime.currentComposer, 0)
        }
    }
    composableLambdaInstance(-431862639, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { c, _ -> MultiScreenComposable(onClick, modifier, changed, 0).invoke(c, 0) }
}

/**
 * The quiz results' summary: their title and the line saying they are ready, in [modifier] (null: none).
 * Recomposition runs it again through SectionComposable (selector 0).
 */
fun ResultSummary(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-431862638)
    val body: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            Text(stringResource(R.string.quiz_results_title))
            Text(stringResource(R.string.quiz_results_welcome_back))
        }
    }
    composableLambdaInstance(-431862637, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { c, _ -> SectionComposable(modifier, changed, 0).invoke(c, 0) }
}

// The appliance overview after pairing (app.device.ui), in the compiled form its callers use.

/**
 * The onboarded appliance with services: its picture and name, its [services] (a tap switches one's link, through
 * [onServiceClick]), and Finish, which runs [onFinishClick] unless the set-up is in progress. Recomposition runs it
 * again through ListenerInvoker.
 */
fun ActionCardWithList(
    deviceName: String,
    deviceImage: Int,
    services: List<UiService>,
    setupInProgress: Boolean,
    onServiceClick: (UiService) -> Unit,
    onFinishClick: () -> Unit,
    c: Composer,
    changed: Int,
) {
    val scope = c.startRestartGroup(-1979233312)
    val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            ApplianceHeader(deviceName, deviceImage)
            LazyColumn(Modifier.weight(1f), content = ServiceListContent(0, services, onServiceClick))
            FinishButton(setupInProgress, onFinishClick)
        }
    }
    composableLambdaInstance(-1979233311, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ ->
        ListenerInvoker(deviceName, deviceImage, services, setupInProgress, onServiceClick, onFinishClick, changed).invoke(cc, 0)
    }
}

/**
 * The onboarded appliance without services: its picture and name, and Finish, which runs [onFinishClick] unless the
 * set-up is in progress. Recomposition runs it again through ActionInvoker (step 0).
 */
fun ActionCardDefault(deviceName: String, deviceImage: Int, setupInProgress: Boolean, onFinishClick: () -> Unit, c: Composer, changed: Int) {
    val scope = c.startRestartGroup(-1979233310)
    val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            ApplianceHeader(deviceName, deviceImage)
            Spacer(Modifier.weight(1f))
            FinishButton(setupInProgress, onFinishClick)
        }
    }
    composableLambdaInstance(-1979233309, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ ->
        ActionInvoker(deviceName, deviceImage, setupInProgress, onFinishClick, changed, 0).invoke(cc, 0)
    }
}

/**
 * A row that runs [onClick]: the [icon] (a drawable, 0: none), the [title], and a switch that is on when [checked] (a
 * service's link). Recomposition runs it again through ActionInvoker (step 1).
 */
fun NavigationRow(title: String, icon: Int, checked: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1979233308)
    val body: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != 0) Icon(painterResource(icon), null, Modifier.size(24.dp))
            Text(title, Modifier.weight(1f).padding(horizontal = 12.dp))
            Switch(checked = checked, onCheckedChange = { onClick() })
        }
    }
    composableLambdaInstance(-1979233307, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ -> ActionInvoker(title, icon, checked, onClick, changed, 1).invoke(cc, 0) }
}

/**
 * The set-up sheet's content while the appliance is being set up: the sheet's title and description over a spinner.
 * Recomposition runs it again through ArgRunner (step 0).
 */
fun HelpStepsFooter(composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1979233306)
    val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(translate(SettingUpPopup.title), style = MaterialTheme.typography.titleMedium)
            Text(translate(SettingUpPopup.description), Modifier.padding(vertical = 8.dp))
            PreferenceStore.ShowLoadingSpinner(currentComposer, 0)
        }
    }
    composableLambdaInstance(-1979233305, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ -> ArgRunner(changed, 0).invoke(cc, 0) }
}

/** A spinner, while something is loading (PreferenceStore.ShowLoadingSpinner); recomposition runs ArgRunner step 1. */
fun LoadingSpinner(composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1979233304)
    val body: @Composable () -> Unit = { CircularProgressIndicator() }
    composableLambdaInstance(-1979233303, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ -> ArgRunner(changed, 1).invoke(cc, 0) }
}

/**
 * The overview's head: the appliance's picture (a drawable, 0: none) and name, then that it is set up (the project's
 * own section, DeviceOverviewComposables.successContent).
 */
@Composable
private fun ApplianceHeader(deviceName: String, deviceImage: Int) {
    if (deviceImage != 0) Image(painterResource(deviceImage), deviceName, Modifier.fillMaxWidth().height(160.dp))
    Text(deviceName, Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
    DeviceOverviewComposables.successContent.invoke(currentComposer, 0)
}

/** Finish, which runs [onFinishClick]; it waits while the set-up is in progress. */
@Composable
private fun FinishButton(setupInProgress: Boolean, onFinishClick: () -> Unit) {
    Button(onClick = onFinishClick, modifier = Modifier.fillMaxWidth(), enabled = !setupInProgress) {
        Text(translate(OnboardingSuccess.finish))
    }
}

/**
 * The help steps destination's screen for [configKey] (its HelpStepConfigurable): the appliance's picture
 * ([deviceIcon], or the icon set's appliance placeholder), drawn by HelpStepScaffold; back and the steps' confirm
 * button run [onBack]. Recomposition runs it again through ActionRouter (kind 3).
 */
fun HelpStepsWithConfig(onBack: () -> Unit, configKey: HelpStepConfigKey, deviceIcon: Int?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1979233298)
    val body: @Composable () -> Unit = {
        val icons = AppTheme.defaultTheme.current.icons
        val image = painterResource(deviceIcon ?: icons.appliancePlaceholder)
        HelpStepScaffold(onBack, image, configKey.config, currentComposer, 0)
    }
    composableLambdaInstance(-1979233297, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ -> ActionRouter(onBack, configKey, deviceIcon, changed, 3).invoke(cc, 0) }
}

/**
 * A help steps screen: a back button over the project's help-step content (HelpStepFunction case 1: [image], the
 * steps of [config] and its confirm button, which runs [onBack] like back does). Recomposition runs it again through
 * ActionRouter (kind 4).
 */
fun HelpStepScaffold(onBack: () -> Unit, image: Painter, config: HelpStepConfigurable, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-1979233296)
    val body: @Composable () -> Unit = {
        val content = remember(image, config, onBack) { HelpStepFunction(image, 1, config, onBack) }
        Scaffold(topBar = { TextButton(onClick = onBack) { Text(stringResource(R.string.a11y_back)) } }) { padding -> content(padding, currentComposer, 0) }
    }
    composableLambdaInstance(-1979233295, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { cc, _ -> ActionRouter(onBack, image, config, changed, 4).invoke(cc, 0) }
}
