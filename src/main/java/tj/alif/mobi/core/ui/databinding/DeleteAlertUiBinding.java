/*
 * Base binding for delete_alert_ui. It has the same five fields as the confirm alert: cancel,
 * confirm, message and title TextViews and a ConstraintLayout root. It declares no static inflate
 * helpers.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteAlertUiBinding extends ViewDataBinding {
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
   * The parameter order must match the subclass casts of bindings[4], [3], [2], [0] and [1].
   */
  public DeleteAlertUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView message, ConstraintLayout rootLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.rootLayout = rootLayout;
    this.title = title;
  }
}
