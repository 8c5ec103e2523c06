/*
 * Maps this module's layout resource ids to their binding classes, so a binding object can be
 * built for an inflated view. A static SparseIntArray turns each R.layout id into a local code
 * from 1 to 10. getDataBinder looks the id up, checks that the root view's tag names the same
 * layout, and then constructs the matching binding class. Ids missing from the table yield null.
 * collectDependencies returns the base adapters mapper as the one dependency. No binding variable
 * names or tag-to-layout lookups are kept here.
 */
package tj.alif.mobi.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.core.ui.databinding.CalendarDayBindingImpl;
import tj.alif.mobi.core.ui.databinding.CalendarMonthBindingImpl;
import tj.alif.mobi.core.ui.databinding.CalendarWeekBindingImpl;
import tj.alif.mobi.core.ui.databinding.ConfirmAlertUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.DeleteAlertUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.DialogCropImageUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.DialogSuccessUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.DialogWarningUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.ProgressDialogUiBindingImpl;
import tj.alif.mobi.core.ui.databinding.RequestPermissionDialogUiBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_CALENDARDAY = 1;

  private static final int LAYOUT_CALENDARMONTH = 2;

  private static final int LAYOUT_CALENDARWEEK = 3;

  private static final int LAYOUT_CONFIRMALERTUI = 4;

  private static final int LAYOUT_DELETEALERTUI = 5;

  private static final int LAYOUT_DIALOGCROPIMAGEUI = 6;

  private static final int LAYOUT_DIALOGSUCCESSUI = 7;

  private static final int LAYOUT_DIALOGWARNINGUI = 8;

  private static final int LAYOUT_PROGRESSDIALOGUI = 9;

  private static final int LAYOUT_REQUESTPERMISSIONDIALOGUI = 10;

  /**
   * Keyed by R.layout id and valued by the local codes above. The capacity of 10 matches the ten
   * entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day, LAYOUT_CALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_month, LAYOUT_CALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_week, LAYOUT_CALENDARWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_alert_ui, LAYOUT_CONFIRMALERTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_alert_ui, LAYOUT_DELETEALERTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop_image_ui, LAYOUT_DIALOGCROPIMAGEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_ui, LAYOUT_DIALOGSUCCESSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning_ui, LAYOUT_DIALOGWARNINGUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_ui, LAYOUT_PROGRESSDIALOGUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_permission_dialog_ui, LAYOUT_REQUESTPERMISSIONDIALOGUI);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view: table lookup, then a tag check, then one
   * constructor per layout. Every case in the switch either returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.confirm_alert_ui gives 4 and leads to ConfirmAlertUiBindingImpl. An id
    // from another module gives 0 and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with an exception instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CALENDARDAY: {
          // Only this exact tag string is accepted. Any other tag throws IllegalArgumentException,
          // naming the layout and the tag that was received.
          if("layout/calendar_day_0".equals(tag)) {
            return new CalendarDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMONTH: {
          if("layout/calendar_month_0".equals(tag)) {
            return new CalendarMonthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_month is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARWEEK: {
          if("layout/calendar_week_0".equals(tag)) {
            return new CalendarWeekBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_week is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMALERTUI: {
          if("layout/confirm_alert_ui_0".equals(tag)) {
            return new ConfirmAlertUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_alert_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEALERTUI: {
          if("layout/delete_alert_ui_0".equals(tag)) {
            return new DeleteAlertUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for delete_alert_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCROPIMAGEUI: {
          if("layout/dialog_crop_image_ui_0".equals(tag)) {
            return new DialogCropImageUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_crop_image_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESSUI: {
          if("layout/dialog_success_ui_0".equals(tag)) {
            return new DialogSuccessUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNINGUI: {
          if("layout/dialog_warning_ui_0".equals(tag)) {
            return new DialogWarningUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGUI: {
          if("layout/progress_dialog_ui_0".equals(tag)) {
            return new ProgressDialogUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTPERMISSIONDIALOGUI: {
          if("layout/request_permission_dialog_ui_0".equals(tag)) {
            return new RequestPermissionDialogUiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for request_permission_dialog_ui is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since each code 1 to 10 has a case
    // above.
    return null;
  }

  /**
   * Multi-root variant: it returns null on every path. A known layout whose first view has no tag
   * throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // No reverse table from tags to layout ids is kept here, so every tag gets 0.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are tracked, so every id maps to null.
    return null;
  }
}
