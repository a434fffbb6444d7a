/*
 * Inflating activity_main runs bind, which fetches chatTab and then menuTab under the root and
 * stores them as final fields next to the root. The first id that is not found ends the search and
 * is reported in a NullPointerException, so both views must exist in the layout.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;

/**
 * Binding for activity_main: the fragment container is reached by its id, the two tabs of the
 * bottom bar through these fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView chatTab;

  @NonNull
  public final AppCompatTextView menuTab;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView chatTab, @NonNull AppCompatTextView menuTab) {
    this.rootView = rootView;
    this.chatTab = chatTab;
    this.menuTab = menuTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind still receives the layout root; a true
    // attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chatTab;
      AppCompatTextView chatTab = ViewBindings.findChildViewById(rootView, id);
      if (chatTab == null) {
        break missingId;
      }

      id = R.id.menuTab;
      AppCompatTextView menuTab = ViewBindings.findChildViewById(rootView, id);
      if (menuTab == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat makes this cast throw.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, chatTab, menuTab);
    }
    // Reached only through a break, with id holding the missing view's id, such as menuTab when
    // chatTab was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
