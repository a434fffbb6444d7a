/*
 * Holds typed references to the views of the fragment_onboarding_3 layout, so callers reach them
 * as fields instead of repeating id lookups. The inflate overloads build the view tree from that
 * layout and hand it to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The root is stored twice:
 * as the private rootView returned by getRoot and as the public font field, so both refer to the
 * same ConstraintLayout. Every field is final and set once, so a binding describes one inflated
 * tree for its whole life.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentOnboarding3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind also stores in
   * font.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Img;

  @NonNull
  public final AppCompatImageView bgMsg;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView facePrivacy;

  /**
   * Not looked up by id: bind casts the root itself into this field, so font and getRoot() return
   * the same view for every instance.
   */
  @NonNull
  public final ConstraintLayout font;

  @NonNull
  public final AppCompatTextView msg1;

  @NonNull
  public final AppCompatTextView msg2;

  @NonNull
  public final AppCompatTextView msg3;

  @NonNull
  public final AppCompatTextView msg4;

  @NonNull
  public final AppCompatTextView msg5;

  @NonNull
  public final AppCompatTextView msg6;

  @NonNull
  public final LinearLayoutCompat textBox;

  @NonNull
  public final MaterialTextView version;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each argument
   * can be marked non-null.
   */
  private FragmentOnboarding3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Img, @NonNull AppCompatImageView bgMsg,
      @NonNull MaterialButton continueBtn, @NonNull TextView facePrivacy,
      @NonNull ConstraintLayout font, @NonNull AppCompatTextView msg1,
      @NonNull AppCompatTextView msg2, @NonNull AppCompatTextView msg3,
      @NonNull AppCompatTextView msg4, @NonNull AppCompatTextView msg5,
      @NonNull AppCompatTextView msg6, @NonNull LinearLayoutCompat textBox,
      @NonNull MaterialTextView version) {
    this.rootView = rootView;
    this.Img = Img;
    this.bgMsg = bgMsg;
    this.continueBtn = continueBtn;
    this.facePrivacy = facePrivacy;
    this.font = font;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.msg6 = msg6;
    this.textBox = textBox;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without layout params from any
    // container; use the three-argument form when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view afterwards,
    // so the root passed to bind is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the first one
    // checked; for example, if both bg_msg and msg3 are missing, the message names bg_msg.
    missingId: {
      id = R.id._img;
      ConstraintLayout Img = ViewBindings.findChildViewById(rootView, id);
      if (Img == null) {
        break missingId;
      }

      id = R.id.bg_msg;
      AppCompatImageView bgMsg = ViewBindings.findChildViewById(rootView, id);
      if (bgMsg == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.facePrivacy;
      TextView facePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (facePrivacy == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before msg1 to msg6 are checked.
      ConstraintLayout font = (ConstraintLayout) rootView;

      id = R.id.msg1;
      AppCompatTextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      AppCompatTextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg3;
      AppCompatTextView msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg4;
      AppCompatTextView msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg5;
      AppCompatTextView msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.msg6;
      AppCompatTextView msg6 = ViewBindings.findChildViewById(rootView, id);
      if (msg6 == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned views; the root cast here cannot fail,
      // because the same cast already ran for font.
      return new FragmentOnboarding3Binding((ConstraintLayout) rootView, Img, bgMsg, continueBtn,
          facePrivacy, font, msg1, msg2, msg3, msg4, msg5, msg6, textBox, version);
    }
    // Runs only after a break, so id still holds the missing view's id; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
