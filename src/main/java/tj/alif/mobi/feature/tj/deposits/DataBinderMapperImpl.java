/*
 * Registers one layout, fragment_calendar_history, with the data binding framework. The
 * single-view getDataBinder turns the layout id into a local number through a static table. It
 * then requires the view's tag to be "layout/fragment_calendar_history_0" and only then builds
 * FragmentCalendarHistoryBindingImpl. collectDependencies names four other mappers, among them the
 * currency module's, while the array overload, getLayoutId and convertBrIdToString build or find
 * nothing.
 */
package tj.alif.mobi.feature.tj.deposits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.feature.tj.deposits.databinding.FragmentCalendarHistoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers the switch tests; an absent key
   * reads as 0, which the code treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The value 1 must match case 1 in getDataBinder; a local number of 0 or less would be treated
    // the same as an absent key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_history, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.currency.currency_presentation.DataBinderMapperImpl());
    result.add(new tj.alif.paymentmethods.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: R.layout.fragment_calendar_history yields 1 and enters the switch, while any
    // other id yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag builds the binding; any other non-null tag throws below, with the
          // received tag in the message.
          if ("layout/fragment_calendar_history_0".equals(tag)) {
            return new FragmentCalendarHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is checked, and even the known layout falls through to null in
      // this overload.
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
    return null;
  }
}
