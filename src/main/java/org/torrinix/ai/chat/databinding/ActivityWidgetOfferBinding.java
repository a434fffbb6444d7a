/*
 * Holds the one view code uses from activity_widget_offer, the close button, next to the layout
 * root. inflate creates the tree and hands it to bind, which finds close by id. A layout without
 * that view makes bind throw a NullPointerException with the id's resource name.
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

import com.google.android.material.button.MaterialButton;

import org.torrinix.ai.chat.R;

public final class ActivityWidgetOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton close;

  private ActivityWidgetOfferBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_widget_offer, parent, false);
    // The root is added after inflating with attach set to false, so bind sees the layout root;
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error after the block can name it.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root has to be a LinearLayoutCompat for this cast.
      return new ActivityWidgetOfferBinding((LinearLayoutCompat) rootView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
