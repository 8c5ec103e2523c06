/*
 * Declares the typed views of one prayer-time row: a notification button and the name and time
 * texts. Factories either inflate pray_time_item or wrap an existing row view. Convenience
 * overloads forward the default binding component. The concrete subclass locates the views and
 * stores them through the constructor.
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

/**
 * Typed holder for the views of R.layout.pray_time_item. Each field is set once in the constructor.
 */
public abstract class PrayTimeItemBinding extends ViewDataBinding {
  /**
   * An ImageView, so any click handling is attached by the caller; the binding sets nothing on it.
   */
  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public PrayTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnNotification, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotification = btnNotification;
    this.name = name;
    this.time = time;
  }

  @NonNull
  public static PrayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding
    // still holds the detached row.
    return ViewDataBinding.<PrayTimeItemBinding>inflateInternal(inflater, R.layout.pray_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no container layout parameters apply.
    return ViewDataBinding.<PrayTimeItemBinding>inflateInternal(inflater, R.layout.pray_time_item, null, false, component);
  }

  public static PrayTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of pray_time_item.
    return (PrayTimeItemBinding)bind(component, view, R.layout.pray_time_item);
  }
}
