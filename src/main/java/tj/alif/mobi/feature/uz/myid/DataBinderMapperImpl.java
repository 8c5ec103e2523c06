/*
 * Maps layout resource ids to the binding classes of this module. The static table turns the two
 * layout ids into local codes 1 and 2. getDataBinder looks up that code, checks the view's tag
 * against the exact tag string expected for that layout, and builds the matching binding. Layouts
 * not in the table yield null.
 */
package tj.alif.mobi.feature.uz.myid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.feature.uz.myid.databinding.BottomSheetDialogMyIdBindingImpl;
import tj.alif.mobi.feature.uz.myid.databinding.MyIdAlertBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMSHEETDIALOGMYID = 1;

  private static final int LAYOUT_MYIDALERT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_my_id, LAYOUT_BOTTOMSHEETDIALOGMYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_id_alert, LAYOUT_MYIDALERT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the test below separates the known
    // layouts (codes 1 and 2) from every other id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETDIALOGMYID: {
          // A matching layout whose tag differs from this exact string raises
          // IllegalArgumentException instead of returning null.
          if ("layout/bottom_sheet_dialog_my_id_0".equals(tag)) {
            return new BottomSheetDialogMyIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_my_id is invalid. Received: " + tag);
        }
        case  LAYOUT_MYIDALERT: {
          if ("layout/my_id_alert_0".equals(tag)) {
            return new MyIdAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_id_alert is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the presence of a tag is checked; no binding is built here, so the
    // method returns null whether or not the tag exists.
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
    // No binding-variable id is translated; every input gets null.
    return null;
  }
}
