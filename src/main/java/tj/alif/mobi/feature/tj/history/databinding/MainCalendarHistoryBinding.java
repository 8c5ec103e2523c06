/*
 * Declares the view references shared by a calendar layout: the AlifCalendarPicker, the
 * calendarHeader ConstraintLayout, the close image, the month and setDefault text views, and the
 * saveData button. Each is assigned once in the constructor and is final afterward. A concrete
 * subclass resolves these views from the inflated tree and passes them up.
 */
package tj.alif.mobi.feature.tj.history.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker;

public abstract class MainCalendarHistoryBinding extends ViewDataBinding {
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

  public MainCalendarHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlifCalendarPicker alifCalendarPicker, ConstraintLayout calendarHeader, ImageView close,
      TextView month, Button saveData, TextView setDefault) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.alifCalendarPicker = alifCalendarPicker;
    this.calendarHeader = calendarHeader;
    this.close = close;
    this.month = month;
    this.saveData = saveData;
    this.setDefault = setDefault;
  }
}
