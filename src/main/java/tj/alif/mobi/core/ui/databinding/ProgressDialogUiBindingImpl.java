/*
 * Fills ProgressDialogUiBinding's description, progressBar and successImg from the inflated
 * progress_dialog_ui. mapBindings looks up each id from sViewsWithIds and stores the view at that
 * id's slot. The constructor then casts the slots into the parent's fields. The binding has no
 * variables, so it never changes the views. Its dirty flag only signals that a rebind is pending,
 * and the constructor's invalidateAll schedules the first one.
 */
package tj.alif.mobi.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.core.ui.R;

public class ProgressDialogUiBindingImpl extends ProgressDialogUiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the LinearLayout root; the three views with ids fill slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.successImg, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ProgressDialogUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 4 gives the root plus three slots. It must exceed the highest index in
    // sViewsWithIds, or the lookup would overflow the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressDialogUiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 3 already follow the parent's parameter order, so the casts line up in sequence.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (ProgressBar) bindings[2]
      , (ImageView) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the mapped root's tag, then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with bit 0, the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids exist for this layout, so any id returns false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag ends the pending state, and no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
