/*
 * Provides typed handles to the fragment_onboarding_2 layout: a background image and four text
 * views, msg1 to msg4, inside a LinearLayoutCompat. Each inflate variant ends in bind, which
 * resolves the ids one by one and builds the instance only after every lookup returned a view. The
 * field bgMsg is filled from the resource id bg_msg; the other fields match their ids exactly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;

public final class FragmentOnboarding2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.bg_msg, the one id whose spelling differs from its field.
   */
  @NonNull
  public final AppCompatImageView bgMsg;

  @NonNull
  public final AppCompatTextView msg1;

  @NonNull
  public final AppCompatTextView msg2;

  @NonNull
  public final AppCompatTextView msg3;

  @NonNull
  public final AppCompatTextView msg4;

  /**
   * Private; bind is the only caller and passes views that were already checked for null.
   */
  private FragmentOnboarding2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bgMsg, @NonNull AppCompatTextView msg1,
      @NonNull AppCompatTextView msg2, @NonNull AppCompatTextView msg3,
      @NonNull AppCompatTextView msg4) {
    this.rootView = rootView;
    this.bgMsg = bgMsg;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding2Binding bind(@NonNull View rootView) {
    // id tracks the current lookup and is read only after a failed one.
    int id;
    missingId: {
      // Lookups start with the background image and then go from msg1 through msg4; the first
      // absent view decides the error message.
      id = R.id.bg_msg;
      AppCompatImageView bgMsg = ViewBindings.findChildViewById(rootView, id);
      if (bgMsg == null) {
        break missingId;
      }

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

      return new FragmentOnboarding2Binding((LinearLayoutCompat) rootView, bgMsg, msg1, msg2, msg3,
          msg4);
    }
    // Example: if msg3 and msg4 are both missing, the block is left at msg3, so only the name of
    // msg3 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
