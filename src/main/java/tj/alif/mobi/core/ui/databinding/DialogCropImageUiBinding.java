/*
 * Base binding for dialog_crop_image_ui, exposing a back ImageView, a CropImageView and a cut
 * TextView as final fields. Its inflate methods inflate that layout without a parent, and the
 * one-argument form falls back to the default binding component.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import tj.alif.mobi.core.ui.R;

public abstract class DialogCropImageUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView cut;

  /**
   * The parameter order is back, cropImageView, cut. The subclass fills these from bindings[1],
   * [3] and [2].
   */
  public DialogCropImageUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CropImageView cropImageView, TextView cut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cropImageView = cropImageView;
    this.cut = cut;
  }

  @NonNull
  public static DialogCropImageUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCropImageUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogCropImageUiBinding>inflateInternal(inflater, R.layout.dialog_crop_image_ui, null, false, component);
  }
}
