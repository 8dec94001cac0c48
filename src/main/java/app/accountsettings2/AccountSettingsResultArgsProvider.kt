/*
 * Acts as a lazy supplier over one result fragment, returning either its arguments bundle or the
 * fragment itself, chosen by kind.
 */
package app.accountsettings2

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment

// kind 0 supplies the fragment's arguments, any other kind the fragment itself.
class AccountSettingsResultArgsProvider(private val fragment: AccountSettingsResultFragment, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    when (this.kind) {
      0 -> {
        val arguments = this.fragment.getArguments()
        // Fails at once rather than handing back null, so callers always get a non-null arguments
        // object.
        if (arguments == null) throw IllegalStateException("Fragment ".plus(this.fragment).plus(" has null arguments"))
        return arguments
      }
      else -> return this.fragment
    }
  }
}
