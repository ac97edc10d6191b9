/*
 * Binds the views of the dialog_edit_title layout, one EditText and six TextViews, to typed public
 * fields. Either inflate overload inflates that layout and passes its root to bind, and bind can
 * also be used on a root inflated elsewhere. The binding is created only after all seven views are
 * found; otherwise the first missing one in lookup order is reported by resource name in the
 * exception.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

public final class DialogEditTitleBinding implements ViewBinding {
  /**
   * Exposed through getRoot; holds the root that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ediTripTitle;

  @NonNull
  public final TextView texAdd;

  @NonNull
  public final TextView texCancel;

  @NonNull
  public final TextView texCopy;

  @NonNull
  public final TextView texDelete;

  @NonNull
  public final TextView texOlter;

  @NonNull
  public final TextView texTripTitleEd;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * this parameter list.
   */
  private DialogEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ediTripTitle, @NonNull TextView texAdd, @NonNull TextView texCancel,
      @NonNull TextView texCopy, @NonNull TextView texDelete, @NonNull TextView texOlter,
      @NonNull TextView texTripTitleEd) {
    this.rootView = rootView;
    this.ediTripTitle = ediTripTitle;
    this.texAdd = texAdd;
    this.texCancel = texCancel;
    this.texCopy = texCopy;
    this.texDelete = texDelete;
    this.texOlter = texOlter;
    this.texTripTitleEd = texTripTitleEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with texCopy absent, ediTripTitle, texAdd and texCancel are found, id holds
   * R.id.texCopy at the break, and texDelete, texOlter and texTripTitleEd are never looked up.
   */
  @NonNull
  public static DialogEditTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ediTripTitle;
      EditText ediTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (ediTripTitle == null) {
        break missingId;
      }

      id = R.id.texAdd;
      TextView texAdd = ViewBindings.findChildViewById(rootView, id);
      if (texAdd == null) {
        break missingId;
      }

      id = R.id.texCancel;
      TextView texCancel = ViewBindings.findChildViewById(rootView, id);
      if (texCancel == null) {
        break missingId;
      }

      id = R.id.texCopy;
      TextView texCopy = ViewBindings.findChildViewById(rootView, id);
      if (texCopy == null) {
        break missingId;
      }

      id = R.id.texDelete;
      TextView texDelete = ViewBindings.findChildViewById(rootView, id);
      if (texDelete == null) {
        break missingId;
      }

      id = R.id.texOlter;
      TextView texOlter = ViewBindings.findChildViewById(rootView, id);
      if (texOlter == null) {
        break missingId;
      }

      id = R.id.texTripTitleEd;
      TextView texTripTitleEd = ViewBindings.findChildViewById(rootView, id);
      if (texTripTitleEd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogEditTitleBinding((ConstraintLayout) rootView, ediTripTitle, texAdd,
          texCancel, texCopy, texDelete, texOlter, texTripTitleEd);
    }
    // Resolved only on failure, turning the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
