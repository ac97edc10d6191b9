// Stand-in for androidx.viewbinding, which no registry here serves: only what the binding classes
// in xyz.garrerio.tripplan.databinding call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** The root view of the layout. */
  View getRoot();
}
