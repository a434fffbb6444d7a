/*
 * Binds the third paywall layout to typed fields. inflate builds the tree from
 * R.layout.activity_paywall_3 and passes its root to bind, which resolves 24 required child views
 * by id in a fixed order and hands them to the private constructor. Callers then read and change
 * widgets such as trialSwitch or productsBox through these references, without lookups of their
 * own. The tree must have a ConstraintLayout root and contain every listed id; otherwise bind
 * throws instead of returning a partial holder.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Instances come only from bind, so every public field is non-null and points into the same tree
 * that getRoot returns.
 */
public final class ActivityPaywall3Binding implements ViewBinding {
  /**
   * Private and returned through getRoot; its declared type decides which kind of layout root bind
   * accepts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is itself a view, so it is found and checked like the visible
   * widgets. The field keeps the capitalized name of its id.
   */
  @NonNull
  public final Guideline HorizontalCenterLine;

  @NonNull
  public final TextView cancelAnytime;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final HorizontalScrollView featureScroller;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic2;

  @NonNull
  public final AppCompatImageView ic3;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final TextView privacyAndTerms;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final AppCompatTextView subtitle1;

  @NonNull
  public final AppCompatTextView subtitle2;

  @NonNull
  public final AppCompatTextView subtitle3;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Typed as the platform Switch, not an AppCompat or Material variant, so the view under this id
   * must be a Switch or a subclass of it.
   */
  @NonNull
  public final Switch trialSwitch;

  @NonNull
  public final MaterialCardView trialSwitchBox;

  /**
   * Private, so a holder is assembled only by bind after all lookups succeed. It stores the
   * references and performs no checks of its own.
   */
  private ActivityPaywall3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline HorizontalCenterLine, @NonNull TextView cancelAnytime,
      @NonNull AppCompatImageView close, @NonNull MaterialCardView continueBtn,
      @NonNull MaterialTextView continueText, @NonNull HorizontalScrollView featureScroller,
      @NonNull FrameLayout glareFrame, @NonNull AppCompatImageView ic1,
      @NonNull AppCompatImageView ic2, @NonNull AppCompatImageView ic3,
      @NonNull AppCompatImageView img1, @NonNull TextView privacyAndTerms,
      @NonNull LinearLayoutCompat productsBox, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialCardView restore, @NonNull AppCompatTextView subtitle1,
      @NonNull AppCompatTextView subtitle2, @NonNull AppCompatTextView subtitle3,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull FrameLayout topBar, @NonNull Switch trialSwitch,
      @NonNull MaterialCardView trialSwitchBox) {
    this.rootView = rootView;
    this.HorizontalCenterLine = HorizontalCenterLine;
    this.cancelAnytime = cancelAnytime;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.featureScroller = featureScroller;
    this.glareFrame = glareFrame;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.img1 = img1;
    this.privacyAndTerms = privacyAndTerms;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.topBar = topBar;
    this.trialSwitch = trialSwitch;
    this.trialSwitchBox = trialSwitchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywall3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs. A given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_paywall_3, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can also be called directly on a tree inflated elsewhere, as long as it has the ids and
    // root type checked below.
    return bind(root);
  }

  @NonNull
  public static ActivityPaywall3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code following the block can
    // still name the lookup that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both glareFrame and topBar are missing, only glareFrame
      // is reported, because its break skips every later lookup.
      id = R.id.HorizontalCenterLine;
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

      id = R.id.featureScroller;
      HorizontalScrollView featureScroller = ViewBindings.findChildViewById(rootView, id);
      if (featureScroller == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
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
      MaterialCardView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      AppCompatTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      AppCompatTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.trialSwitch;
      // The generic lookup result is cast on assignment. A view found under this id but of a type
      // other than Switch fails with ClassCastException here instead of producing null.
      Switch trialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitch == null) {
        break missingId;
      }

      id = R.id.trialSwitchBox;
      MaterialCardView trialSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitchBox == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityPaywall3Binding((ConstraintLayout) rootView, HorizontalCenterLine,
          cancelAnytime, close, continueBtn, continueText, featureScroller, glareFrame, ic1, ic2,
          ic3, img1, privacyAndTerms, productsBox, progressBar, restore, subtitle1, subtitle2,
          subtitle3, title1, title2, title3, topBar, trialSwitch, trialSwitchBox);
    }
    // Converts the recorded id into its full resource name, such as package:id/trialSwitch, so the
    // message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a holder with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
