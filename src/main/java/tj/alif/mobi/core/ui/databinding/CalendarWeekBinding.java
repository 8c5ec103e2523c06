/*
 * Base binding for calendar_week. It has no view fields and no inflate helpers, and only forwards
 * its constructor arguments to ViewDataBinding.
 */
package tj.alif.mobi.core.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarWeekBinding extends ViewDataBinding {
  public CalendarWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
