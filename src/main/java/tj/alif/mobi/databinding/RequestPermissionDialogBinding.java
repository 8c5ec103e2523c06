/*
 * Holds typed references to eleven views of the request_permission_dialog layout, with the same
 * field names and types as the rename_alert holder. Both inflate factories and bind pass the
 * default binding component and this layout's id to the library and return the result as this
 * type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of request_permission_dialog. The layout declares no variables, so there is no setter.
 */
public abstract class RequestPermissionDialogBinding extends ViewDataBinding {
  public final android.widget.Button btnPermission;

  public final android.widget.TextView cancel;

  public final android.widget.TextView confirm;

  public final android.widget.ImageView imgPermission;

  public final android.widget.TextView message;

  public final android.widget.EditText nameEdt;

  public final android.widget.LinearLayout rootLayout;

  /**
   * Declared as plain View, so it may be any view type in the layout.
   */
  public final android.view.View skip;

  public final android.widget.TextView text;

  public final android.widget.TextView title;

  public final android.widget.TextView txtPermission;

  /**
   * Parameters arrive in slot order 1 to 11 from the subclass, and each is stored once into its
   * matching final field.
   */
  public RequestPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnPermission, android.widget.TextView cancel, android.widget.TextView confirm, android.widget.ImageView imgPermission, android.widget.TextView message, android.widget.EditText nameEdt, android.widget.LinearLayout rootLayout, android.view.View skip, android.widget.TextView text, android.widget.TextView title, android.widget.TextView txtPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imgPermission = imgPermission;
    this.message = message;
    this.nameEdt = nameEdt;
    this.rootLayout = rootLayout;
    this.skip = skip;
    this.text = text;
    this.title = title;
    this.txtPermission = txtPermission;
  }

  public static RequestPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is also added to root; with false, root only
    // supplies layout parameters for it.
    return ViewDataBinding.<RequestPermissionDialogBinding>inflateInternal(inflater, R.layout.request_permission_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RequestPermissionDialogBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<RequestPermissionDialogBinding>inflateInternal(inflater, R.layout.request_permission_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RequestPermissionDialogBinding bind(View view) {
    // Casts because the library's bind returns the base ViewDataBinding type.
    return ((RequestPermissionDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.request_permission_dialog));
  }
}
