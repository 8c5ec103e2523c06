/*
 * Binds the single text view of the history_header_item layout and inflates that layout. Unlike
 * the screen bindings, inflate takes a parent and an attach flag, so the parent can supply layout
 * parameters and, when attachToRoot is true, receive the view.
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

public abstract class HistoryHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyHeaders;

  public HistoryHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyHeaders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyHeaders = historyHeaders;
  }

  /**
   * With a non-null root and attachToRoot false, the view gets the parent's layout parameters but
   * is not added to it; the caller adds it.
   */
  @NonNull
  public static HistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryHeaderItemBinding>inflateInternal(inflater, R.layout.history_header_item, root, attachToRoot, component);
  }
}
