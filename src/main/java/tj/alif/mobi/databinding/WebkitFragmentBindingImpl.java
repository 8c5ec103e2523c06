/*
 * Wires the web view fragment layout, which includes a shared toolbar layout, to its binding and
 * keeps the toolbar's binding in step with this one. Invalidation, pending checks and the
 * lifecycle owner are passed down to the toolbar binding, and each binding pass ends by running
 * the toolbar's own pass. The toolbar is observed as local field 0, so a change in it marks this
 * binding dirty.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.R;

public class WebkitFragmentBindingImpl extends WebkitFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the three binding slots. The setIncludes call records that the view in slot 0, the
    // root, holds an include of common_toolbar whose binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public WebkitFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WebkitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field: the included toolbar binding, watched under id 0 in onFieldChange.
      super(bindingComponent, root, 1
          , (CommonToolbarBinding) bindings[1]
          , (WebView) bindings[2]
          );
      // Links the toolbar binding to this one as its container, so the two are bound together.
      setContainedBinding(this.commonToolbar);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Here 0x2 is the invalidate-all bit, while 0x1 is set by toolbar changes; the
              // toolbar is invalidated too so that both rebind in the same pass.
              mDirtyFlags = 0x2L;
      }
      commonToolbar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Work pending in the included toolbar counts as pending here, even when this binding's own
      // flags are zero.
      if (commonToolbar.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar binding gets the same owner, so anything it observes follows the same
      // lifecycle.
      commonToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCommonToolbar((CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonToolbar(CommonToolbarBinding CommonToolbar, int fieldId) {
      switch (fieldId) {
        // 0 stands for a change of the whole included binding
        case 0: {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }


  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
        // The flags are cleared first, and then the toolbar's pending bindings run within this
        // same pass.
        executeBindingsOn(commonToolbar);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
