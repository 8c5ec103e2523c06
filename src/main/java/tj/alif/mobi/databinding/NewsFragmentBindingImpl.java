/*
 * Concrete binding for the news list layout, which has no variables or expressions. The
 * constructor maps the view tree once into a 12-slot array, hands the three views with ids to the
 * parent, keeps the root and shimmer container, and wraps each of slots 2 to 8 in a
 * ShimmerPlaceholderLayoutBinding when a view is there. The dirty-flag methods only record and
 * clear the invalidate bit, because executeBindings has nothing to write to the views.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class NewsFragmentBindingImpl extends NewsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No include entries; the placeholders are instead bound by hand in the constructor from their
    // mapped views.
    sIncludes = null;
    // The views with ids occupy slots 9 to 11, after the root (0), the shimmer container (1) and
    // the seven placeholder slots (2 to 8).
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.shimmerLayout, 9);
    sViewsWithIds.put(R.ViewIds.newsRecycle, 10);
    sViewsWithIds.put(R.ViewIds.progress, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout shimmerContainer;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder1;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder2;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder3;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder4;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder5;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder6;
  @Nullable
  private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder7;

  public NewsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots cover indices 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private NewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields, which matches onFieldChange returning false for every change.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shimmerContainer = (android.widget.LinearLayout) bindings[1];
    this.shimmerContainer.setTag(null);
    // A placeholder slot is null when mapBindings found no view for it, so each placeholder field
    // is nullable and stays null in that case.
    this.shimmerPlaceholder1 = bindings[2] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[2]) : null;
    this.shimmerPlaceholder2 = bindings[3] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
    this.shimmerPlaceholder3 = bindings[4] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
    this.shimmerPlaceholder4 = bindings[5] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
    this.shimmerPlaceholder5 = bindings[6] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
    this.shimmerPlaceholder6 = bindings[7] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
    this.shimmerPlaceholder7 = bindings[8] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
    setRootTag(root);
    // Marks the binding dirty so a first pass is scheduled, even though that pass only clears the
    // flag.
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
    boolean variableSet = true;
      // Returns true for any id without storing anything.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to bind, so the pass just clears the flag that hasPendingBindings checks.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
