/*
 * Builds the linked-card list item binding from an inflated tree rooted in a FrameLayout. One
 * mapBindings pass fills nine slots, and the private constructor casts slots 1 to 8 into the
 * parent class's views, among them a ShimmerFrameLayout, a CardView and a ConstraintLayout. The
 * class binds no variables. So invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag, and executeBindings updates no view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class HomeLinkedCardListItemBindingImpl extends HomeLinkedCardListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slot indices in the same order the private constructor casts them; adding or
    // removing a view means changing this table, the cast list and the slot count together.
    sViewsWithIds.put(R.id.addCard, 1);
    sViewsWithIds.put(R.id.backgroundView, 2);
    sViewsWithIds.put(R.id.balance, 3);
    sViewsWithIds.put(R.id.balanceShimmer, 4);
    sViewsWithIds.put(R.id.blockView, 5);
    sViewsWithIds.put(R.id.cardView, 6);
    sViewsWithIds.put(R.id.layout, 7);
    sViewsWithIds.put(R.id.name, 8);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public HomeLinkedCardListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 9 is root slot 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeLinkedCardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (ShimmerFrameLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (CardView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        );

    this.mboundView0 = (FrameLayout) bindings[0];
    // The plain tag held the layout marker that mapBindings reads, so it is cleared once mapping
    // is done; setRootTag then keys this binding onto the root.
    this.mboundView0.setTag(null);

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
