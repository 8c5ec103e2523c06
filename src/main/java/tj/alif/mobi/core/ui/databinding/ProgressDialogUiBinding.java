package tj.alif.mobi.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds description, progressBar and successImg of progress_dialog_ui. ProcessDialog inflates it
 * through DataBindingUtil, so it has no inflate helpers.
 */
public abstract class ProgressDialogUiBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successImg;

  public ProgressDialogUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ProgressBar progressBar, ImageView successImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.progressBar = progressBar;
    this.successImg = successImg;
  }
}
