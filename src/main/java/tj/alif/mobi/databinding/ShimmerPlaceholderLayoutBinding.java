/*
 * Gives typed access to three CardView children of a ConstraintLayout root. bind looks each one up
 * by id and either returns a filled instance or throws, naming the first id that could not be
 * found.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R;

public final class ShimmerPlaceholderLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageView;

  @NonNull
  public final CardView textView;

  @NonNull
  public final CardView textView2;

  private ShimmerPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageView, @NonNull CardView textView, @NonNull CardView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name
    int id;
    // Each null result breaks out of this labeled block past the return, so only the error path
    // after the block runs.
    missingId: {
      id = R.ViewIds.imageView;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      CardView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.textView2;
      CardView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ShimmerPlaceholderLayoutBinding((ConstraintLayout) rootView, imageView, textView,
          textView2);
    }
    // getResourceName returns the full "package:type/entry" form of the id that was last assigned,
    // which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
