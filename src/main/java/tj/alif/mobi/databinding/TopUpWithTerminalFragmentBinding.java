/*
 * Declares typed handles for the terminal top-up screen: a fragment container, a terminal button
 * and a plain view. The inflate methods build it with no parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class TopUpWithTerminalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView supportFragment;

  @NonNull
  public final Button terminalBtn;

  @NonNull
  public final View view;

  /**
   * Stores the three views handed over by the subclass; _localFieldCount goes to the superclass.
   */
  public TopUpWithTerminalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView supportFragment, Button terminalBtn, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportFragment = supportFragment;
    this.terminalBtn = terminalBtn;
    this.view = view;
  }

  @NonNull
  public static TopUpWithTerminalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tj.alif.mobi.R.layout.top_up_with_terminal_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TopUpWithTerminalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the caller attaches the root itself.
    return ViewDataBinding.<TopUpWithTerminalFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.top_up_with_terminal_fragment, null, false, component);
  }
}
