/*
 * At construction it finds the city text, location row and switch, binds the included toolbar,
 * stores itself on the root and marks a rebind. Rebinds then only reset the dirty flag under the
 * object lock.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R;

/**
 * Binding of pray_time_settings_fragment: its views found by id once, the included toolbar bound through its own binding; it holds no
 * variables, so there is nothing to rebind.
 */
public class PrayTimeSettingsFragmentBindingImpl extends PrayTimeSettingsFragmentBinding {

  public PrayTimeSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Argument order must match the parent constructor: toolbar binding, city, location row,
    // switch. A missing id makes findViewById return null, which is stored as is.
    super(bindingComponent, root, 0,
        (CommonToolbarBinding) bind(bindingComponent, root.findViewById(R.ViewIds.appbar), R.layout.common_toolbar),
        (android.widget.TextView) root.findViewById(R.ViewIds.city),
        (android.widget.LinearLayout) root.findViewById(R.ViewIds.location_layout),
        (androidx.appcompat.widget.SwitchCompat) root.findViewById(R.ViewIds.switcher));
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
    // Rejects every variable id by returning false.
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
   * Starts with all bits set, so a rebind counts as pending before the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
