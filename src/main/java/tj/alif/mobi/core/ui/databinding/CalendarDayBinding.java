/*
 * Base binding type for the calendar_day layout. It exposes the day-name TextView and two
 * background views as final fields, set once by the constructor. The static inflate methods
 * inflate that layout without a parent and return the binding built for it.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.R;

public abstract class CalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView vDayName;

  @NonNull
  public final View vHalfLeftBg;

  @NonNull
  public final View vHalfRightBg;

  public CalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vDayName, View vHalfLeftBg, View vHalfRightBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDayName = vDayName;
    this.vHalfLeftBg = vHalfLeftBg;
    this.vHalfRightBg = vHalfRightBg;
  }

  /**
   * Passes DataBindingUtil's default component on to the two-argument overload.
   */
  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<CalendarDayBinding>inflateInternal(inflater, R.layout.calendar_day, null, false, component);
  }
}
