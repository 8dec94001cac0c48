package ralsavik

import android.widget.ImageView
import app.binding.InstructionCardBinding
import com.google.android.material.card.MaterialCardView

// The flavour profile filter cell's views under the names its holder reads (the binding's variant 1 holds the
// card as primaryView and the icon as secondaryView).
internal val InstructionCardBinding.bodyView get() = primaryView as MaterialCardView
internal val InstructionCardBinding.iconView get() = secondaryView as ImageView
