/*
 * Turns a LayoutInflater into the machine settings screen's binding.
 */
package app.ralvitec.ui

import android.view.LayoutInflater
import com.taltevio.jde.samba.databinding.ActivityRalviTecBinding
import com.jdecoffee.lorbarista.R

/**
 * Inflates [R.layout.activity_machine_settings] into its binding.
 */
@Suppress("VariableNaming", "UndocumentedPublicProperty")
object ActivityRalviTecInflater : (LayoutInflater) -> ActivityRalviTecBinding {

    override fun invoke(p0: LayoutInflater): ActivityRalviTecBinding {
        // With no parent and attachToRoot false, the root view comes back detached, for the caller
        // to attach.
        val view = p0.inflate(R.layout.activity_machine_settings, null, false)
        return ActivityRalviTecBinding.bind(view)
    }
}
