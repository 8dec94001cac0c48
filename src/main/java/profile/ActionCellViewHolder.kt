/*
 * Binds a ProfileItem into a layout that holds a Group, an ActionCell and a text view, and uses
 * the item's highlighted flag to choose which parts show. A non-highlighted item hides the group
 * and sets up the cell with the member's name, bold two-line label, and a click action. A
 * highlighted item shows the group, hides the cell and sets the text from position.
 */
package profile

import app.recommendation.items.ActionInvoker
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.ActionCell
import com.jdecoffee.lorbarista.R
import app.binding.DrinkLayoutBinding
import app.list.Keyed
import app.list.ViewTypeHolder
import app.onboarding.ProfileItem
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

class ActionCellViewHolder(
    val binding: DrinkLayoutBinding,
    val listener: (HouseholdMember) -> Unit,
    private val position: Int,
) : ViewTypeHolder(binding.root as ConstraintLayout) {

    override fun unbind() {}

    override fun bind(item: Keyed) {
        // Throws ClassCastException for any Keyed that is not a ProfileItem.
        val profileItem = item as ProfileItem
        when (profileItem.highlighted) {
            false -> {
                (binding.firstChild as Group).visibility = View.GONE

                with(binding.secondChild as ActionCell) {
                    label = profileItem.member.name
                    setLabelTextAppearance(R.style.Body1_Bold)
                    setDescriptionVisibility(false)
                    setHintVisibility(false)
                    setLabelLines(2)
                    // ActionInvoker receives this holder and the item; the cast throws unless it
                    // is a () -> Unit.
                    setOnCellClickListener(ActionInvoker(14, this@ActionCellViewHolder, profileItem) as () -> Unit)
                }
            }
            else -> {
                (binding.firstChild as Group).visibility = View.VISIBLE
                (binding.secondChild as ActionCell).visibility = View.GONE

                (binding.thirdChild as MaterialTextView).setText(position)
            }
        }
    }
}
