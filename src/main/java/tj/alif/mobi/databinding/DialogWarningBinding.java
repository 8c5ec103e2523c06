/*
 * Gives typed access to the warning dialog's views: the accept button, close button, icon, title
 * and description texts, and the root ConstraintLayout. Callers get an instance from the static
 * inflate or bind methods. Those methods pass the dialog_warning layout id and a binding component
 * to the ViewDataBinding base. The concrete subclass then supplies the views it found in that
 * layout to the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class DialogWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout linearDialogAdd;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views handed in by the subclass as final fields; the component, root and local field
   * count go unchanged to the ViewDataBinding base.
   */
  public DialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, ImageButton ibClose, ImageView ivIcon, ConstraintLayout linearDialogAdd,
      TextView tvDesk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.linearDialogAdd = linearDialogAdd;
    this.tvDesk = tvDesk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. Root may be null; when it is given but
    // attachToRoot is false, the inflated view is returned without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, null, false, component);
  }

  public static DialogWarningBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the dialog_warning layout id; the cast assumes the view
    // really comes from that layout.
    return (DialogWarningBinding)bind(component, view, R.layout.dialog_warning);
  }
}
