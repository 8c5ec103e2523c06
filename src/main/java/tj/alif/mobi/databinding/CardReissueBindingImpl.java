/*
 * Binds the card_reissue layout: a FrameLayout root, an included common_toolbar layout held as
 * commonAppbar, and eight views found by id, all handed to the parent constructor. The included
 * toolbar binding is observed as local field 0, so a change reported on it sets bit 0x1, while
 * invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then on commonAppbar, which keeps the two in
 * step.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CardReissueBindingImpl extends CardReissueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 for the root, 1 for the included toolbar, and 2 to 9 for the views listed
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root, slot 0, holds one include named common_toolbar; its binding goes to slot 1 and is
    // built for R.layout.common_toolbar.
    sIncludes.setIncludes(0,
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView55, 2);
    sViewsWithIds.put(R.id.layout_location, 3);
    sViewsWithIds.put(R.id.spinner_location, 4);
    sViewsWithIds.put(R.id.textView56, 5);
    sViewsWithIds.put(R.id.textInputLayout2, 6);
    sViewsWithIds.put(R.id.adress_edt, 7);
    sViewsWithIds.put(R.id.view8, 8);
    sViewsWithIds.put(R.id.textView57, 9);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public CardReissueBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CardReissueBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // Local field count 1 reserves field 0 for commonAppbar. Each cast follows the slot map; for
    // example, slot 7 is adress_edt as a TextInputEditText.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (CommonToolbarBinding) bindings[1]
        , (FrameLayout) bindings[3]
        , (android.widget.Spinner) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (View) bindings[8]
        );
    // Marks commonAppbar as contained in this binding, so its rebind requests route through this
    // one.
    setContainedBinding(this.commonAppbar);

    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Must follow the super call, since invalidateAll calls into commonAppbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidate, kept apart from bit 0x1, which changes in commonAppbar
      // set.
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
    // Own flags are checked first; only when they are clean does the included binding decide the
    // answer.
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar follows the same lifecycle.
    commonAppbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonAppbar((CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonAppbar(CommonToolbarBinding CommonAppbar, int fieldId) {
    // Only BR._all, a change to the whole object, sets bit 0x1 and counts as handled; any narrower
    // field id returns false.
    if (fieldId == tj.alif.mobi.BR._all) {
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
    // After clearing its own flags, it runs commonAppbar's pending bindings, so one pass covers
    // both.
    executeBindingsOn(commonAppbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
