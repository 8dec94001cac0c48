package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult

/**
 * The brewing flow's result contract (the shrunk `androidx.fragment.app.f1_2` kind 5 that the drink
 * details and customization result screens register): starts [BrewingActivity] with the drink's
 * arguments, which its progress screen reads from the intent, and hands back the error it finishes
 * with, or null when it finishes without one.
 */
class BrewingContract : ActivityResultContract<BrewingArgs, BrewingErrorResult?>() {

    override fun createIntent(context: Context, input: BrewingArgs): Intent =
        Intent(context, BrewingActivity::class.java).putExtra("brewingArgs", input)

    override fun parseResult(resultCode: Int, intent: Intent?): BrewingErrorResult? =
        intent?.let { IntentCompat.getParcelableExtra(it, "brewingErrorResult", BrewingErrorResult::class.java) }
}
