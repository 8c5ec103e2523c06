/*
 * Finds the views of the home section item with mapBindings, which fills a 15-slot array keyed by
 * fixed indices, and hands the typed slots to the parent constructor. The two included layouts
 * become child bindings, and state changes here reach them too: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all touch both includes after dealing with this binding's
 * own mDirtyFlags. With no variables or observables, a rebind pass only clears the flag and runs
 * the includes.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class HomeSectionItemBindingImpl extends HomeSectionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 15 slots that mapBindings fills: one root, twelve views with ids and two
    // includes, covering slots 0 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Both includes sit inside the view at slot 0 and land in slots 11 and 12, in the same order
    // as the layout names and layout ids.
    sIncludes.setIncludes(0,
        new String[] {"pray_time_layout", "ramadan_time_layout"},
        new int[] {11, 12},
        new int[] {R.layout.pray_time_layout, R.layout.ramadan_time_layout});
    // Maps each view id to its array slot, with slots 11 and 12 left to the includes. For example,
    // R.id.sectionTitle goes to slot 14, which the constructor casts to TextView for sectionTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addFav, 1);
    sViewsWithIds.put(R.id.composeView, 2);
    sViewsWithIds.put(R.id.containerNasia, 3);
    sViewsWithIds.put(R.id.containerPray, 4);
    sViewsWithIds.put(R.id.headerCardEmpty, 5);
    sViewsWithIds.put(R.id.headerContainer, 6);
    sViewsWithIds.put(R.id.headerFavoriteEmpty, 7);
    sViewsWithIds.put(R.id.homeEmptyCardText, 8);
    sViewsWithIds.put(R.id.itemRecyclerView, 9);
    sViewsWithIds.put(R.id.linkCardButton, 10);
    sViewsWithIds.put(R.id.sectionShowMoreButton, 13);
    sViewsWithIds.put(R.id.sectionTitle, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * mapBindings walks root once and returns the slot array that the private constructor reads. The
   * 15 must equal the highest slot plus one.
   */
  public HomeSectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private HomeSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ComposeView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[10]
        , (PrayTimeLayoutBinding) bindings[11]
        , (RamadanTimeLayoutBinding) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    // Links each included binding to this one as its container, before invalidateAll below touches
    // them.
    setContainedBinding(this.prayTimeLayout);
    setContainedBinding(this.ramadanTimeLayout);

    // Slot 0 is the root LinearLayout, and its tag is cleared after mapBindings has read it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Records this binding on the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Marks everything dirty, includes too, and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since nothing else is tracked. The lock orders this write against
      // executeBindings clearing the flag.
      mDirtyFlags = 1;
    }
    prayTimeLayout.invalidateAll();
    ramadanTimeLayout.invalidateAll();
    // Schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked outside the lock, and if either one is pending, the whole
    // item counts as pending.
    if (prayTimeLayout.hasPendingBindings()) {
      return true;
    }
    if (ramadanTimeLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner to both includes, so the whole item shares one lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    prayTimeLayout.setLifecycleOwner(lifecycleOwner);
    ramadanTimeLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // The flag is cleared under the lock first. The includes then get their own pass inside this
    // one, so their views update together with this binding.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(prayTimeLayout);
    executeBindingsOn(ramadanTimeLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
