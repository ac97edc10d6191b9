/*
 * Binds the EditText and TextView of the dialog_input_number layout to typed fields. The inflate
 * overloads inflate that layout and hand the root to bind, which returns a binding only when both
 * views are found and otherwise throws with the missing view's resource name.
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

public final class DialogInputNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ediTextNumber;

  @NonNull
  public final TextView texNumTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogInputNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ediTextNumber, @NonNull TextView texNumTitle) {
    this.rootView = rootView;
    this.ediTextNumber = ediTextNumber;
    this.texNumTitle = texNumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params during inflation; attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The EditText is looked up first, so if both views are absent the exception names
   * ediTextNumber.
   */
  @NonNull
  public static DialogInputNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ediTextNumber;
      EditText ediTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (ediTextNumber == null) {
        break missingId;
      }

      id = R.id.texNumTitle;
      TextView texNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (texNumTitle == null) {
        break missingId;
      }

      return new DialogInputNumberBinding((ConstraintLayout) rootView, ediTextNumber, texNumTitle);
    }
    // Reached only through a break; id then holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
