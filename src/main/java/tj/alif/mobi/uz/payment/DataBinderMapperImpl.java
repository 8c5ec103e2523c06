/*
 * Resolves data binding classes for this module's layouts, but its own lookup table is empty, so
 * it never creates a binding itself. Bindings for other modules' layouts come from the mappers
 * returned by collectDependencies, which the data binding runtime also consults. Both
 * getDataBinder overloads only check that a view of a known layout carries a tag, then return
 * null. getLayoutId and convertBrIdToString likewise report no match for any input.
 */
package tj.alif.mobi.uz.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity zero and never filled, so every get falls back to the default 0 and no
     * layout counts as known here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of four matches the four dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
        result.add(new tj.alif.mobi.feature.uz.myid.DataBinderMapperImpl());
        result.add(new tj.alif.mobi.uzatto.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An unknown layout id maps to 0, which skips the tag check below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive lookup value marks a layout of this module; with the table empty, this
        // branch is never taken.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for every layout id, so this overload always yields null unless the tag check
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Null or empty arrays return early, before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same lookup as the single-view overload; a 0 result skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the others are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null.
        return null;
    }

  // This module has no binding layouts of its own.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding resource ids are registered, so every id converts to null.
    return null;
  }
}
