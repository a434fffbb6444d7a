package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

/**
 * Holds the views of R.layout.activity_paywall, each looked up once in bind. Every field is
 * non-null on any instance, because bind throws before construction if a view is absent.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline HorizontalCenterLine;

  @NonNull
  public final TextView cancelAnytime;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final TextView privacyAndTerms;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final FrameLayout topBar;

  private ActivityPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline HorizontalCenterLine, @NonNull TextView cancelAnytime,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat content,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull TextView privacyAndTerms,
      @NonNull LinearLayoutCompat productsBox, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialCardView restore, @NonNull MaterialTextView title,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.HorizontalCenterLine = HorizontalCenterLine;
    this.cancelAnytime = cancelAnytime;
    this.close = close;
    this.content = content;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.privacyAndTerms = privacyAndTerms;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root are not applied, so the caller
   * must set layout params if they matter.
   */
  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Passing false makes inflate return the new
    // root, which bind requires. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing only the first one reached is
    // reported.
    missingId: {
      id = R.id.HorizontalCenterLine;
      // The found view is cast to the declared type. If the layout's view class for this id
      // changes, this throws ClassCastException instead of the missing-view error.
      Guideline HorizontalCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalCenterLine == null) {
        break missingId;
      }

      id = R.id.cancelAnytime;
      TextView cancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      // The layout ids icon_1 to icon_4 bind to fields icon1 to icon4, so a search by field name
      // will not find these ids.
      id = R.id.icon_1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      TextView privacyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndTerms == null) {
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
      // restore is a MaterialCardView in this layout but an image view in activity_paywall_5, so
      // code shared between the two screens cannot assume one type.
      MaterialCardView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, HorizontalCenterLine,
          cancelAnytime, close, content, continueBtn, continueText, glareFrame, icon1, icon2, icon3,
          icon4, privacyAndTerms, productsBox, progressBar, restore, title, topBar);
    }
    // id holds the failed lookup. For example, if lookups stop at icon_3, the message names
    // R.id.icon_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
