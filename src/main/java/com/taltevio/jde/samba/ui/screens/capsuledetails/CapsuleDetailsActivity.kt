/*
 * Hosts the capsule details screen. createIntent stores the capsule under the "capsule" extra,
 * which is the key CapsuleDetailsFragment reads from its host activity's intent.
 */
package com.taltevio.jde.samba.ui.screens.capsuledetails

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import app.capsule.CapsuleDetailsBindingInflater
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import activitybinding.activityViewBinding
import app.binding.ActivityCapsuleDetailsBinding
import state.StateViewModel

@AndroidEntryPoint
class CapsuleDetailsActivity : Hilt_CapsuleDetailsActivity<Unit, Unit>() {
    override val screenName: String = ""
    override val viewModel: StateViewModel by viewModels()
    /**
     * The inflater's result is cast to ActivityCapsuleDetailsBinding, which throws if it returns
     * another type.
     */
    override val bindingDelegate = activityViewBinding({ CapsuleDetailsBindingInflater.INSTANCE(it) as ActivityCapsuleDetailsBinding }) { }
    override val callback: Callback = Callback { }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The fragment reads this extra back with getParcelable, so the Capsule must be stored as
         * a Parcelable.
         */
        fun createIntent(context: Context, capsule: Capsule): Intent =
            Intent(context, CapsuleDetailsActivity::class.java).putExtra("capsule", capsule)
    }
}
