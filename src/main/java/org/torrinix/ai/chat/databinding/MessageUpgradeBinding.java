/*
 * Binds the message_upgrade layout, a FrameLayout root holding one button, to a typed field.
 * inflate builds the tree, may attach it to a parent, and passes it to bind. bind looks up the
 * button and throws naming its id if it is absent.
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

import com.google.android.material.button.MaterialButton;

import org.torrinix.ai.chat.R;

public final class MessageUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child checked; if it is missing, no binding is created.
   */
  @NonNull
  public final MaterialButton upgradeBtn;

  private MessageUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton upgradeBtn) {
    this.rootView = rootView;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.message_upgrade, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.upgradeBtn;
      MaterialButton upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // The root here must be a FrameLayout, not a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MessageUpgradeBinding((FrameLayout) rootView, upgradeBtn);
    }
    // With a single lookup, id always equals R.id.upgradeBtn at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
