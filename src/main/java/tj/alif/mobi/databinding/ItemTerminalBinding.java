/*
 * Declares typed references to three views of the terminal item layout, each assigned once by the
 * constructor that a concrete subclass calls. Both inflate methods end in inflateInternal with the
 * item_terminal layout, and the three-argument one fills in the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ItemTerminalBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalName;

  public ItemTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, TextView tvTerminalAddress, TextView tvTerminalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalName = tvTerminalName;
  }

  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers get the same result as the deprecated overload
    // without choosing a component themselves.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through, so attaching the root to parent is left to the
    // library call and not done here.
    return ViewDataBinding.<ItemTerminalBinding>inflateInternal(inflater, R.layout.item_terminal, parent, attachToParent, component);
  }
}
