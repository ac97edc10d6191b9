/*
 * Binds fragment_title_list. inflate builds the view tree and hands its root to bind, which looks
 * up a Button, an EditText, a RecyclerView and two TextViews by id and passes them with the root
 * to the private constructor. The root is held only in rootView and reached through getRoot.
 * Lookups run in a fixed order, and the first null one ends bind with a NullPointerException
 * naming that id.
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

public final class FragmentTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butTitleCancel;

  @NonNull
  public final EditText ediTitle;

  @NonNull
  public final RecyclerView recTitleList;

  @NonNull
  public final TextView texTitleSearch;

  @NonNull
  public final TextView texTitleTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only with all five
   * views found.
   */
  private FragmentTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butTitleCancel, @NonNull EditText ediTitle,
      @NonNull RecyclerView recTitleList, @NonNull TextView texTitleSearch,
      @NonNull TextView texTitleTitle) {
    this.rootView = rootView;
    this.butTitleCancel = butTitleCancel;
    this.ediTitle = ediTitle;
    this.recTitleList = recTitleList;
    this.texTitleSearch = texTitleSearch;
    this.texTitleTitle = texTitleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned for bind; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_title_list, parent, false);
    // True requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported: with ediTitle and texTitleTitle both absent,
      // the break happens at ediTitle.
      id = R.id.butTitleCancel;
      Button butTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (butTitleCancel == null) {
        break missingId;
      }

      id = R.id.ediTitle;
      EditText ediTitle = ViewBindings.findChildViewById(rootView, id);
      if (ediTitle == null) {
        break missingId;
      }

      id = R.id.recTitleList;
      RecyclerView recTitleList = ViewBindings.findChildViewById(rootView, id);
      if (recTitleList == null) {
        break missingId;
      }

      id = R.id.texTitleSearch;
      TextView texTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (texTitleSearch == null) {
        break missingId;
      }

      id = R.id.texTitleTitle;
      TextView texTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (texTitleTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTitleListBinding((ConstraintLayout) rootView, butTitleCancel, ediTitle,
          recTitleList, texTitleSearch, texTitleTitle);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
