package tj.alif.mobi.core.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_warning_ui, whose views have no ids, so only the root is bound.
 */
public abstract class DialogWarningUiBinding extends ViewDataBinding {
  public DialogWarningUiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
