/*
 * Maps the shimmer placeholder layout into eighteen slots and hands them to the base class; the
 * root ShimmerFrameLayout is slot 0 and so also becomes the shimmer field. No variables or
 * observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one pending flag. An including binding calls these to keep this one in step with it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

public class AppDataShimmerBindingImpl extends AppDataShimmerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seventeen child ids take slots 1 to 17 in layout order, which with the root gives the 18
    // slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView14, 1);
    sViewsWithIds.put(R.id.imageView22, 2);
    sViewsWithIds.put(R.id.textView13, 3);
    sViewsWithIds.put(R.id.imageView4, 4);
    sViewsWithIds.put(R.id.imageView6, 5);
    sViewsWithIds.put(R.id.imageView8, 6);
    sViewsWithIds.put(R.id.imageView10, 7);
    sViewsWithIds.put(R.id.textView14, 8);
    sViewsWithIds.put(R.id.imageView12, 9);
    sViewsWithIds.put(R.id.textView15, 10);
    sViewsWithIds.put(R.id.imageView27, 11);
    sViewsWithIds.put(R.id.imageView29, 12);
    sViewsWithIds.put(R.id.imageView33, 13);
    sViewsWithIds.put(R.id.textView16, 14);
    sViewsWithIds.put(R.id.imageView39, 15);
    sViewsWithIds.put(R.id.imageView40, 16);
    sViewsWithIds.put(R.id.imageView41, 17);
  }

  public AppDataShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AppDataShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to the base's alphabetical parameters: for example imageView10 is
    // registered as 7 so bindings[7] comes first, and the root's bindings[0] is passed as shimmer.
    super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[6], (ShimmerFrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[14]);

    // The root has no separate field here, so its mapping tag is cleared through shimmer.
    this.shimmer.setTag(null);


    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist; any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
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
