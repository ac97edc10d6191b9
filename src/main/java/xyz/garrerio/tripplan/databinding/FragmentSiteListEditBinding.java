/*
 * Binds fragment_site_list_edit, whose root is a ConstraintLayout holding a FragmentContainerView
 * and a TextView. inflate creates the tree and passes its root to bind. bind finds both children
 * by id, fragmentContainerView2 first, and only then builds the binding through the private
 * constructor. A missing child stops bind with a NullPointerException naming its id.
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

public final class FragmentSiteListEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView2;

  @NonNull
  public final TextView texListEditMessage;

  private FragmentSiteListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView2, @NonNull TextView texListEditMessage) {
    this.rootView = rootView;
    this.fragmentContainerView2 = fragmentContainerView2;
    this.texListEditMessage = texListEditMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root rather than the parent; the parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_site_list_edit, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainerView2;
      FragmentContainerView fragmentContainerView2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView2 == null) {
        break missingId;
      }

      id = R.id.texListEditMessage;
      TextView texListEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (texListEditMessage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type throws
      // ClassCastException only once both children exist.
      return new FragmentSiteListEditBinding((ConstraintLayout) rootView, fragmentContainerView2,
          texListEditMessage);
    }
    // If only texListEditMessage is absent, id was set to R.id.texListEditMessage just before the
    // failed lookup, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
