package app.accountsettings

import android.view.LayoutInflater
import com.taltevio.jde.samba.databinding.ActivityAccountSettingsBinding

/**
 * Function object that inflates the account settings binding from a given LayoutInflater.
 */
object AccountSettingsBindingInflater :
    (LayoutInflater) -> ActivityAccountSettingsBinding {
    override fun invoke(inflater: LayoutInflater) =
        ActivityAccountSettingsBinding.inflate(inflater)
}
