/*
 * Connects an inflated list item tree to its binding fields. mapBindings collects the root and
 * four id-bearing views into a five-slot array. The private constructor passes slots 1 to 4 up as
 * addNewHouse, parentLayout, mainLayout and title. There are no variables, so the rest is a
 * one-bit dirty flag driven by invalidateAll and executeBindings.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import tj.alif.mobi.R;

public class HomeMyHouseListItemBindingImpl extends HomeMyHouseListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These indices fix the cast order in the private constructor; for example, R.id.mainLayout at
    // 3 lands in bindings[3], the third LinearLayout argument.
    sViewsWithIds.put(R.id.addNewHouse, 1);
    sViewsWithIds.put(R.id.parentLayout, 2);
    sViewsWithIds.put(R.id.mainLayout, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public HomeMyHouseListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeMyHouseListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Sets the dirty flag and requests a rebind; until executeBindings runs, hasPendingBindings
    // returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
