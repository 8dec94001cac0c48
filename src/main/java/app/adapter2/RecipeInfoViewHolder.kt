/*
 * Binds three row layouts, for recipe info, household users and labels. The layout is fixed by
 * which binding the constructor receives. Each constructor stores its binding and a view type
 * code, and bind and unbind switch on that code to cast the binding back and fill or clear its
 * views.
 */
package app.adapter2

import app.auth3.ButtonStyle
import app.list.Keyed
import app.list.ViewTypeHolder
import app.onboarding.HouseholdUserItem
import app.onboarding.LabelItem

import com.taltevio.jde.samba.databinding.ItemHouseholdUserAccountSettingsBinding
import com.taltevio.jde.samba.databinding.ItemLabelAccountSettingsBinding
import com.taltevio.jde.samba.databinding.ItemSpecialRecipeInfoBinding
import com.jdecoffee.lorbarista.R

class RecipeInfoViewHolder : ViewTypeHolder {
  private val binding: Any
  /**
   * 0 is recipe info, 1 is household user and 2 is label; only the constructors set it.
   */
  private val viewType: Int

  constructor(b: ItemSpecialRecipeInfoBinding) : super(b.root) {
    binding = b
    viewType = 0
  }

  constructor(b: ItemHouseholdUserAccountSettingsBinding) : super(b.root) {
    binding = b
    viewType = 1
  }

  constructor(b: ItemLabelAccountSettingsBinding) : super(b.root) {
    binding = b
    viewType = 2
  }

  /**
   * The item must match the view type, because each branch casts it unchecked and a mismatch
   * throws ClassCastException. A PRIMARY user type gets the household title; any other type gets
   * the member title.
   */
  override fun bind(item: Keyed) {
    when (viewType) {
      0 -> {
        item as RecipeInfoItem
        val binding = binding as ItemSpecialRecipeInfoBinding
        binding.label.text = item.recipeInfo.label
        binding.information.text = item.recipeInfo.info
        binding.icon.setImageResource(R.drawable.tmp_serving_recommendation_icon)
      }

      1 -> {
        item as HouseholdUserItem
        val binding = binding as ItemHouseholdUserAccountSettingsBinding
        binding.householdUserName.text = item.name
        binding.householdUserType.text = if (item.userType == ButtonStyle.PRIMARY) {
          itemView.context.getString(R.string.settings_account_settings_household_title)
        } else {
          itemView.context.getString(R.string.household_member_title)
        }
      }

      else -> {
        item as LabelItem
        val binding = binding as ItemLabelAccountSettingsBinding
        binding.root.setText(item.label)
      }
    }
  }

  /**
   * Clears text so a recycled row shows nothing stale; the recipe info row is left as it is.
   */
  override fun unbind() {
    when (viewType) {
      0 -> {
        // The recipe info row keeps its content.
      }

      1 -> {
        val binding = binding as ItemHouseholdUserAccountSettingsBinding
        binding.householdUserName.text = null
        binding.householdUserType.text = null
      }

      else -> {
        val binding = binding as ItemLabelAccountSettingsBinding
        binding.root.text = null
      }
    }
  }
}
