/*
 * Binds the layout to its parent class using four slots: slot 0 is the root, slot 1 is the
 * CommonToolbarBinding for the include, and slots 2 and 3 are the list and the button. The toolbar
 * is registered as contained, so a change of the whole toolbar binding sets bit 0x1 and its passes
 * run from executeBindings, while invalidateAll sets bit 0x2.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class FragmentPayMyHouseBindingImpl extends FragmentPayMyHouseBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

  static {
    // The include sits under slot 0 and its binding takes slot 1, leaving slots 2 and 3 for
    // sViewsWithIds.
    sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 1 }, new int[] { R.layout.common_toolbar});
  }

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.recyclerView, 2);
    sViewsWithIds.put(R.ViewIds.payBtn, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

  public FragmentPayMyHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPayMyHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the included toolbar. The casts follow
    // the parent's parameter order, so slot 3 is passed before slot 2.
    super(bindingComponent, root, 1
      , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
      , (android.widget.Button) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Done before invalidateAll so that the toolbar's rebind request is forwarded to this binding.
    this.setContainedBinding(this.commonLayout);
    this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar too makes the next pass redo its bindings, not just this binding's.
    commonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A toolbar with pending work keeps this binding pending even when its own flags are 0.
    if (commonLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonLayout((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonLayout(tj.alif.mobi.databinding.CommonToolbarBinding CommonLayout, int fieldId) {
    // field id 0 marks a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The toolbar's pending bindings run as part of this pass.
    executeBindingsOn(commonLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
