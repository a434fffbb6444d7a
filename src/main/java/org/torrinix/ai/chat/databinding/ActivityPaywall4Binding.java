/*
 * Binds the fourth paywall layout, R.layout.activity_paywall_4, to typed fields. inflate creates
 * the tree and passes its root to bind, which finds 18 required child views by id in a fixed
 * order. bind then builds the holder through the private constructor, or throws on the first id it
 * cannot find. Many ids, such as close, continueBtn and productsBox, also appear in the third
 * paywall's binding. Each lookup is scoped to the root passed in, so the two holders never mix
 * views.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Created only by bind, so each public field is non-null and belongs to the tree returned by
 * getRoot.
 */
public final class ActivityPaywall4Binding implements ViewBinding {
  /**
   * Private and reachable through getRoot; bind casts the root to this ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout Guideline is still a View, so it goes through the same lookup and null check as the
   * widgets.
   */
  @NonNull
  public final Guideline HorizontalCenterLine;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatTextView min;

  @NonNull
  public final LinearLayoutCompat offerInfoBox;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView privacyAndTerms;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final AppCompatTextView sec;

  @NonNull
  public final AppCompatTextView timeDivider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Private so no holder exists unless bind found every view; it only stores references.
   */
  private ActivityPaywall4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline HorizontalCenterLine, @NonNull AppCompatImageView close,
      @NonNull LinearLayoutCompat content, @NonNull MaterialCardView continueBtn,
      @NonNull MaterialTextView continueText, @NonNull AppCompatImageView giftIcon,
      @NonNull FrameLayout glareFrame, @NonNull AppCompatTextView min,
      @NonNull LinearLayoutCompat offerInfoBox, @NonNull AppCompatTextView priceText,
      @NonNull TextView privacyAndTerms, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialCardView restore,
      @NonNull AppCompatTextView sec, @NonNull AppCompatTextView timeDivider,
      @NonNull AppCompatTextView title, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.HorizontalCenterLine = HorizontalCenterLine;
    this.close = close;
    this.content = content;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.giftIcon = giftIcon;
    this.glareFrame = glareFrame;
    this.min = min;
    this.offerInfoBox = offerInfoBox;
    this.priceText = priceText;
    this.privacyAndTerms = privacyAndTerms;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.sec = sec;
    this.timeDivider = timeDivider;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywall4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for placing the returned root in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywall4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent,
    // when given, still sets its layout params.
    View root = inflater.inflate(R.layout.activity_paywall_4, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it came from inflate or elsewhere.
   */
  @NonNull
  public static ActivityPaywall4Binding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, with both offerInfoBox and title absent, only
      // offerInfoBox is reported.
      id = R.id.HorizontalCenterLine;
      Guideline HorizontalCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalCenterLine == null) {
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

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatTextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.offerInfoBox;
      LinearLayoutCompat offerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoBox == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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

      id = R.id.sec;
      AppCompatTextView sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      AppCompatTextView timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all 18 lookups succeeded. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityPaywall4Binding((ConstraintLayout) rootView, HorizontalCenterLine, close,
          content, continueBtn, continueText, giftIcon, glareFrame, min, offerInfoBox, priceText,
          privacyAndTerms, productsBox, progressBar, restore, sec, timeDivider, title, topBar);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here prevents a holder with missing views from reaching any caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
