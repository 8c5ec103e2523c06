/*
 * At construction it looks up three views and binds the included toolbar, stores itself on the
 * root, then marks a rebind; later rebinds only reset the dirty flag under the object lock.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R;

/**
 * Binding of pray_time_select_city: its views found by id once, the included toolbar bound through its own binding; it holds no
 * variables, so there is nothing to rebind.
 */
public class PrayTimeSelectCityBindingImpl extends PrayTimeSelectCityBinding {

  public PrayTimeSelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null when an id is missing, and that null is stored as is; the toolbar
    // view is wrapped with R.layout.common_toolbar so it gets its own binding.
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) root.findViewById(R.ViewIds.auto_location_layout),
        (CommonToolbarBinding) bind(bindingComponent, root.findViewById(R.ViewIds.common_appbar), R.layout.common_toolbar),
        (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.ViewIds.recycler_view));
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so callers learn no variable was accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set, so hasPendingBindings reports true until the first executeBindings;
   * invalidateAll later sets just bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
