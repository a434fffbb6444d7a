/*
 * Holds the three views code uses from dialog_get_more_messages, a close image and the premium and
 * watchAds buttons, next to the layout root. inflate builds the tree and passes its root to bind,
 * which looks the views up in that order. The first view not found stops the lookup, and bind
 * throws a NullPointerException with its resource name.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.torrinix.ai.chat.R;

public final class DialogGetMoreMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton premium;

  @NonNull
  public final MaterialButton watchAds;

  private DialogGetMoreMessagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull MaterialButton premium,
      @NonNull MaterialButton watchAds) {
    this.rootView = rootView;
    this.close = close;
    this.premium = premium;
    this.watchAds = watchAds;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetMoreMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetMoreMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so bind still gets the layout's root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_more_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetMoreMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the missing view, such as watchAds
    // when close and premium were found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.premium;
      MaterialButton premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.watchAds;
      MaterialButton watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for the cast to succeed.
      return new DialogGetMoreMessagesBinding((LinearLayoutCompat) rootView, close, premium,
          watchAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
