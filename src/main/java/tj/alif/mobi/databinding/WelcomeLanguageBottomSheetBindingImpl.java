/*
 * Binds the language bottom sheet layout by mapping its root and list into a two-slot array and
 * casting them into the parent's fields. The layout declares no variables, so the dirty flags only
 * track whether a pass is still due, and executeBindings just clears them.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public class WelcomeLanguageBottomSheetBindingImpl extends WelcomeLanguageBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 holds the list; slot 0 holds the tagged root, which becomes languageBottomSheet.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public WelcomeLanguageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private WelcomeLanguageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[0]
          , (RecyclerView) bindings[1]
          );
      // The root's binding tag is cleared after mapping, and then setRootTag stores this binding
      // on the root so it can be looked up from the view.
      this.languageBottomSheet.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any id is accepted: nothing is stored and true is returned, since there are no variables
      // to set.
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
