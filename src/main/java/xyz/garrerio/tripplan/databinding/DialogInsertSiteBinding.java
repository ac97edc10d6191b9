/*
 * Holds typed references to the views of the insert-site dialog layout, so callers can reach each
 * view through a field instead of searching for it. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id and throws at the first one it cannot
 * find. Otherwise it wraps the root ConstraintLayout and the found views in a new instance, whose
 * public final fields never change afterwards.
 */
package xyz.garrerio.tripplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.garrerio.tripplan.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is therefore
 * non-null, since bind leaves before construction as soon as any lookup returns null.
 */
public final class DialogInsertSiteBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. It is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cheInputNow;

  @NonNull
  public final EditText ediAddedPlace;

  @NonNull
  public final RadioButton radAfter;

  @NonNull
  public final RadioButton radBefore;

  @NonNull
  public final RadioButton radBetween;

  @NonNull
  public final RadioGroup radGAddPosition;

  @NonNull
  public final TextView texAddButton;

  @NonNull
  public final TextView texAddSiteTitle;

  @NonNull
  public final TextView texAddedTime;

  @NonNull
  public final TextView texArrivalPlace;

  @NonNull
  public final TextView texArriveTime;

  @NonNull
  public final TextView texCanelButton;

  @NonNull
  public final TextView texDeparTurePlace;

  @NonNull
  public final TextView texDepartTime;

  @NonNull
  public final TextView texStayTimeInsertSiteDialog;

  /**
   * The textView12 through textView2 fields are required just like the named controls. Removing
   * any of them from the layout makes bind throw, even if no caller reads that field.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  /**
   * Only stores the references and checks nothing, so it relies on bind having already rejected
   * every null lookup.
   */
  private DialogInsertSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cheInputNow, @NonNull EditText ediAddedPlace, @NonNull RadioButton radAfter,
      @NonNull RadioButton radBefore, @NonNull RadioButton radBetween,
      @NonNull RadioGroup radGAddPosition, @NonNull TextView texAddButton,
      @NonNull TextView texAddSiteTitle, @NonNull TextView texAddedTime,
      @NonNull TextView texArrivalPlace, @NonNull TextView texArriveTime,
      @NonNull TextView texCanelButton, @NonNull TextView texDeparTurePlace,
      @NonNull TextView texDepartTime, @NonNull TextView texStayTimeInsertSiteDialog,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView16, @NonNull TextView textView19, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cheInputNow = cheInputNow;
    this.ediAddedPlace = ediAddedPlace;
    this.radAfter = radAfter;
    this.radBefore = radBefore;
    this.radBetween = radBetween;
    this.radGAddPosition = radGAddPosition;
    this.texAddButton = texAddButton;
    this.texAddSiteTitle = texAddSiteTitle;
    this.texAddedTime = texAddedTime;
    this.texArrivalPlace = texArrivalPlace;
    this.texArriveTime = texArriveTime;
    this.texCanelButton = texCanelButton;
    this.texDeparTurePlace = texDeparTurePlace;
    this.texDepartTime = texDepartTime;
    this.texStayTimeInsertSiteDialog = texStayTimeInsertSiteDialog;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogInsertSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater creates no layout params for the root. A caller that adds
    // the root to a container later has to supply its size there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach false. The parent still supplies layout params for the
    // root, and the call returns the inflated root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_insert_site, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root is already attached to parent at this point when attachToParent was true. A missing
    // child still throws from bind and leaves that view added.
    return bind(root);
  }

  @NonNull
  public static DialogInsertSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The lookup order decides which id is reported: with both cheInputNow and textView2
    // absent, only cheInputNow is named.
    missingId: {
      id = R.id.cheInputNow;
      // The generic lookup returns the view cast to the declared type. A view with this id but of
      // another class fails here with ClassCastException instead of yielding null.
      CheckBox cheInputNow = ViewBindings.findChildViewById(rootView, id);
      if (cheInputNow == null) {
        break missingId;
      }

      id = R.id.ediAddedPlace;
      EditText ediAddedPlace = ViewBindings.findChildViewById(rootView, id);
      if (ediAddedPlace == null) {
        break missingId;
      }

      id = R.id.radAfter;
      RadioButton radAfter = ViewBindings.findChildViewById(rootView, id);
      if (radAfter == null) {
        break missingId;
      }

      id = R.id.radBefore;
      RadioButton radBefore = ViewBindings.findChildViewById(rootView, id);
      if (radBefore == null) {
        break missingId;
      }

      id = R.id.radBetween;
      RadioButton radBetween = ViewBindings.findChildViewById(rootView, id);
      if (radBetween == null) {
        break missingId;
      }

      id = R.id.radGAddPosition;
      RadioGroup radGAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (radGAddPosition == null) {
        break missingId;
      }

      id = R.id.texAddButton;
      TextView texAddButton = ViewBindings.findChildViewById(rootView, id);
      if (texAddButton == null) {
        break missingId;
      }

      id = R.id.texAddSiteTitle;
      TextView texAddSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (texAddSiteTitle == null) {
        break missingId;
      }

      id = R.id.texAddedTime;
      TextView texAddedTime = ViewBindings.findChildViewById(rootView, id);
      if (texAddedTime == null) {
        break missingId;
      }

      id = R.id.texArrivalPlace;
      TextView texArrivalPlace = ViewBindings.findChildViewById(rootView, id);
      if (texArrivalPlace == null) {
        break missingId;
      }

      id = R.id.texArriveTime;
      TextView texArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (texArriveTime == null) {
        break missingId;
      }

      id = R.id.texCanelButton;
      TextView texCanelButton = ViewBindings.findChildViewById(rootView, id);
      if (texCanelButton == null) {
        break missingId;
      }

      id = R.id.texDeparTurePlace;
      TextView texDeparTurePlace = ViewBindings.findChildViewById(rootView, id);
      if (texDeparTurePlace == null) {
        break missingId;
      }

      id = R.id.texDepartTime;
      TextView texDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (texDepartTime == null) {
        break missingId;
      }

      id = R.id.texStayTimeInsertSiteDialog;
      TextView texStayTimeInsertSiteDialog = ViewBindings.findChildViewById(rootView, id);
      if (texStayTimeInsertSiteDialog == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all 21 lookups succeeded. A root that is not a ConstraintLayout still
      // throws ClassCastException at this cast.
      return new DialogInsertSiteBinding((ConstraintLayout) rootView, cheInputNow, ediAddedPlace,
          radAfter, radBefore, radBetween, radGAddPosition, texAddButton, texAddSiteTitle,
          texAddedTime, texArrivalPlace, texArriveTime, texCanelButton, texDeparTurePlace,
          texDepartTime, texStayTimeInsertSiteDialog, textView12, textView13, textView14, textView16,
          textView19, textView2);
    }
    // id still holds the value set just before the failing lookup. If cheInputNow is absent, the
    // message ends with "xyz.garrerio.tripplan:id/cheInputNow".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException whose message ends with the full
    // resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
