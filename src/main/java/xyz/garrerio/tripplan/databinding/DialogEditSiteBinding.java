/*
 * Binds the views of the dialog_edit_site layout, one EditText and nine TextViews, to typed public
 * fields. Both inflate overloads inflate that layout and hand the root to bind, which can also be
 * called on a root inflated elsewhere. bind looks the ten views up in a fixed order and builds the
 * binding only when every one is found; otherwise it throws an exception naming the first absent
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

public final class DialogEditSiteBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same view object that was passed to bind.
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
  public final TextView texChangeSite;

  @NonNull
  public final TextView texList;

  @NonNull
  public final TextView texMap;

  @NonNull
  public final TextView texMemo;

  @NonNull
  public final TextView texOlterSiteName;

  @NonNull
  public final TextView texSiteEd;

  @NonNull
  public final TextView texdeletesite;

  /**
   * Called only from bind with views already checked for null, so every public field is non-null
   * for the binding's lifetime.
   */
  private DialogEditSiteBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ediSite,
      @NonNull TextView texAddSite, @NonNull TextView texCancelSite,
      @NonNull TextView texChangeSite, @NonNull TextView texList, @NonNull TextView texMap,
      @NonNull TextView texMemo, @NonNull TextView texOlterSiteName, @NonNull TextView texSiteEd,
      @NonNull TextView texdeletesite) {
    this.rootView = rootView;
    this.ediSite = ediSite;
    this.texAddSite = texAddSite;
    this.texCancelSite = texCancelSite;
    this.texChangeSite = texChangeSite;
    this.texList = texList;
    this.texMap = texMap;
    this.texMemo = texMemo;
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
  public static DialogEditSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching, when asked for, is done by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, ediSite first and texdeletesite last. If, for example, texMap and
   * texMemo are both absent, the exception reports texMap because its lookup comes first.
   */
  @NonNull
  public static DialogEditSiteBinding bind(@NonNull View rootView) {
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

      id = R.id.texChangeSite;
      TextView texChangeSite = ViewBindings.findChildViewById(rootView, id);
      if (texChangeSite == null) {
        break missingId;
      }

      id = R.id.texList;
      TextView texList = ViewBindings.findChildViewById(rootView, id);
      if (texList == null) {
        break missingId;
      }

      id = R.id.texMap;
      TextView texMap = ViewBindings.findChildViewById(rootView, id);
      if (texMap == null) {
        break missingId;
      }

      id = R.id.texMemo;
      TextView texMemo = ViewBindings.findChildViewById(rootView, id);
      if (texMemo == null) {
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

      // Reached only after all ten lookups returned a view; rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new DialogEditSiteBinding((ConstraintLayout) rootView, ediSite, texAddSite,
          texCancelSite, texChangeSite, texList, texMap, texMemo, texOlterSiteName, texSiteEd,
          texdeletesite);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
