/*
 * Wraps the login dialog layout: two EditText fields and five TextView fields, all required.
 * inflate builds the view tree and hands it to bind. bind checks the children in a fixed order and
 * either throws naming the first missing id or returns an instance that keeps the root and every
 * child for the binding's lifetime.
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

/**
 * Only bind creates instances, so each field is non-null once an object exists.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ediPassword;

  @NonNull
  public final EditText ediUserId;

  @NonNull
  public final TextView texLoginButton;

  @NonNull
  public final TextView texRestoreButton;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  /**
   * Copies the eight references without checks; bind has already guaranteed that none is null.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ediPassword,
      @NonNull EditText ediUserId, @NonNull TextView texLoginButton,
      @NonNull TextView texRestoreButton, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.ediPassword = ediPassword;
    this.ediUserId = ediUserId;
    this.texLoginButton = texLoginButton;
    this.texRestoreButton = texRestoreButton;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params and the
    // call returns the root itself.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run ediPassword, ediUserId, the two button TextViews, then textView15, textView17 and
    // textView20. The first missing one ends the block.
    missingId: {
      id = R.id.ediPassword;
      // A view with this id but not an EditText throws ClassCastException at this assignment.
      EditText ediPassword = ViewBindings.findChildViewById(rootView, id);
      if (ediPassword == null) {
        break missingId;
      }

      id = R.id.ediUserId;
      EditText ediUserId = ViewBindings.findChildViewById(rootView, id);
      if (ediUserId == null) {
        break missingId;
      }

      id = R.id.texLoginButton;
      TextView texLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (texLoginButton == null) {
        break missingId;
      }

      id = R.id.texRestoreButton;
      TextView texRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (texRestoreButton == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, ediPassword, ediUserId,
          texLoginButton, texRestoreButton, textView15, textView17, textView20);
    }
    // Reached only when a lookup returned null. A missing ediUserId gives "Missing required view
    // with ID: xyz.garrerio.tripplan:id/ediUserId".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for any missing child; only the message tells
    // which view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
