package app.callbacks

import app.createmember.CreateContent
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment

/**
 * Single callback class shared by many call sites; [kind] selects the behaviour
 * and [captured] is the object that behaviour works on. The screen roles whose classes can't compile yet
 * stand aside in MultiCallbackScreenRoles.kt and rejoin when their classes join; the copies of library code
 * stand aside in MultiCallbackLibraryRoles.kt (both outside the build).
 */
class MultiCallback(val captured: Any, val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // Each kind casts both p and captured to its own types, so pairing a kind with the wrong
        // objects fails with a ClassCastException at the cast. Kinds that only have side effects
        // return Unit.
        return when (kind) {
            // This kind intentionally does nothing and yields Unit.
            20 -> Unit

            16 -> {
                val name = p as String
                (captured as CreateMemberProfileFragment).viewModel
                    .setErrorMessage(CreateContent(name.isNotBlank()))
                Unit
            }

            // Processing the member runs asynchronously in the view model, with failures routed to
            // its errorHandler.
            24 -> {
                val member = p as HouseholdMember
                val viewModel = (captured as MembersListFragment).viewModel
                viewModel.setUpSecondaryUser(member)
                Unit
            }


            else -> error("kind $kind stands aside in MultiCallbackScreenRoles.kt or MultiCallbackLibraryRoles.kt")
        }
    }
}
