/*
 * Exposes the confirm alert layout's root and text views as typed fields and offers a static way
 * to inflate that layout straight into this binding. The one-argument inflate fills in the default
 * binding component and delegates to the two-argument form. That form has ViewDataBinding inflate
 * the layout and build the matching implementation.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ConfirmAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  public ConfirmAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView message, ConstraintLayout rootLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static ConfirmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a window or container itself.
    return ViewDataBinding.<ConfirmAlertBinding>inflateInternal(inflater, R.layout.confirm_alert, null, false, component);
  }
}
