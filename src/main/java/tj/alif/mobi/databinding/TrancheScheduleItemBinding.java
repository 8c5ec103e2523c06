/*
 * Holds the three ID-bearing views of the tranche schedule row and offers static inflate helpers.
 * The three-argument inflate supplies the default binding component and delegates to the
 * four-argument form. That form inflates R.layout.tranche_schedule_item through inflateInternal
 * and returns the binding created for it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TrancheScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView scheduleDay;

  @NonNull
  public final AppCompatTextView scheduleStatus;

  @NonNull
  public final View view9;

  public TrancheScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView scheduleDay, AppCompatTextView scheduleStatus, View view9) {
    // The base class stores the local field count before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleDay = scheduleDay;
    this.scheduleStatus = scheduleStatus;
    this.view9 = view9;
  }

  @NonNull
  public static TrancheScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrancheScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated view is added to root, and
    // with false root only supplies layout params.
    return ViewDataBinding.<TrancheScheduleItemBinding>inflateInternal(inflater, R.layout.tranche_schedule_item, root, attachToRoot, component);
  }
}
