/*
 * Binds the five MaterialCardView entries of the fragment_main_menu layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind finds the cards
 * in a fixed order and throws, naming the first one missing, if any lookup returns null.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.torrinix.ai.chat.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView aboutUs;

  @NonNull
  public final MaterialCardView feedback;

  @NonNull
  public final MaterialCardView privacyAndTerms;

  @NonNull
  public final MaterialCardView rateUs;

  @NonNull
  public final MaterialCardView widget;

  /**
   * Private, so every instance comes from bind with all five cards already checked as non-null.
   */
  private FragmentMainMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView aboutUs, @NonNull MaterialCardView feedback,
      @NonNull MaterialCardView privacyAndTerms, @NonNull MaterialCardView rateUs,
      @NonNull MaterialCardView widget) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.feedback = feedback;
    this.privacyAndTerms = privacyAndTerms;
    this.rateUs = rateUs;
    this.widget = widget;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, and the parent is
    // attached by hand below.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both feedback and widget are missing, only feedback is
      // reported.
      id = R.id.aboutUs;
      MaterialCardView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialCardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      MaterialCardView privacyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndTerms == null) {
        break missingId;
      }

      id = R.id.rateUs;
      MaterialCardView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.widget;
      MaterialCardView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new FragmentMainMenuBinding((LinearLayoutCompat) rootView, aboutUs, feedback,
          privacyAndTerms, rateUs, widget);
    }
    // Only reached after a break. id names the card that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
