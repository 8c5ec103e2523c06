/*
 * Gives typed access to one FAQ section row: an image, a service title TextView and a plain view.
 * It also holds a bindable FaqPayload named for section data. Rows are inflated through the static
 * methods with the faq_seciton_list_item layout id, usually under a list parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.FaqPayload;

public abstract class FaqSecitonListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final View view23;

  /**
   * Bindable payload for the section row; this class only declares it, and setting and reading it
   * is left to a subclass.
   */
  @Bindable
  protected FaqPayload mFaqSectionData;

  /**
   * Stores the three views from the subclass; the other arguments go unchanged to the
   * ViewDataBinding base.
   */
  public FaqSecitonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView serviceTitle, View view23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.serviceTitle = serviceTitle;
    this.view23 = view23;
  }

  @NonNull
  public static FaqSecitonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters, and the row is added to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqSecitonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates faq_seciton_list_item and returns the binding created for it.
    return ViewDataBinding.<FaqSecitonListItemBinding>inflateInternal(inflater, R.layout.faq_seciton_list_item, root, attachToRoot, component);
  }
}
