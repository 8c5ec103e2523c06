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

/**
 * Holds the two views of map_filter_item, the filter name text and the selected image, and
 * inflates that layout. No bindable variable is declared, so the subclass only supplies these
 * fields.
 */
public abstract class MapFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView selected;

  public MapFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterName, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterName = filterName;
    this.selected = selected;
  }

  @NonNull
  public static MapFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is the same path the deprecated
    // overload below takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; the three-argument form reaches this with the default component.
    return ViewDataBinding.<MapFilterItemBinding>inflateInternal(inflater, R.layout.map_filter_item, root, attachToRoot, component);
  }
}
