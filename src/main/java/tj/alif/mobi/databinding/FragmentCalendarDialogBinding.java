/*
 * Holds the calendar dialog's view references. FragmentCalendarDialogBindingImpl resolves those
 * views and passes them to the constructor, which only stores them in public final fields; this
 * class adds no variables or inflate helpers.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker;

public abstract class FragmentCalendarDialogBinding extends ViewDataBinding {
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

  public FragmentCalendarDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlifCalendarPicker alifCalendarPicker,
      ConstraintLayout calendarHeader, ImageView close, TextView month, Button saveData,
      TextView setDefault) {
    // _localFieldCount goes to the ViewDataBinding base; each view is stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.alifCalendarPicker = alifCalendarPicker;
    this.calendarHeader = calendarHeader;
    this.close = close;
    this.month = month;
    this.saveData = saveData;
    this.setDefault = setDefault;
  }
}
