/*
 * Binds fragment_site_list_change. inflate builds the view tree, and bind takes its root, which
 * must be a ConstraintLayout, then looks up a RecyclerView, recSiteListEdit, and a TextView,
 * texSiteListChangeTitle, by id before passing them to the private constructor. The root is stored
 * twice, as rootView and as conSiteListChange. If either lookup returns null, bind throws a
 * NullPointerException naming that id, and recSiteListEdit is checked first.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class FragmentSiteListChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout conSiteListChange;

  @NonNull
  public final RecyclerView recSiteListEdit;

  @NonNull
  public final TextView texSiteListChangeTitle;

  private FragmentSiteListChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSiteListChange, @NonNull RecyclerView recSiteListEdit,
      @NonNull TextView texSiteListChangeTitle) {
    this.rootView = rootView;
    this.conSiteListChange = conSiteListChange;
    this.recSiteListEdit = recSiteListEdit;
    this.texSiteListChangeTitle = texSiteListChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_site_list_change, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout conSiteListChange = (ConstraintLayout) rootView;

      id = R.id.recSiteListEdit;
      RecyclerView recSiteListEdit = ViewBindings.findChildViewById(rootView, id);
      if (recSiteListEdit == null) {
        break missingId;
      }

      id = R.id.texSiteListChangeTitle;
      TextView texSiteListChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (texSiteListChangeTitle == null) {
        break missingId;
      }

      return new FragmentSiteListChangeBinding((ConstraintLayout) rootView, conSiteListChange,
          recSiteListEdit, texSiteListChangeTitle);
    }
    // id holds whichever id was being checked when its lookup came back null: if only
    // texSiteListChangeTitle is absent, that is R.id.texSiteListChangeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
