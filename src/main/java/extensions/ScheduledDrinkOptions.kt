package extensions

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import renvanex.ScheduledDrinkOptionsBottomSheetFragment

/** The option a scheduled drink's options sheet sent back, if any. */
fun getScheduledDrinkOption(bundle: Bundle): ScheduledDrinkOption? =
    BundleCompat.getParcelable(bundle, ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_OPTION, ScheduledDrinkOption::class.java)
