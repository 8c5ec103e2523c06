/*
 * Gives typed entry points to the pray_time_popup layout: the inflate overloads build a new view
 * tree and the bind overloads wrap one that already exists. Every path reaches ViewDataBinding
 * with that layout id and a binding component. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.pray_time_popup. Each field is set once in the constructor.
 */
public abstract class PrayTimePopupBinding extends ViewDataBinding {
  public PrayTimePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PrayTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; a null root means no parent layout
    // params are applied.
    return ViewDataBinding.<PrayTimePopupBinding>inflateInternal(inflater, R.layout.pray_time_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<PrayTimePopupBinding>inflateInternal(inflater, R.layout.pray_time_popup, null, false, component);
  }

  public static PrayTimePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for view; the result is cast to this
    // type.
    return (PrayTimePopupBinding)bind(component, view, R.layout.pray_time_popup);
  }
}
