package app.cylelio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.ui.navigation.NavigationHelper
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import extensions.ContextUtils
import extensions.getScheduledDrinkOption

/*
 * The look-ups CyleLioHandler calls under its own names (ContextUtils.resolveColorAttribute, the
 * bottom sheet's option, the drink details intent), on the helpers that hold them.
 */

@ColorInt
fun ContextUtils.resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = resolveColorAttr(context, attr)

fun ContextUtils.layoutInflater(context: Context): LayoutInflater = inflaterFor(context)

fun ContextUtils.homeIntent(context: Context): Intent = NavigationHelper.homeIntent(context)

/** The option the scheduled drink's options sheet sent back (handler: BundleExtensions.readScheduledDrinkOption). */
fun ContextUtils.readScheduledDrinkOption(bundle: Bundle): ScheduledDrinkOption? = getScheduledDrinkOption(bundle)

/** Another drink's details (handler: IntentBuilders.cyleLioIntent). */
fun CyleLioActivity.Companion.cyleLioIntent(context: Context, drinkIdLink: String): Intent = newIntent(context, drinkIdLink)

/** The screen's analytics, as the handler tracks its screen. */
val com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment.analytics: analytics.AnalyticsLogger get() = analyticsManager

/** The fragment's alert (BaseFragment.showAlert) under the handler's name. */
fun com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment.showAlertDialog(
    title: String,
    messageRes: Int,
    cancelable: Boolean,
    confirmTextRes: Int,
    cancelTextRes: Int,
    onCancel: (() -> Unit)?,
    onConfirm: () -> Any?,
) = showAlert(title, messageRes, cancelable, confirmTextRes, cancelTextRes, onCancel, onConfirm)

/** A capsule's details (handler: ActivityIntents.capsuleDetailsIntent). */
fun com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity.Companion.capsuleDetailsIntent(
    context: Context,
    capsule: com.taltevio.jde.samba.domain.recommendations.models.Capsule,
): Intent = createIntent(context, capsule)

/* A scheduled brew's card: its date and time values (DrinkLayoutBinding's first and third views). */
fun com.taltevio.jde.samba.ui.components.DrinkScheduleCardView.setDate(date: String) {
    (cardViews.firstChild as android.widget.TextView).text = date
}

fun com.taltevio.jde.samba.ui.components.DrinkScheduleCardView.setTime(time: String) {
    (cardViews.thirdChild as android.widget.TextView).text = time
}

/** The edit screen's arguments, which the handler adds the editing flag to. */
val NavigateToBelteVo.argumentValues get() = arguments

/*
 * The fragment's list adapters are lazy values of CyleLioAction2 (kinds 2-4): the handler reads
 * each one's value and fills it with the state's items.
 */
val Any?.value: app.list.FactoryListAdapter get() = this as app.list.FactoryListAdapter

fun app.list.FactoryListAdapter.submitItems(items: List<app.list.Keyed>?) = submitList(items)
