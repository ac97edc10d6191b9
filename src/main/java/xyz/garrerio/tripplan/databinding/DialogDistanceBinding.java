/*
 * Binds the views of the dialog_distance layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * both of which end in bind, or passes an already inflated root to bind directly. bind resolves
 * all eighteen child views in a fixed order and hands them, with the root, to the private
 * constructor, so an instance exists only with every field set. If any view is absent, no binding
 * is made and an exception names that view's resource.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

/**
 * Implements ViewBinding so code that works with any binding can reach this layout's root through
 * getRoot without knowing its fields.
 */
public final class DialogDistanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cheTransferToo;

  @NonNull
  public final EditText ediDistanceKiro;

  @NonNull
  public final EditText ediKmh;

  @NonNull
  public final EditText ediTime;

  /**
   * The guidelines are looked up and required in the same way as the editable and text views, so a
   * layout without either id makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView texDistanceArrival;

  @NonNull
  public final TextView texDistanceCancel;

  @NonNull
  public final TextView texDistanceDeparture;

  @NonNull
  public final TextView texModify;

  @NonNull
  public final TextView texPastDataButton;

  @NonNull
  public final TextView texPastDataDeleteButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked for null; the argument order must match the call at the end of bind.
   */
  private DialogDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cheTransferToo, @NonNull EditText ediDistanceKiro,
      @NonNull EditText ediKmh, @NonNull EditText ediTime, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView texDistanceArrival,
      @NonNull TextView texDistanceCancel, @NonNull TextView texDistanceDeparture,
      @NonNull TextView texModify, @NonNull TextView texPastDataButton,
      @NonNull TextView texPastDataDeleteButton, @NonNull TextView textView10,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.cheTransferToo = cheTransferToo;
    this.ediDistanceKiro = ediDistanceKiro;
    this.ediKmh = ediKmh;
    this.ediTime = ediTime;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.texDistanceArrival = texDistanceArrival;
    this.texDistanceCancel = texDistanceCancel;
    this.texDistanceDeparture = texDistanceDeparture;
    this.texModify = texModify;
    this.texPastDataButton = texPastDataButton;
    this.texPastDataDeleteButton = texPastDataDeleteButton;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached; the caller must attach it itself.
   */
  @NonNull
  public static DialogDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated from it;
   * attaching is always left to the explicit addView below, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static DialogDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_distance, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so the returned binding's root is already in the
      // parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id beneath rootView in field order and stops at the first lookup that
   * returns null. Example: if ediKmh is missing, cheTransferToo and ediDistanceKiro are found, id
   * is left at R.id.ediKmh, and the message names that resource even if later views are also
   * missing.
   */
  @NonNull
  public static DialogDistanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cheTransferToo;
      CheckBox cheTransferToo = ViewBindings.findChildViewById(rootView, id);
      if (cheTransferToo == null) {
        break missingId;
      }

      id = R.id.ediDistanceKiro;
      EditText ediDistanceKiro = ViewBindings.findChildViewById(rootView, id);
      if (ediDistanceKiro == null) {
        break missingId;
      }

      id = R.id.ediKmh;
      EditText ediKmh = ViewBindings.findChildViewById(rootView, id);
      if (ediKmh == null) {
        break missingId;
      }

      id = R.id.ediTime;
      EditText ediTime = ViewBindings.findChildViewById(rootView, id);
      if (ediTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.texDistanceArrival;
      TextView texDistanceArrival = ViewBindings.findChildViewById(rootView, id);
      if (texDistanceArrival == null) {
        break missingId;
      }

      id = R.id.texDistanceCancel;
      TextView texDistanceCancel = ViewBindings.findChildViewById(rootView, id);
      if (texDistanceCancel == null) {
        break missingId;
      }

      id = R.id.texDistanceDeparture;
      TextView texDistanceDeparture = ViewBindings.findChildViewById(rootView, id);
      if (texDistanceDeparture == null) {
        break missingId;
      }

      id = R.id.texModify;
      TextView texModify = ViewBindings.findChildViewById(rootView, id);
      if (texModify == null) {
        break missingId;
      }

      id = R.id.texPastDataButton;
      TextView texPastDataButton = ViewBindings.findChildViewById(rootView, id);
      if (texPastDataButton == null) {
        break missingId;
      }

      id = R.id.texPastDataDeleteButton;
      TextView texPastDataDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (texPastDataDeleteButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new DialogDistanceBinding((ConstraintLayout) rootView, cheTransferToo, ediDistanceKiro,
          ediKmh, ediTime, guideline, guideline2, texDistanceArrival, texDistanceCancel,
          texDistanceDeparture, texModify, texPastDataButton, texPastDataDeleteButton, textView10,
          textView3, textView5, textView6, textView7, textView9);
    }
    // Runs only after the block was left by a break; getResourceName turns the numeric id into its
    // full resource name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view surfaces at bind time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
