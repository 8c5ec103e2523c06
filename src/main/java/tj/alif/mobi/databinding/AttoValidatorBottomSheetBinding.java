/*
 * Exposes the close button and validation image of the atto_validator_bottom_sheet layout and
 * creates the binding by inflating that layout without a parent. The one-argument inflate supplies
 * DataBindingUtil's default component to the deprecated form, which calls
 * ViewDataBinding.inflateInternal.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class AttoValidatorBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgValidation;

  public AttoValidatorBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, ImageView imgValidation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imgValidation = imgValidation;
  }

  @NonNull
  public static AttoValidatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttoValidatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must add it to a container.
    return ViewDataBinding.<AttoValidatorBottomSheetBinding>inflateInternal(inflater, R.layout.atto_validator_bottom_sheet, null, false, component);
  }
}
