/*
 * Binds the message dialog layout, which has three required TextViews for message text, title and
 * OK. inflate creates the tree and calls bind. bind either returns a wrapper over the root
 * ConstraintLayout or throws naming the first absent view.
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

/**
 * Created only through bind, so texMessage, texMessageTitle and texOK are never null.
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView texMessage;

  @NonNull
  public final TextView texMessageTitle;

  @NonNull
  public final TextView texOK;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView texMessage,
      @NonNull TextView texMessageTitle, @NonNull TextView texOK) {
    this.rootView = rootView;
    this.texMessage = texMessage;
    this.texMessageTitle = texMessageTitle;
    this.texOK = texOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the root itself, not parent. Attaching,
    // if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is texMessage, texMessageTitle, texOK. With texMessageTitle and texOK both
    // absent, only texMessageTitle is reported.
    missingId: {
      id = R.id.texMessage;
      TextView texMessage = ViewBindings.findChildViewById(rootView, id);
      if (texMessage == null) {
        break missingId;
      }

      id = R.id.texMessageTitle;
      TextView texMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (texMessageTitle == null) {
        break missingId;
      }

      id = R.id.texOK;
      TextView texOK = ViewBindings.findChildViewById(rootView, id);
      if (texOK == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a ConstraintLayout for
      // the cast to pass.
      return new DialogMessageBinding((ConstraintLayout) rootView, texMessage, texMessageTitle,
          texOK);
    }
    // A missing texOK gives "Missing required view with ID: xyz.garrerio.tripplan:id/texOK".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
