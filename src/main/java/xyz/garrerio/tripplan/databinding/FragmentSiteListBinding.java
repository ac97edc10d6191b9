/*
 * Binds fragment_site_list to typed fields. inflate builds the view tree and passes its root to
 * bind, which finds five child views by id, takes the root itself as conSiteList, and hands all of
 * them to the private constructor. The root must be a ConstraintLayout and is held both as
 * rootView and as conSiteList. A failed lookup aborts bind with a NullPointerException naming that
 * id.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class FragmentSiteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butSiteCancel;

  /**
   * Same instance as rootView, taken from the root by a cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout conSiteList;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final RecyclerView recSiteList;

  @NonNull
  public final TextView texSearch;

  @NonNull
  public final TextView texSiteTitleTitle;

  private FragmentSiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butSiteCancel, @NonNull ConstraintLayout conSiteList,
      @NonNull EditText editTextText, @NonNull RecyclerView recSiteList,
      @NonNull TextView texSearch, @NonNull TextView texSiteTitleTitle) {
    this.rootView = rootView;
    this.butSiteCancel = butSiteCancel;
    this.conSiteList = conSiteList;
    this.editTextText = editTextText;
    this.recSiteList = recSiteList;
    this.texSearch = texSearch;
    this.texSiteTitleTitle = texSiteTitleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; the parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_site_list, parent, false);
    // True needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is looked up before the root is cast, so a missing button is reported as a
      // NullPointerException even if the root is not a ConstraintLayout; with the button present,
      // a root of another type throws ClassCastException at the cast.
      id = R.id.butSiteCancel;
      Button butSiteCancel = ViewBindings.findChildViewById(rootView, id);
      if (butSiteCancel == null) {
        break missingId;
      }

      ConstraintLayout conSiteList = (ConstraintLayout) rootView;

      id = R.id.editTextText;
      EditText editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.id.recSiteList;
      RecyclerView recSiteList = ViewBindings.findChildViewById(rootView, id);
      if (recSiteList == null) {
        break missingId;
      }

      id = R.id.texSearch;
      TextView texSearch = ViewBindings.findChildViewById(rootView, id);
      if (texSearch == null) {
        break missingId;
      }

      id = R.id.texSiteTitleTitle;
      TextView texSiteTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (texSiteTitleTitle == null) {
        break missingId;
      }

      // Only reached with all five views found.
      return new FragmentSiteListBinding((ConstraintLayout) rootView, butSiteCancel, conSiteList,
          editTextText, recSiteList, texSearch, texSiteTitleTitle);
    }
    // The message names the id as package:type/entry, e.g.
    // "xyz.garrerio.tripplan:id/butSiteCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
