/*
 * Wires the layout to its parent binding, including an included toolbar binding that this one owns
 * and drives. mapBindings fills nine slots, and slot 1 holds the CommonToolbarBinding built for
 * the include. The toolbar is registered as contained, so its changes arrive through onFieldChange
 * and its passes run inside executeBindings. In mDirtyFlags, bit 0x2 marks a full invalidation and
 * bit 0x1 marks a change of the whole toolbar binding.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class FragmentPayAllMyHouseBindingImpl extends FragmentPayAllMyHouseBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);

  static {
    // Declares that the view in slot 0 includes common_toolbar and that its binding goes in slot
    // 1, which is why sViewsWithIds starts at 2.
    sIncludes.setIncludes(0, new String[] { "common_toolbar" }, new int[] { 1 }, new int[] { R.layout.common_toolbar});
  }

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.paymentMethodWrapper, 2);
    sViewsWithIds.put(R.ViewIds.paymentMethodFragment, 3);
    sViewsWithIds.put(R.ViewIds.recyclerView, 4);
    sViewsWithIds.put(R.ViewIds.line, 5);
    sViewsWithIds.put(R.ViewIds.totalDesc, 6);
    sViewsWithIds.put(R.ViewIds.totalAmount, 7);
    sViewsWithIds.put(R.ViewIds.paymentBtn, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

  public FragmentPayAllMyHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPayAllMyHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
      , (android.view.View) bindings[5]
      , (android.widget.Button) bindings[8]
      , (androidx.fragment.app.FragmentContainerView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    // Must come before invalidateAll, so the toolbar's own rebind request is routed to this
    // binding instead of scheduling a separate pass.
    this.setContainedBinding(this.commonAppbar);
    this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops the 0x1 bit. A full invalidation already covers the toolbar,
        // which is invalidated on the next line.
        mDirtyFlags = 0x2L;
    }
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
    // A pending toolbar counts as pending here too, even when this binding's flags are 0.
    if (commonAppbar.hasPendingBindings()) {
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
        return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
    // field id 0 marks a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        // For example, with the flags at 0, a toolbar change leaves them at 0x1, and returning
        // true lets the base class request a rebind.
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
    // After the flags are cleared, the toolbar's pending bindings run in the same pass.
    executeBindingsOn(commonAppbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
