/*
 * Resolves data binding classes for this module's one binding layout, fragment_mini_app, and names
 * four other mappers as dependencies for layouts it does not resolve. A layout id is first
 * translated through a local table. On a hit, the view's tag must exactly match that layout's tag
 * string; a match yields a FragmentMiniAppBindingImpl and any other tag throws. Ids that are not
 * in the table return null.
 */
package tj.alif.mobi.feature.miniapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.feature.miniapp.databinding.FragmentMiniAppBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Maps the layout resource id to local key 1, which the switch below uses; any other id reads
    // back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mini_app, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.myid.DataBinderMapperImpl());
    result.add(new tj.alif.paymentmethods.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table, so the method skips straight to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag layout/fragment_mini_app_0 is accepted; any other non-null tag
          // throws rather than returning null.
          if ("layout/fragment_mini_app_0".equals(tag)) {
            return new FragmentMiniAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_app is invalid. Received: " + tag);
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
    // In this multi-root overload even the known layout passes the tag check and then returns
    // null, because no multi-view binding is built here.
    if(localizedLayoutId > 0) {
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
    // Returns null for any id.
    return null;
  }
}
