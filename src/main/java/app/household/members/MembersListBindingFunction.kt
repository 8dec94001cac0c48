/*
 * Function value that binds an existing fragment View to its FragmentMembersListBinding.
 */
package app.household.members

import android.view.View
import com.taltevio.jde.samba.databinding.FragmentMembersListBinding

val MembersListFragmentBindingFunction: (View) -> FragmentMembersListBinding =
    FragmentMembersListBinding::bind
