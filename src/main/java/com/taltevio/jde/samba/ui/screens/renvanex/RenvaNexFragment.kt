/*
 * Drink scheduling screen. On view creation it loads the view model with a drink short id and an
 * optional schedule id from the navigation arguments. It also sets up the date and time pickers,
 * the reminder switch and the save button, and listens for a "REQUEST_PREPARATION_INSTRUCTIONS"
 * fragment result. Each onResume writes three flags to the view model: notification permission,
 * notification enablement and exact alarm access. Because this runs on every resume, the flags are
 * current again after the user returns from system settings. While the screen is hosted by
 * HomeActivity, the bottom bar is hidden from onResume until onDestroy.
 */
package com.taltevio.jde.samba.ui.screens.renvanex

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.getSystemService
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.callbacks.UiActionTask
import com.google.android.material.textfield.TextInputLayout
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import databinding.FragmentDrinkSchedulingBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.showDialog
import app.navigation.FragmentResultHandler as ResultListeners
import app.renvanex.DrinkScheduleViewModel
import app.renvanex.SchedulePickerCallback as DrinkSchedulingCheckedListener
import app.renvanex.SettingsLauncher as DrinkSchedulingClickListener
import app.renvanex.RenvaNexEvent
import app.renvanex.RenvaNexFragmentArgs
import app.renvanex.RenvaNexObserver as DrinkSchedulingObserver
import app.renvanex.HiltRenvaNexFragment
import app.renvanex.ScheduleDrinkState as ScheduleDrinkEvent
import extensions.applyWindowInsets as applyRootInsets
import extensions.setupToolbar as applySystemBarInsets
import app.marker.screenLayout
import navigation.enableNavigateUp as setUpAppBar
import app.renvanex.load
import app.renvanex.hasPostNotificationsPermission
import app.renvanex.areNotificationsEnabled
import app.renvanex.canScheduleExactAlarms
import java.util.Locale

class RenvaNexFragment : HiltRenvaNexFragment<ScheduleDrinkEvent, RenvaNexEvent>() {

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches the STARTED state.
     */
    val resultLauncher = registerForActivityResult(RequestPermission(), DrinkSchedulingObserver(this, 0))
    val binding by viewBinding(FragmentDrinkSchedulingBinding::bind)
    override val viewModel: DrinkScheduleViewModel by viewModels()
    override val screenName: String = "drink_scheduling"
    private val args by navArgs<RenvaNexFragmentArgs>()
    override val bindingFactory = screenLayout(R.layout.fragment_drink_scheduling, DrinkSchedulingObserver(this, 1))
    override val callback = DrinkSchedulingObserver(this, 2)
    val navigator get() = viewModel
    val permissionLauncher get() = resultLauncher

    override fun onViewReady() {
        with(binding) {
            appBar.applySystemBarInsets()
            root.applyRootInsets()
        }
    }

    override fun onResume() {
        super.onResume()
        // POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so older devices
        // count it as granted.
        val hasPostNotificationsPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            true
        else
            requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        // getNotificationChannel returns null when no channel with that id exists yet.
        val channel = (requireContext()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
            ?.getNotificationChannel("SCHEDULE_NOTIFICATION")
        // A missing channel does not block notifications. For example, app notifications switched
        // on but the channel's importance set to NONE give false, and app notifications switched
        // off give false whatever the channel says.
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE)
        viewModel.hasPostNotificationsPermission = hasPostNotificationsPermission
        viewModel.areNotificationsEnabled = areNotificationsEnabled
        val alarmManager = requireContext().getSystemService<AlarmManager>()
        // Before API 31 (S), exact alarms need no special access, so the flag is true. On newer
        // versions, a missing AlarmManager counts as no access.
        viewModel.canScheduleExactAlarms =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                true
            else
                alarmManager?.canScheduleExactAlarms() ?: false
        // Only a HomeActivity host has its bottom bar hidden; any other host activity is left
        // unchanged.
        if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).setBottomBarVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load(
            drinkId = args.drinkShortId,
            taskScheduleId = args.taskScheduleId
        )
        with(binding) {
            appBar.setUpAppBar()
            dateView.apply {
                setStartIcon(R.drawable.ic_calendar)
                setEndIcon(R.drawable.ic_clear)
                (this.pickerBinding.inputLayout as TextInputLayout).isEndIconVisible = false
                setHint(getString(R.string.schedule_drink_select_date_hint))
            }
            timeView.apply {
                setStartIcon(R.drawable.ic_schedule_small)
                setEndIcon(R.drawable.ic_clear)
                (this.pickerBinding.inputLayout as TextInputLayout).isEndIconVisible = false
                setHint(getString(R.string.schedule_drink_select_time_hint))
            }
            scheduleReminderSwitch.apply {
                // Locale.ROOT keeps the uppercase result independent of the device language, for
                // example Turkish dotted i.
                setLabel(getString(R.string.schedule_drink_schedule_reminder_title).uppercase(Locale.ROOT))
                setOnSwitchCheckedChangeListener(DrinkSchedulingCheckedListener(this@RenvaNexFragment, 2))
                setSwitchThumbTintList(R.color.selector_switch_thumb)
                setSwitchTrackTintList(R.color.selector_switch_track)
            }
            dateView.setOnViewClickListener(DrinkSchedulingClickListener(this@RenvaNexFragment, 2))
            timeView.setOnViewClickListener(DrinkSchedulingClickListener(this@RenvaNexFragment, 3))
            dateView.setOnEndIconClickListener(DrinkSchedulingClickListener(this@RenvaNexFragment, 4))
            timeView.setOnEndIconClickListener(DrinkSchedulingClickListener(this@RenvaNexFragment, 5))
            saveButton.setOnClickListener(UiActionTask(this@RenvaNexFragment, 20))
        }

        // Registered with the fragment as lifecycle owner, so results are only delivered while it
        // is at least STARTED. A new ResultListeners instance handles each result.
        setFragmentResultListener("REQUEST_PREPARATION_INSTRUCTIONS") { key, bundle -> ResultListeners(this, 6)(key, bundle) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the bottom bar that onResume hid, again only for a HomeActivity host.
        if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).setBottomBarVisible(true)
    }

    /**
     * Offers an open settings action; when the user comes back, onResume re-reads the notification
     * flags.
     */
    fun showNotificationPermissionDialog() {
        showDialog(
            title = getString(R.string.notifications_permission_title),
            message = getString(R.string.notifications_permission_description),
            positiveAction = getString(R.string.action_open_settings),
            DrinkSchedulingClickListener(this, 6)
        )
    }
}
