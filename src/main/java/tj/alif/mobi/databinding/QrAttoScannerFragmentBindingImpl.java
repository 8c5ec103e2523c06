/*
 * Builds the scanner binding from an inflated qr_atto_scanner_fragment tree. mapBindings walks the
 * tree into seven slots using the id table, and the private constructor casts each slot to its
 * view type before passing it to QrAttoScannerFragmentBinding. Slot 0 is the root FrameLayout,
 * kept privately. With no variables and no observed fields, executeBindings only clears the dirty
 * flag.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.common.qrutils.QrScannerViewOverlay;

public class QrAttoScannerFragmentBindingImpl extends QrAttoScannerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id names a slot in the bindings array. For example, backButton is slot 3, which the
    // constructor passes as the first ImageView argument. The highest slot, 6, is why mapBindings
    // is called with a count of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview, 1);
    sViewsWithIds.put(R.id.overlay, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.flashlightToggle, 4);
    sViewsWithIds.put(R.id.validationQR, 5);
    sViewsWithIds.put(R.id.imgValidator, 6);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public QrAttoScannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private QrAttoScannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // Zero local fields: nothing in this layout is observed, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (QrScannerViewOverlay) bindings[2]
        , (PreviewView) bindings[1]
        , (LinearLayout) bindings[5]
        );

    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
    // that rebind runs.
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
