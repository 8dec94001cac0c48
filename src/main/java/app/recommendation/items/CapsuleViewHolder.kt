/*
 * Binds one favourite capsule row from a FavouriteCapsuleItem, filling in the texts, gradient,
 * strength, icon, image, like state and badge. The like button runs an ActionInvoker of kind 0,
 * which calls onItemClick with the item's favourite flag and its capsule. Listeners are set again
 * on every bind, so a recycled holder acts on its latest item.
 */
package app.recommendation.items

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.binding.ItemFavouriteCapsuleBinding as CapsuleItemBinding
import app.callbacks.MultiCallback
import app.callbacks.UiActionWithArgTask
import app.list.Keyed
import app.list.ViewTypeHolder
import app.ui.content.CaseMappingFunction
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.components.LikeButton
import com.jdecoffee.lorbarista.R
import images.loadImage

class CapsuleViewHolder(
    binding: CapsuleItemBinding,
    onItemClick: (Boolean, Capsule) -> Unit,
    onLike: (Any?) -> Unit
) : ViewTypeHolder(binding.root) {
    val binding: CapsuleItemBinding

    val onItemClick: (Boolean, Capsule) -> Unit

    val onLike: (Any?) -> Unit

    init {
        this.binding = binding
        this.onItemClick = onItemClick
        this.onLike = onLike
    }

    override fun bind(item: Keyed) {
        // Any Keyed other than a FavouriteCapsuleItem makes this cast throw ClassCastException.
        val capsuleItem = item as FavouriteCapsuleItem
        val capsule = capsuleItem.capsule
        this.binding.nameView.setText(capsule.name)
        val colors = IntArray(2)
        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
        val endColor: Int = ContextCompat.getColor(
            itemView.context,
            R.color.semi_transparent_black
        )
        // The gradient runs from the capsule's own start colour at the top to the shared
        // semi-transparent black at the bottom.
        colors[0] = capsule.startColor
        colors[1] = endColor
        val background = GradientDrawable(orientation, colors)
        this.binding.container.setBackground(background)
        this.binding.strengthView.setStrengthLevel(capsule.intensity.number)
        val sizes = capsule.sizes
        // The icon is taken from the first size, so an empty sizes list throws
        // NoSuchElementException here.
        this.binding.imageView.setImageResource(sizes.first().iconRes)
        this.binding.sizesView.setText(
            sizes.joinToString(
                ", ",
                transform = MultiCallback(this, 5) as (Any?) -> CharSequence
            )
        )
        this.binding.characteristicsView.setText(
            capsule.capsuleCharacteristics.joinToString(
                " ~ ",
                transform = CaseMappingFunction(2) as (Any?) -> CharSequence
            )
        )
        this.binding.shopButton.loadImage(capsule.capsuleImageUrl)
        val likeButton: LikeButton = this.binding.likeButton
        likeButton.liked = capsuleItem.isFavourite
        likeButton.setOnViewClickListener(ActionInvoker(0, this, capsuleItem) as () -> Unit)
        this.binding.favouriteBadge.setVisibility(
            (
                    if (capsuleItem.isFlavourMatch) 0 else 8
                    )
        )
        this.binding.clickArea.setOnClickListener(UiActionWithArgTask(2, this, capsuleItem))
    }

    /**
     * Nothing is released here; the next bind overwrites every view and listener when the holder
     * is reused.
     */
    override fun unbind() {
    }
}
