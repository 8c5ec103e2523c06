/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views. bind only checks the
 * root for null and casts it.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class LineDottedCommonBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LineDottedCommonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LineDottedCommonBinding bind(@NonNull View rootView) {
    // This explicit check runs because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new LineDottedCommonBinding((RelativeLayout) rootView);
  }
}
