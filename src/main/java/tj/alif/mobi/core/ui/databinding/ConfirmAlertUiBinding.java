/*
 * Base binding for confirm_alert_ui. It exposes the title, message, confirm and cancel TextViews
 * and the ConstraintLayout root as final fields. The inflate methods create that layout with no
 * parent. The constructor takes the views in alphabetical order, not in the order of their ids.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.R;

public abstract class ConfirmAlertUiBinding extends ViewDataBinding {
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

  /**
   * The parameter order has to match the subclass casts, which pass bindings[4], [3], [2], [0] and
   * [1] in turn.
   */
  public ConfirmAlertUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ConfirmAlertUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmAlertUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller attaches the returned root.
    return ViewDataBinding.<ConfirmAlertUiBinding>inflateInternal(inflater, R.layout.confirm_alert_ui, null, false, component);
  }
}
