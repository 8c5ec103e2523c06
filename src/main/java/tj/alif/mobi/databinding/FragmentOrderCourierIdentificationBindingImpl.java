/*
 * Builds this binding from an inflated tree whose root is a ScrollView. mapBindings fills eight
 * slots. The private constructor hands slots 1 to 7 to the parent, keeps slot 0 as the root and
 * marks the binding dirty. With no variables or observed fields, a pass does nothing but clear
 * mDirtyFlags.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class FragmentOrderCourierIdentificationBindingImpl extends FragmentOrderCourierIdentificationBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.textView50, 1);
    sViewsWithIds.put(R.ViewIds.textView51, 2);
    sViewsWithIds.put(R.ViewIds.imageView23, 3);
    sViewsWithIds.put(R.ViewIds.imageView24, 4);
    sViewsWithIds.put(R.ViewIds.textView52, 5);
    sViewsWithIds.put(R.ViewIds.orderCourierBtn, 6);
    // Slots follow this map while the parent takes views in its own parameter order, so slot 3,
    // imageView23, is the first view passed on.
    sViewsWithIds.put(R.ViewIds.supportServiceFragment, 7);
  }

  @NonNull
  private final ScrollView boundRootView;

  public FragmentOrderCourierIdentificationBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentOrderCourierIdentificationBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4], (android.widget.Button) bindings[6],
        (androidx.fragment.app.FragmentContainerView) bindings[7],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[5]);
    // The layout's root must be a ScrollView, otherwise this cast throws ClassCastException.
    this.boundRootView = (android.widget.ScrollView) bindings[0];
    this.boundRootView.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set all ones. It sets the flags to 0x1 and
    // requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for every id and stores nothing.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
