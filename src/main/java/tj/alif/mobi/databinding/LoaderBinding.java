/*
 * Binds the loader layout by finding its one required child, the progress bar, under the given
 * root view, and keeps both.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import tj.alif.mobi.R.ViewIds;

public final class LoaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private LoaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns from inside. Breaking out means the child was absent, and the
    // code after the block turns the id into its resource name for the exception message.
    missingId: {
      id = ViewIds.progress;
      // Searches only the root's direct children for the id, not deeper descendants.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LoaderBinding((LinearLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
