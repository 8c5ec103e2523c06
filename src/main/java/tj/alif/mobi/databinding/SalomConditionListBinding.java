/*
 * Typed access to three named views of salom_condition_list: a LinearLayout, conditonItem, and two
 * TextViews, duration and durationType. Callers get an instance by inflating the layout, with or
 * without a parent, or by binding an already-inflated view. Every route ends in one library call
 * carrying R.layout.salom_condition_list, using the default component unless one is passed to a
 * deprecated overload.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.salom_condition_list. Each field is set once in the constructor.
 */
public abstract class SalomConditionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conditonItem;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationType;

  /**
   * The subclass passes these in slot order 1, 2, 3 from its mapped array, matching this parameter
   * order.
   */
  public SalomConditionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout conditonItem, TextView duration, TextView durationType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditonItem = conditonItem;
    this.duration = duration;
    this.durationType = durationType;
  }

  @NonNull
  public static SalomConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SalomConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SalomConditionListBinding>inflateInternal(inflater, R.layout.salom_condition_list, root, attachToRoot, component);
  }

  @NonNull
  public static SalomConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SalomConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the root detached, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<SalomConditionListBinding>inflateInternal(inflater, R.layout.salom_condition_list, null, false, component);
  }

  public static SalomConditionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SalomConditionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result of the library's bind to this class.
    return (SalomConditionListBinding)bind(component, view, R.layout.salom_condition_list);
  }
}
