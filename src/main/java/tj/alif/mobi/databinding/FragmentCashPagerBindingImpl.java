/*
 * Builds FragmentCashPagerBinding for a LinearLayout root that includes a common_toolbar layout.
 * sIncludes tells mapBindings to create the toolbar's own binding and put it in slot 1. The id
 * table puts three more views in slots 2 to 4. The toolbar binding is then attached as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each act on the toolbar binding
 * as well, so the toolbar rebinds together with this layout.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import tj.alif.mobi.databinding.CommonToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCashPagerBindingImpl extends FragmentCashPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  static {
    // For the view in slot 0, the root, the include tagged common_toolbar is inflated from
    // R.layout.common_toolbar and its binding goes to slot 1.
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cashViewPager, 2);
    sViewsWithIds.put(R.id.clParent, 3);
    sViewsWithIds.put(R.id.tab, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentCashPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots: root 0, toolbar binding 1, and the three ids at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCashPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // Arguments follow the parent's parameter order, not slot order: cashViewPager gets
    // bindings[2], clParent gets 3, commonAppbar gets 1 and tab gets 4.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Links the toolbar binding to this one, so a rebind it requests is carried out through this
    // binding.
    setContainedBinding(this.commonAppbar);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Marks the toolbar dirty too; without this, a full invalidation would leave the toolbar's
    // views as they were.
    commonAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar pass counts as pending here, even when this layout's own flags are clear.
    if (commonAppbar.hasPendingBindings()) {
      return true;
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
    // Runs the toolbar's pending bindings in the same pass, after this layout's flags are cleared.
    executeBindingsOn(commonAppbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
