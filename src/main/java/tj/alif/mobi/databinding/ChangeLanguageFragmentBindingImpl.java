/*
 * Concrete binding for change_language_fragment that wires in the included common_toolbar layout
 * as a child binding. Invalidation, pending-work checks and execution are all passed on to that
 * child, so the toolbar refreshes together with this binding. A whole-object change reported by
 * the toolbar sets flag 0x1 here. The layout has no variables of its own.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class ChangeLanguageFragmentBindingImpl extends ChangeLanguageFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root, 1 is the toolbar's binding and 2 is the RecyclerView.
    // setIncludes says that the view in slot 0 contains common_toolbar, whose binding goes into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ChangeLanguageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ChangeLanguageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves local field 0 for the toolbar binding, which is the case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Registers the toolbar as a child binding, so its changes come back through onFieldChange.
    setContainedBinding(this.commonToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is this binding's own flag. The toolbar's flag 0x1 is not set, because the toolbar
        // is invalidated directly on the next line.
        mDirtyFlags = 0x2L;
    }
    commonToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // clear.
    if (commonToolbar.hasPendingBindings()) {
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
        return onChangeCommonToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonToolbar(CommonToolbarBinding CommonToolbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change is handled. Any other field id sets no flag and returns false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings after this binding's flags are cleared, so its views update in
    // the same pass.
    executeBindingsOn(commonToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
