/*
 * Holds references to the back, cropImageView and cut views of the dialog_crop_image layout and
 * builds an instance through the data binding library. A subclass supplies the views, and they
 * stay fixed after construction.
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

import com.theartofdev.edmodo.cropper.CropImageView;

import tj.alif.mobi.R;

public abstract class DialogCropImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Typed as the cropper library's CropImageView, so the layout must use that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView cut;

  public DialogCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CropImageView cropImageView, TextView cut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cropImageView = cropImageView;
    this.cut = cut;
  }

  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller places the returned root
    // itself.
    return ViewDataBinding.<DialogCropImageBinding>inflateInternal(inflater, R.layout.dialog_crop_image, null, false, component);
  }
}
