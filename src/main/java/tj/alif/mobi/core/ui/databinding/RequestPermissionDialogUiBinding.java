/*
 * Builds the typed binding for request_permission_dialog_ui. The constructor stores each view
 * reference once in a final field. The static inflate methods create the binding from the layout
 * resource through ViewDataBinding, so callers get the views without looking them up by id.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.R;

/**
 * Views of request_permission_dialog_ui: the picture, the explanation, the grant button and the
 * skip link that only the contacts request shows.
 */
public abstract class RequestPermissionDialogUiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView txtPermission;

  /**
   * The views must arrive in the order btnPermission, imgPermission, skip, txtPermission, because
   * they are assigned by position.
   */
  public RequestPermissionDialogUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPermission, ImageView imgPermission, TextView skip,
      TextView txtPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
    this.imgPermission = imgPermission;
    this.skip = skip;
    this.txtPermission = txtPermission;
  }

  @NonNull
  public static RequestPermissionDialogUiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPermissionDialogUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and is not attached, so the caller must add the
    // root view to its container itself.
    return ViewDataBinding.<RequestPermissionDialogUiBinding>inflateInternal(inflater, R.layout.request_permission_dialog_ui, null, false, component);
  }
}
