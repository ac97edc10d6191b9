/*
 * Binds slte_list_item, a ConstraintLayout root with one TextView, texSiteName. inflate builds the
 * tree, and bind finds that TextView by id before casting the root and creating the binding. If
 * the TextView is absent, bind throws a NullPointerException naming its id.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class SlteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView texSiteName;

  private SlteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView texSiteName) {
    this.rootView = rootView;
    this.texSiteName = texSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, is bound; the parent still
    // gives layout parameters.
    View root = inflater.inflate(R.layout.slte_list_item, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlteListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.texSiteName;
      TextView texSiteName = ViewBindings.findChildViewById(rootView, id);
      if (texSiteName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup.
      return new SlteListItemBinding((ConstraintLayout) rootView, texSiteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
