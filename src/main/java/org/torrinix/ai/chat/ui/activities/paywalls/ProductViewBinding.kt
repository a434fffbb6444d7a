/*
 * Gives paywall code one binding type for a product card, whatever layout the card came from.
 * Instances come only from the companion: bind looks the views up by id in a view that is already
 * inflated, and the two from overloads copy the same six references out of the generated
 * ProductBinding or ProductV5Binding. Callers can then set price, period and savings views without
 * knowing which layout is in use.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.ProductBinding
import org.torrinix.ai.chat.databinding.ProductV5Binding

/**
 * Holds references only and inflates nothing, so the views belong to whichever layout the caller
 * inflated or bound.
 */
class ProductViewBinding(
    private val rootView: View,
    val price: MaterialTextView,
    val cardView: MaterialCardView,
    val periodText: MaterialTextView,
    val savePercent: MaterialTextView,
    val savePercentBox: MaterialCardView
) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        /**
         * Each lookup searches only the subtree of the given view. If an id is missing, the null
         * reaches a non-null constructor parameter and Kotlin's parameter check throws, so the
         * view must contain all five ids.
         */
        fun bind(view: View): ProductViewBinding {
            val price = view.findViewById<MaterialTextView>(R.id.price)
            val cardView = view.findViewById<MaterialCardView>(R.id.cardView)
            val periodText = view.findViewById<MaterialTextView>(R.id.periodText)
            val savePercent = view.findViewById<MaterialTextView>(R.id.savePercent)
            val savePercentBox = view.findViewById<MaterialCardView>(R.id.savePercentBox)
            return ProductViewBinding(
                rootView = view,
                price = price,
                cardView = cardView,
                periodText = periodText,
                savePercent = savePercent,
                savePercentBox = savePercentBox
            )
        }

        /**
         * Both generated bindings expose the same field names, so the mapping is one to one, and
         * getRoot later returns the generated binding's root.
         */
        fun from(binding: ProductBinding): ProductViewBinding {
            return ProductViewBinding(
                rootView = binding.root,
                price = binding.price,
                cardView = binding.cardView,
                periodText = binding.periodText,
                savePercent = binding.savePercent,
                savePercentBox = binding.savePercentBox
            )
        }

        fun from(binding: ProductV5Binding): ProductViewBinding {
            return ProductViewBinding(
                rootView = binding.root,
                price = binding.price,
                cardView = binding.cardView,
                periodText = binding.periodText,
                savePercent = binding.savePercent,
                savePercentBox = binding.savePercentBox
            )
        }
    }
}
