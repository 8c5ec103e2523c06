/*
 * Resolves the one layout this module binds, main_calendar_history, to its binding class, and
 * returns the mappers of the two modules it depends on. A layout id is first turned into a local
 * number through a SparseIntArray filled in the static block; only a hit above 0 leads to reading
 * the root view's tag, which must match the expected layout tag or an exception is thrown. The
 * array overload has no cases, so it returns null for every input.
 */
package tj.alif.mobi.feature.tj.history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.feature.tj.history.databinding.MainCalendarHistoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for unknown ids, and the > 0
   * checks treat 0 as a miss.
   */
  private static final int LAYOUT_MAINCALENDARHISTORY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_calendar_history, LAYOUT_MAINCALENDARHISTORY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_MAINCALENDARHISTORY: {
          // Example: a root tagged "layout/main_calendar_history_0" yields a
          // MainCalendarHistoryBindingImpl, while any other non-null tag throws.
          if ("layout/main_calendar_history_0".equals(tag)) {
            return new MainCalendarHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_calendar_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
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
