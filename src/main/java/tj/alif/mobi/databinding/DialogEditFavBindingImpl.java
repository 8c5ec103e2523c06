/*
 * Concrete binding for a dialog layout with eleven id-tagged views. mapBindings fills a
 * twelve-slot array with the FrameLayout root in slot 0 and the ids registered in sViewsWithIds in
 * slots 1 to 11. The private constructor casts each slot to its widget type and passes it to the
 * base class. No variables are bound, so the dirty flag only records whether invalidateAll has run
 * since the last executeBindings, which clears it without touching any view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DialogEditFavBindingImpl extends DialogEditFavBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is the array slot the view lands in, and the constructor reads the same numbers:
    // edtAmount goes to slot 2 and is cast to TextInputEditText. A change here has to be matched
    // there.
    sViewsWithIds.put(R.id.cancelDialogEditBtn, 1);
    sViewsWithIds.put(R.id.edtAmount, 2);
    sViewsWithIds.put(R.id.edtEditDescription, 3);
    sViewsWithIds.put(R.id.edtEditReceiver, 4);
    sViewsWithIds.put(R.id.invisibleAmount, 5);
    sViewsWithIds.put(R.id.saveDialogEditBtn, 6);
    sViewsWithIds.put(R.id.siffixAmount, 7);
    sViewsWithIds.put(R.id.textInputLayout10, 8);
    sViewsWithIds.put(R.id.textInputLayout11, 9);
    sViewsWithIds.put(R.id.textInputLayout8, 10);
    sViewsWithIds.put(R.id.textView76, 11);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DialogEditFavBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 12 is the root plus the eleven registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogEditFavBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // The argument order must follow the base constructor's parameter order. A view whose layout
    // type differs from its cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[10]
        , (TextView) bindings[11]
        );

    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 1 is the only flag bit; hasPendingBindings reports true until executeBindings
      // resets it to 0.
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
