package householdmembers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.onboarding.ProfileItem
import com.jdecoffee.lorbarista.databinding.ItemHouseholdMembersAccountSettingsBinding
import mq.k_2
import profile.ActionCellViewHolder

/**
 * Adapter delegate that turns ProfileItem entries into ActionCellViewHolder cells, passing the row
 * layout id and member type through unchanged.
 */
class HouseholdMemberDelegate(
    val itemLayoutId: Int,
    val memberType: k_2<*, *>
) : ViewTypeDelegate {
    /**
     * Claims every ProfileItem, so no other delegate registered for the same list should also
     * claim ProfileItem.
     */
    override fun isForItem(item: Keyed): Boolean =
        item is ProfileItem

    override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
        return ActionCellViewHolder(
            ItemHouseholdMembersAccountSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            memberType,
            itemLayoutId
        )
    }

}
