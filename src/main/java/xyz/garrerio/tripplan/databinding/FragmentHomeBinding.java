/*
 * Binds the home fragment layout, which needs a FragmentContainerView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind either wraps the root
 * and both children or throws a NullPointerException naming the first absent id.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the container view itself; the binding does not look inside it for any fragment.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView textHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the root rather than parent. attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The field is named textHome, but the lookup uses the id text_home.
      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentContainerView, textHome);
    }
    // A missing text view gives "Missing required view with ID:
    // xyz.garrerio.tripplan:id/text_home".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If fragmentContainerView is absent, text_home is
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
