/*
 * Maps layout IDs to data-binding classes for this module but resolves none itself, so every
 * lookup here yields null or 0. Binding resolution therefore rests on the mappers returned by
 * collectDependencies: the base adapters mapper and one per feature module listed. The
 * data-binding framework searches that list for layouts and BR IDs this mapper does not know. Both
 * getDataBinder overloads share the same lookup table and the same tag check.
 */
package tj.alif.mobi.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty and never filled, so get on it returns SparseIntArray's default of 0 for any
   * layout ID.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the number of mappers added below; each call builds new mapper
    // instances rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.bml.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.cards.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.favorites.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.history.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.installment.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.myid.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.home.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.myhome.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.news_notifications.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.offlinemode.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.onboarding.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.praytime.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.remittance.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.requisite.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.search.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.showqr.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.transfer.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.transfercategory.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.uz.payment.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.uzatto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the empty lookup, localizedLayoutId is always 0 (for example, layoutId 5 gives 0), so
    // the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, matching the single-view overload's rule that a
      // mapped layout's root must carry a tag.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // This module has no binding layouts of its own.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR IDs are defined in this module, so every ID converts to null.
    return null;
  }
}
