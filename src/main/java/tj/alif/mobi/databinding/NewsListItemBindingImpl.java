/*
 * Binds one news row: the constructor maps the inflated view tree into 14 slots, passes them to
 * the parent and clears the tags on the root and title views. setNewsData stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. On the scheduled pass,
 * executeBindings snapshots and clears the flags, then writes the item's title into the title view
 * when either bit is set.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class NewsListItemBindingImpl extends NewsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 go to the root and the title, which are found by tag, so the views with ids
    // start at slot 2.
    sViewsWithIds.put(R.ViewIds.relativeLayout, 2);
    sViewsWithIds.put(R.ViewIds.newsImage, 3);
    sViewsWithIds.put(R.ViewIds.message, 4);
    sViewsWithIds.put(R.ViewIds.datetimePush, 5);
    sViewsWithIds.put(R.ViewIds.bottomLayout, 6);
    sViewsWithIds.put(R.ViewIds.view16, 7);
    sViewsWithIds.put(R.ViewIds.dateTime, 8);
    sViewsWithIds.put(R.ViewIds.arrowIcon, 9);
    sViewsWithIds.put(R.ViewIds.imgLike, 10);
    sViewsWithIds.put(R.ViewIds.view17, 11);
    sViewsWithIds.put(R.ViewIds.imgDislike, 12);
    sViewsWithIds.put(R.ViewIds.view18, 13);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public NewsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private NewsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[13]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The title carries a binding expression, so its lookup tag is cleared just like the root's.
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 22 is the same id that setNewsData passes to notifyPropertyChanged; any other id is rejected
    // with false.
    if (22 == variableId) {
      setNewsData((tj.alif.mobi.core.model.config.News) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNewsData(@Nullable tj.alif.mobi.core.model.config.News NewsData) {
    this.mNewsData = NewsData;
    synchronized(this) {
      // Bit 0x1 marks a changed item; it is set under the lock because executeBindings reads and
      // resets the flags under the same lock.
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property listeners that property 22 changed before the rebind is requested.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying the flags and zeroing them in one locked step means a change made during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String newsDataTitle = null;
    tj.alif.mobi.core.model.config.News newsData = mNewsData;

    // 0x3 covers both the item bit (0x1) and the full-invalidate bit (0x2); for example, after
    // invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, so the title is read.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves newsDataTitle null, and that null is passed on to the title view.
        if (newsData != null) {
          // read newsData.title
          newsDataTitle = newsData.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Goes through TextViewBindingAdapter, which skips the update when the new text equals the
      // current text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsDataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
