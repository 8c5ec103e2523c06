/*
 * Exposes the amount, ellipse image, percent and title views of the analytics_list layout and
 * inflates that layout into a binding. The three-argument inflate fills in DataBindingUtil's
 * default component and calls the four-argument form. That form hands the layout id to
 * ViewDataBinding.inflateInternal so the matching subclass is built.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class AnalyticsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned once here from views the subclass has already looked up by id.
   */
  public AnalyticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, ImageView ellipse, TextView percent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.ellipse = ellipse;
    this.percent = percent;
    this.title = title;
  }

  @NonNull
  public static AnalyticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnalyticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalyticsListBinding>inflateInternal(inflater, R.layout.analytics_list, root, attachToRoot, component);
  }
}
