/*
 * Lets a delegate-based list show household members. It claims every ProfileItem and builds an
 * ActionCellViewHolder from the inflated household-member layout, handing it the memberType
 * callback and itemLayoutId.
 */
package householdmembers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.onboarding.ProfileItem
import app.binding.DrinkLayoutBinding
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import profile.ActionCellViewHolder

class HouseholdMemberDelegate(
    val itemLayoutId: Int,
    val memberType: (HouseholdMember) -> Unit
) : ViewTypeDelegate {
    override fun isForItem(item: Keyed): Boolean =
        item is ProfileItem

    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        // attachToRoot is false because the list attaches the row itself, and parent only supplies
        // the layout parameters.
        return ActionCellViewHolder(
            DrinkLayoutBinding.bindHouseholdMember(LayoutInflater.from(parent.context).inflate(R.layout.item_household_members_account_settings, parent, false)),
            memberType,
            itemLayoutId
        )
    }

}
