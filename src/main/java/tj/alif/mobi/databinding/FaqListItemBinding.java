/*
 * Gives typed access to one expandable FAQ row: the answer text, the question title, a section
 * icon and a plain view. It also holds a bindable FaqPayload. Rows are inflated through the static
 * methods with the faq_list_item layout id. The subclass fills the two text views from that
 * payload.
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

public abstract class FaqListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ImageView sectionIcon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view5;

  /**
   * The subclass reads this payload's question and answer when it rebinds.
   */
  @Bindable
  protected FaqPayload mFaqData;

  /**
   * Keeps the four views from the subclass; the other arguments go straight to the base.
   */
  public FaqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expandedListItem, TextView listTitle, ImageView sectionIcon, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedListItem = expandedListItem;
    this.listTitle = listTitle;
    this.sectionIcon = sectionIcon;
    this.view5 = view5;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing the list as root with attachToRoot false gives the row
    // the parent's layout parameters without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaqListItemBinding>inflateInternal(inflater, R.layout.faq_list_item, root, attachToRoot, component);
  }
}
