/*
 * Gives typed references to the views of the dialog_cross_offer layout, whose root is a
 * ConstraintLayout. Each inflate path builds that layout and routes its root through bind. bind
 * resolves fifteen child ids one at a time and returns a binding only if every one is present. If
 * any is absent, it throws NullPointerException naming the first gap. The views include a title, a
 * body text, four icon and label pairs, a price, a timer and an upgrade button.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

public final class DialogCrossOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id._title. The field and the id are spelled differently, so a search for one will
   * not find the other.
   */
  @NonNull
  public final MaterialTextView Title;

  /**
   * Bound from R.id._txt, which is spelled differently from this field name.
   */
  @NonNull
  public final MaterialTextView Txt;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final MaterialTextView icon1Text;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final MaterialTextView icon2Text;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final MaterialTextView icon3Text;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final MaterialTextView icon4Text;

  /**
   * An AppCompatTextView, unlike the MaterialTextView labels around it. The cast-free assignment
   * in bind relies on the layout declaring that type.
   */
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final LinearLayoutCompat timerBox;

  @NonNull
  public final MaterialButton upgradeBtn;

  /**
   * Only bind calls this constructor, and only after all fifteen lookups succeed, so no field is
   * ever null.
   */
  private DialogCrossOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView Title, @NonNull MaterialTextView Txt,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon1,
      @NonNull MaterialTextView icon1Text, @NonNull AppCompatImageView icon2,
      @NonNull MaterialTextView icon2Text, @NonNull AppCompatImageView icon3,
      @NonNull MaterialTextView icon3Text, @NonNull AppCompatImageView icon4,
      @NonNull MaterialTextView icon4Text, @NonNull AppCompatTextView priceText,
      @NonNull MaterialTextView timer, @NonNull LinearLayoutCompat timerBox,
      @NonNull MaterialButton upgradeBtn) {
    this.rootView = rootView;
    this.Title = Title;
    this.Txt = Txt;
    this.close = close;
    this.icon1 = icon1;
    this.icon1Text = icon1Text;
    this.icon2 = icon2;
    this.icon2Text = icon2Text;
    this.icon3 = icon3;
    this.icon3Text = icon3Text;
    this.icon4 = icon4;
    this.icon4Text = icon4Text;
    this.priceText = priceText;
    this.timer = timer;
    this.timerBox = timerBox;
    this.upgradeBtn = upgradeBtn;
  }

  /**
   * The same view passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrossOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrossOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. This keeps the returned view as the layout root that
    // bind needs, while parent can still provide layout params.
    View root = inflater.inflate(R.layout.dialog_cross_offer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrossOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order decides which id the error reports. If _txt and timer were both gone, _txt would
      // be named because it is checked first.
      id = R.id._title;
      MaterialTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id._txt;
      MaterialTextView Txt = ViewBindings.findChildViewById(rootView, id);
      if (Txt == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon1Text;
      MaterialTextView icon1Text = ViewBindings.findChildViewById(rootView, id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon2Text;
      MaterialTextView icon2Text = ViewBindings.findChildViewById(rootView, id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon3Text;
      MaterialTextView icon3Text = ViewBindings.findChildViewById(rootView, id);
      if (icon3Text == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon4Text;
      MaterialTextView icon4Text = ViewBindings.findChildViewById(rootView, id);
      if (icon4Text == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerBox;
      LinearLayoutCompat timerBox = ViewBindings.findChildViewById(rootView, id);
      if (timerBox == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      MaterialButton upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after all the lookups have already
      // passed.
      return new DialogCrossOfferBinding((ConstraintLayout) rootView, Title, Txt, close, icon1,
          icon1Text, icon2, icon2Text, icon3, icon3Text, icon4, icon4Text, priceText, timer,
          timerBox, upgradeBtn);
    }
    // id still holds the value from the lookup that broke out. Its resource name makes the
    // exception identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
