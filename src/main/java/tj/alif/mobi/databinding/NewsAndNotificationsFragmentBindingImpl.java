/*
 * Concrete binding for the news_and_notifications_fragment layout. The constructor walks the
 * inflated view tree once with mapBindings, using sViewsWithIds to put each view with an id at a
 * fixed slot of a 14-element array and sIncludes to bind the nested no-data layout into slot 2,
 * then hands those slots to the parent constructor. Rebinding is driven by the bit mask
 * mDirtyFlags: invalidateAll and field changes set bits, hasPendingBindings reports them, and
 * executeBindings clears them and forwards to the included binding. Setting the view model only
 * stores it; no view here reads from it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class NewsAndNotificationsFragmentBindingImpl extends NewsAndNotificationsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Tells mapBindings that the view at slot 1 contains one include, the nodata_layout, whose
    // binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
        new String[] {"nodata_layout"},
        new int[] {2},
        new int[] {R.layout.nodata_layout});
    // Maps each view id to its slot in the bindings array; slots 0 and 1 hold the tagged views
    // (content and rootLayout) and slot 2 holds the include, so the ids start at 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.appbar, 3);
    sViewsWithIds.put(R.ViewIds.toolbar_wrapper, 4);
    sViewsWithIds.put(R.ViewIds.toolbar, 5);
    sViewsWithIds.put(R.ViewIds.title, 6);
    sViewsWithIds.put(R.ViewIds.constraintLayout2, 7);
    sViewsWithIds.put(R.ViewIds.icon, 8);
    sViewsWithIds.put(R.ViewIds.right_txt, 9);
    sViewsWithIds.put(R.ViewIds.tabLayout_wrapper, 10);
    sViewsWithIds.put(R.ViewIds.tablayout, 11);
    sViewsWithIds.put(R.ViewIds.viewPager, 12);
    sViewsWithIds.put(R.ViewIds.searchRecyclerview, 13);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public NewsAndNotificationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size, one past the highest slot (13) read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private NewsAndNotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of local observable fields; field 0 is notFoundLayout, which
    // onFieldChange watches.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (tj.alif.mobi.databinding.NodataLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
    // Clears the tag that marked these views for mapBindings, so it no longer sits on the views.
    this.content.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.notFoundLayout);
    setRootTag(root);
    // Starts a first pass so the included layout is bound too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit this class uses for a full invalidate, distinct from 0x1, which
        // onChangeNotFoundLayout sets; the included binding is invalidated along with it.
        mDirtyFlags = 0x4L;
    }
    notFoundLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here, because executeBindings runs it.
    if (notFoundLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false so the caller knows it
    // was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((tj.alif.mobi.newsandnotifications.NewsAndNotificationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable tj.alif.mobi.newsandnotifications.NewsAndNotificationsViewModel ViewModel) {
    // executeBindings never reads the view model, so no dirty bit is set and no rebind is
    // requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout observes with the same lifecycle.
    notFoundLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNotFoundLayout((tj.alif.mobi.databinding.NodataLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNotFoundLayout(tj.alif.mobi.databinding.NodataLayoutBinding NotFoundLayout, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; other property ids from the included binding
    // are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change arriving during the child's pass sets
      // fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    // Runs the included layout's bindings now instead of waiting for its own scheduled pass.
    executeBindingsOn(notFoundLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
