/*
 * Base binding for calendar_month, holding its month-name TextView as a final field assigned in
 * the constructor. The inflate methods inflate that layout without a parent, and the one-argument
 * form passes the default component to the two-argument one.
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

public abstract class CalendarMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView vMonthName;

  public CalendarMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vMonthName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMonthName = vMonthName;
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller attaches the returned root.
    return ViewDataBinding.<CalendarMonthBinding>inflateInternal(inflater, R.layout.calendar_month, null, false, component);
  }
}
