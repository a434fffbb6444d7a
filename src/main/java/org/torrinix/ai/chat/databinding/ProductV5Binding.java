/*
 * Gives typed access to the product_v5 layout, a FrameLayout root with eight required children:
 * five text views, two card views and an image view. Compared with the product layout, it adds the
 * cancelAnytime, check and trialTextView fields. bind requires all of them, so a tree missing any
 * of those three fails even when the five shared views are present. The inflate overloads create
 * the tree and pass it to bind. bind checks the children in alphabetical order of field name,
 * throws on the first absent one, and only a complete set reaches the private constructor.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

public final class ProductV5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView cancelAnytime;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView savePercent;

  @NonNull
  public final MaterialCardView savePercentBox;

  @NonNull
  public final MaterialTextView trialTextView;

  /**
   * Called only from bind once all eight lookups have succeeded; its argument order follows the
   * lookup order.
   */
  private ProductV5Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView cancelAnytime, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView check, @NonNull MaterialTextView periodText,
      @NonNull MaterialTextView price, @NonNull MaterialTextView savePercent,
      @NonNull MaterialCardView savePercentBox, @NonNull MaterialTextView trialTextView) {
    this.rootView = rootView;
    this.cancelAnytime = cancelAnytime;
    this.cardView = cardView;
    this.check = check;
    this.periodText = periodText;
    this.price = price;
    this.savePercent = savePercent;
    this.savePercentBox = savePercentBox;
    this.trialTextView = trialTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns product_v5's own root, which the cast in bind
    // expects.
    View root = inflater.inflate(R.layout.product_v5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductV5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With cancelAnytime and trialTextView both absent, the error names cancelAnytime, the first
    // id checked.
    missingId: {
      id = R.id.cancelAnytime;
      MaterialTextView cancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.periodText;
      MaterialTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.savePercent;
      MaterialTextView savePercent = ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.savePercentBox;
      MaterialCardView savePercentBox = ViewBindings.findChildViewById(rootView, id);
      if (savePercentBox == null) {
        break missingId;
      }

      id = R.id.trialTextView;
      MaterialTextView trialTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ProductV5Binding((FrameLayout) rootView, cancelAnytime, cardView, check,
          periodText, price, savePercent, savePercentBox, trialTextView);
    }
    // Reached only by a break, so id is the first required id that was not found; getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
