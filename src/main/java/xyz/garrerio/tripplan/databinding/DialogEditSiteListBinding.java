/*
 * Binds the views of the dialog_edit_site_list layout, one EditText and six TextViews, to typed
 * fields. Its fields are a subset of those in DialogEditSiteBinding and use the same id names, but
 * it inflates its own layout and checks only these seven views. Both inflate overloads end in
 * bind, which requires every one of the seven views and otherwise throws, naming the first absent
 * id.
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

public final class DialogEditSiteListBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ediSite;

  @NonNull
  public final TextView texAddSite;

  @NonNull
  public final TextView texCancelSite;

  @NonNull
  public final TextView texMap;

  @NonNull
  public final TextView texOlterSiteName;

  @NonNull
  public final TextView texSiteEd;

  @NonNull
  public final TextView texdeletesite;

  /**
   * Only bind calls this, after confirming that each view is present.
   */
  private DialogEditSiteListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ediSite,
      @NonNull TextView texAddSite, @NonNull TextView texCancelSite, @NonNull TextView texMap,
      @NonNull TextView texOlterSiteName, @NonNull TextView texSiteEd,
      @NonNull TextView texdeletesite) {
    this.rootView = rootView;
    this.ediSite = ediSite;
    this.texAddSite = texAddSite;
    this.texCancelSite = texCancelSite;
    this.texMap = texMap;
    this.texOlterSiteName = texOlterSiteName;
    this.texSiteEd = texSiteEd;
    this.texdeletesite = texdeletesite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and never attaches here; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids come from the same R.id constants that DialogEditSiteBinding uses, so any root on
   * which that binding's bind succeeds also contains all seven views, and this bind then succeeds
   * on it too.
   */
  @NonNull
  public static DialogEditSiteListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ediSite;
      EditText ediSite = ViewBindings.findChildViewById(rootView, id);
      if (ediSite == null) {
        break missingId;
      }

      id = R.id.texAddSite;
      TextView texAddSite = ViewBindings.findChildViewById(rootView, id);
      if (texAddSite == null) {
        break missingId;
      }

      id = R.id.texCancelSite;
      TextView texCancelSite = ViewBindings.findChildViewById(rootView, id);
      if (texCancelSite == null) {
        break missingId;
      }

      id = R.id.texMap;
      TextView texMap = ViewBindings.findChildViewById(rootView, id);
      if (texMap == null) {
        break missingId;
      }

      id = R.id.texOlterSiteName;
      TextView texOlterSiteName = ViewBindings.findChildViewById(rootView, id);
      if (texOlterSiteName == null) {
        break missingId;
      }

      id = R.id.texSiteEd;
      TextView texSiteEd = ViewBindings.findChildViewById(rootView, id);
      if (texSiteEd == null) {
        break missingId;
      }

      id = R.id.texdeletesite;
      TextView texdeletesite = ViewBindings.findChildViewById(rootView, id);
      if (texdeletesite == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogEditSiteListBinding((ConstraintLayout) rootView, ediSite, texAddSite,
          texCancelSite, texMap, texOlterSiteName, texSiteEd, texdeletesite);
    }
    // Builds the message from the resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
