/*
 * Gives the list one delegate per row kind. isForItem matches items of that kind, and
 * createViewHolder inflates the matching binding and wraps it in a RecipeInfoViewHolder. The
 * holder's constructor overload then sets the same view type code.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup

import app.list.Keyed
import app.list.ViewTypeDelegate
import app.list.ViewTypeHolder
import app.onboarding.HouseholdUserItem
import app.onboarding.LabelItem

import com.taltevio.jde.samba.databinding.ItemHouseholdUserAccountSettingsBinding
import com.taltevio.jde.samba.databinding.ItemLabelAccountSettingsBinding
import com.taltevio.jde.samba.databinding.ItemSpecialRecipeInfoBinding

// viewType: 0 = recipe info, 1 = household user, anything else = label
class RecipeInfoViewHolderFactory(private val viewType: Int) : ViewTypeDelegate {

  override fun isForItem(item: Keyed): Boolean = when (viewType) {
    0 -> item is RecipeInfoItem

    1 -> item is HouseholdUserItem

    else -> item is LabelItem
  }

  /**
   * Each binding is inflated without attaching it to parent (false), so the list adds the view
   * itself. The binding type picks the RecipeInfoViewHolder constructor, so it must agree with the
   * isForItem check for the same code.
   */
  override fun createViewHolder(parent: ViewGroup): ViewTypeHolder {
    return when (viewType) {
      0 -> {
        val binding = ItemSpecialRecipeInfoBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        RecipeInfoViewHolder(binding)
      }

      1 -> {
        val binding = ItemHouseholdUserAccountSettingsBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        RecipeInfoViewHolder(binding)
      }

      else -> {
        val binding = ItemLabelAccountSettingsBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        RecipeInfoViewHolder(binding)
      }
    }
  }
}
