/*
 * Binds the fragment_onboarding_1 layout under a LinearLayoutCompat root: an image, a
 * MaterialTextView title, three AppCompat text views and a plain TextView for privacy and terms.
 * The inflate overloads create the tree and defer to bind, which resolves the six ids in a fixed
 * order inside a labeled block. The first missing id ends the block with that id saved and becomes
 * a NullPointerException carrying its resource name. An instance therefore exists only when all
 * six views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.torrinix.ai.chat.R;

/**
 * All references are final, so the views found at bind time stay fixed for the life of the
 * instance.
 */
public final class FragmentOnboarding1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aiAssist;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView item;

  @NonNull
  public final AppCompatTextView personal;

  /**
   * Typed as plain TextView, so a view of any TextView subclass at this id is accepted.
   */
  @NonNull
  public final TextView privacyAndTerms;

  /**
   * Must be a MaterialTextView. findChildViewById is generic and the cast happens at the
   * assignment, so a different view class at R.id.title fails there with ClassCastException.
   */
  @NonNull
  public final MaterialTextView title;

  private FragmentOnboarding1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aiAssist, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView item, @NonNull AppCompatTextView personal,
      @NonNull TextView privacyAndTerms, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.aiAssist = aiAssist;
    this.img = img;
    this.item = item;
    this.personal = personal;
    this.privacyAndTerms = privacyAndTerms;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; bind must get the layout root, not the parent, for its cast
    // to hold.
    View root = inflater.inflate(R.layout.fragment_onboarding_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // missing.
    int id;
    // Leaving this block by break means a lookup failed; the only normal exit is the return
    // inside.
    missingId: {
      id = R.id.aiAssist;
      AppCompatTextView aiAssist = ViewBindings.findChildViewById(rootView, id);
      if (aiAssist == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item;
      AppCompatTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.personal;
      AppCompatTextView personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      TextView privacyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndTerms == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another class throws ClassCastException.
      return new FragmentOnboarding1Binding((LinearLayoutCompat) rootView, aiAssist, img, item,
          personal, privacyAndTerms, title);
    }
    // Example: with img absent, id is R.id.img here, and the message ends with its full name, of
    // the form package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
