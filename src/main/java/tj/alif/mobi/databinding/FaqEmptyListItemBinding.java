/*
 * Gives typed access to the empty-state row of the FAQ list: a title TextView plus a bindable
 * FaqPayload field. Rows are created through the static inflate methods with the
 * faq_empty_list_item layout id, usually under a list parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.FaqPayload;

public abstract class FaqEmptyListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView listTitle;

  /**
   * Marked bindable so the subclass can receive it through setVariable; this class itself only
   * declares it.
   */
  @Bindable
  protected FaqPayload mFaqData;

  public FaqEmptyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTitle = listTitle;
  }

  @NonNull
  public static FaqEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing the list as root with attachToRoot false lets the row
    // take the parent's layout parameters without adding it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaqEmptyListItemBinding>inflateInternal(inflater, R.layout.faq_empty_list_item, root, attachToRoot, component);
  }
}
