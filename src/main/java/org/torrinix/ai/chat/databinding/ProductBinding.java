/*
 * Gives typed access to the product layout: a FrameLayout root holding two card views and three
 * text views. The inflate overloads build the tree and pass it to bind. bind looks up all five
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * Only a complete set reaches the private constructor, and the root and each child are stored in
 * final fields that are never replaced.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

public final class ProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView savePercent;

  /**
   * Required like every other field; a layout without this id cannot be bound, even when
   * savePercent is present.
   */
  @NonNull
  public final MaterialCardView savePercentBox;

  private ProductBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView periodText, @NonNull MaterialTextView price,
      @NonNull MaterialTextView savePercent, @NonNull MaterialCardView savePercentBox) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.periodText = periodText;
    this.price = price;
    this.savePercent = savePercent;
    this.savePercentBox = savePercentBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind gets the FrameLayout root instead of the parent; adding to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run as cardView, periodText, price, savePercent, savePercentBox; with price and
    // savePercentBox both absent, the message names price.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ProductBinding((FrameLayout) rootView, cardView, periodText, price, savePercent,
          savePercentBox);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
