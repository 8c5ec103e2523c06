/*
 * Concrete binding for my_qr_fragment. The constructor has mapBindings collect the root and four
 * id-mapped views into a five-slot array and hands slots 1 to 4 to the parent. It accepts the
 * viewModel variable through setVariable and stores it. executeBindings evaluates no expressions
 * and only clears the dirty flag.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class MyQrFragmentBindingImpl extends MyQrFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 match the casts in the private constructor: two ImageViews, a TextView and a
    // View.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myQR, 1);
    sViewsWithIds.put(R.id.qrBackImg, 2);
    sViewsWithIds.put(R.id.relativeLayout2, 3);
    sViewsWithIds.put(R.id.share, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MyQrFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MyQrFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );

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
    // Only BR.viewModel is accepted. For that id the value is cast to MyQrViewModel, so a value of
    // another type throws ClassCastException. Any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((tj.alif.mobi.myqr.MyQrViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tj.alif.mobi.myqr.MyQrViewModel viewModel) {
    // Only the field is updated. No dirty bit is set and no rebind is requested.
    this.mViewModel = viewModel;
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
