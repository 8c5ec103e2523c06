package tj.alif.mobi.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_confirm_alert, whose views have no ids, so only the root is bound.
 */
public abstract class DialogConfirmAlertBinding extends ViewDataBinding {
  public DialogConfirmAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
