/*
 * Gives typed access to the views of the CVV help dialog layout: a close text, an image, a title
 * and a tvSuccess text. Both inflate methods build it from cvv_help_dialog with no parent and
 * without attaching, so the caller receives a standalone view tree to place itself.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class CvvHelpDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView cvvImage;

  @NonNull
  public final TextView cvvTitle;

  @NonNull
  public final TextView tvSuccess;

  public CvvHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, ImageView cvvImage, TextView cvvTitle, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.cvvImage = cvvImage;
    this.cvvTitle = cvvTitle;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static CvvHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Any component object is forwarded unchanged. The one-argument form supplies the library's
   * default component in its place.
   */
  @NonNull
  @Deprecated
  public static CvvHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CvvHelpDialogBinding>inflateInternal(inflater, R.layout.cvv_help_dialog, null, false, component);
  }

}
