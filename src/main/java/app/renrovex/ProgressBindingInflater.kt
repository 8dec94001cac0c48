package app.renrovex

import android.view.LayoutInflater
import com.taltevio.jde.samba.databinding.ActivityRenrovexProgressBinding

// Inflates the layout of the renrovex progress activity.
object ProgressBindingInflater : (LayoutInflater) -> ActivityRenrovexProgressBinding {
    /**
     * Kept as a function object so it can be passed wherever a layout inflater lambda is expected.
     */
    override fun invoke(inflater: LayoutInflater): ActivityRenrovexProgressBinding {
        return ActivityRenrovexProgressBinding.inflate(inflater)
    }
}
