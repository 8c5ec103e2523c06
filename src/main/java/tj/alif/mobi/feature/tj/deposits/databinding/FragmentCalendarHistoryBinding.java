/*
 * Holds typed references to the views of the fragment_calendar_history layout, so callers reach
 * them without looking them up by id. The constructor only stores the views it is given. The
 * inflate methods build the concrete binding through ViewDataBinding.inflateInternal, which
 * inflates the layout and maps its views into these fields.
 */
package tj.alif.mobi.feature.tj.deposits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker;
import tj.alif.mobi.feature.tj.deposits.R;

public abstract class FragmentCalendarHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AlifCalendarPicker alifCalendarPicker;

  @NonNull
  public final ConstraintLayout calendarHeader;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView month;

  @NonNull
  public final Button saveData;

  @NonNull
  public final TextView setDefault;

  public FragmentCalendarHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlifCalendarPicker alifCalendarPicker, ConstraintLayout calendarHeader, ImageView close,
      TextView month, Button saveData, TextView setDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alifCalendarPicker = alifCalendarPicker;
    this.calendarHeader = calendarHeader;
    this.close = close;
    this.month = month;
    this.saveData = saveData;
    this.setDefault = setDefault;
  }

  @NonNull
  public static FragmentCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentCalendarHistoryBinding>inflateInternal(inflater, R.layout.fragment_calendar_history, null, false, component);
  }
}
