/*
 * Gives direct typed references to the views of the activity_paywall_5 layout, so callers need no
 * id lookups of their own. Both inflate methods build the view tree from that layout and hand its
 * root to bind, which can also be called on a root that is already inflated. bind looks up
 * fourteen child ids in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws, naming the first id that was missing. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

/**
 * Instances are immutable; every field is set once, in the constructor.
 */
public final class ActivityPaywall5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final LinearLayoutCompat edgeBox;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView restore;

  @NonNull
  public final ConstraintLayout selectYourPlan;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final FrameLayout topBar;

  private ActivityPaywall5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView close,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull LinearLayoutCompat edgeBox, @NonNull FrameLayout glareFrame,
      @NonNull AppCompatTextView privacy, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatImageView restore,
      @NonNull ConstraintLayout selectYourPlan, @NonNull AppCompatTextView terms,
      @NonNull MaterialTextView title, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.edgeBox = edgeBox;
    this.glareFrame = glareFrame;
    this.privacy = privacy;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.selectYourPlan = selectYourPlan;
    this.terms = terms;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPaywall5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, inflate would return the parent
    // instead of the layout's root, and bind would then search the wrong view. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_paywall_5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywall5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so only the first missing view is reported. For example, if
      // close and terms are both absent, the message names close.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialCardView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueText;
      MaterialTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.edgeBox;
      LinearLayoutCompat edgeBox = ViewBindings.findChildViewById(rootView, id);
      if (edgeBox == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.productsBox;
      LinearLayoutCompat productsBox = ViewBindings.findChildViewById(rootView, id);
      if (productsBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore;
      AppCompatImageView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.selectYourPlan;
      ConstraintLayout selectYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectYourPlan == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ActivityPaywall5Binding((ConstraintLayout) rootView, arrow, close, continueBtn,
          continueText, edgeBox, glareFrame, privacy, productsBox, progressBar, restore,
          selectYourPlan, terms, title, topBar);
    }
    // Reached only through a break. At that point id holds the lookup that failed, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
