/*
 * Builds the capsule details header from a remote header image, a flavour-match ribbon that can be
 * shown or hidden, and a row of characteristic names. Each setter works on its own part of the
 * inflated layout, so they can be called in any order and repeated.
 */
package com.taltevio.jde.samba.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.jdecoffee.lorbarista.R
import com.jdecoffee.lorbarista.databinding.ViewCapsuleDetailsHeaderBinding
import extensions.layoutInflater
import extensions.resolveColorAttr
import images.loadImage
import java.util.Locale

class CapsuleDetailsHeaderView : ConstraintLayout {
    private val binding = ViewCapsuleDetailsHeaderBinding.inflate(context.layoutInflater, this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCapsuleCharacteristicsList(characteristics: List<CapsuleCharacteristic>) {
        // Rebuilds the row from scratch on every call.
        with(binding.characteristicsList) {
            // Tracks whether a name has been added yet, so separators go only between names. Three
            // characteristics give name, icon, name, icon, name, which is five views. An empty
            // list leaves the row empty.
            var isFirst = true
            removeAllViews()
            characteristics.forEach {
                // Separator icon between consecutive characteristics
                if (!isFirst) {
                    addView(
                        ImageView(context).apply {
                            setImageResource(R.drawable.ic_points)
                        }
                    )
                } else {
                    isFirst = false
                }

                addView(
                    MaterialTextView(context).apply {
                        // Names are uppercased with the root locale, so the result does not change
                        // with the device language, and split on spaces: "dark roast" becomes
                        // "DARK" and "ROAST".
                        val split = it.name.uppercase(Locale.ROOT).split(" ")
                        // Multi-word names get one word per line. split always returns at least
                        // one element, so split[0] exists even for an empty name.
                        text = if (split.size > 1) {
                            split.joinToString(separator = "\n")
                        } else {
                            split[0]
                        }
                        setTextAppearance(R.style.Body1)
                        setTextColor(context.resolveColorAttr(R.attr.sambaColorPrimary))
                        textAlignment = TEXT_ALIGNMENT_CENTER
                    }
                )
            }
        }
    }

    fun setFlavourMatchRibbon(isFlavourMatch: Boolean) {
        // isVisible false sets GONE, so a hidden ribbon takes up no space.
        binding.flavourMatchRibbon.isVisible = isFlavourMatch
    }

    fun setHeaderImage(imageUrl: String?) {
        binding.image.loadImage(imageUrl)
    }
}
