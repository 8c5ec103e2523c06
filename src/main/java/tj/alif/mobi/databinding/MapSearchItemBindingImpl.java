/*
 * Keeps the merchantName text in step with the merchant variable of map_search_item. The
 * constructor maps three views and marks the binding dirty. setMerchant and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, and it
 * rewrites the name only when bit 0x1 or 0x2 was set. Each method shown reads or writes the flags
 * while holding the object's monitor.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.MerchantLocationPayload;

public class MapSearchItemBindingImpl extends MapSearchItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the plain view is found by id, and it lands in slot 2. merchantName in slot 1 is found
    // through its binding tag instead.
    sViewsWithIds.put(R.id.view, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MapSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root layout at 0, merchantName at 1 and view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MapSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.merchantName.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x2 alone selects the name binding in executeBindings, so an
      // earlier merchant bit adds nothing.
      mDirtyFlags = 0x2L;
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
    // Returns false for every id and stores nothing, so the merchant has to go through
    // setMerchant.
    return false;
  }

  @Override
  public void setMerchant(@Nullable MerchantLocationPayload merchant) {
    this.mMerchant = merchant;
    synchronized(this) {
      // Example: flags of 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass rewrites the
      // name.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the snapshot and resets the flags in one locked step. A setMerchant during the rest
      // of this pass then sets a fresh bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MerchantLocationPayload merchant = mMerchant;
    // @{merchant.name}
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantName, merchant != null ? merchant.getName() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): merchant
      flag 1 (0x2L): null
  flag mapping end*/
}
