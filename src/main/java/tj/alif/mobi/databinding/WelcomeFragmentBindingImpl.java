/*
 * Binds the welcome screen layout. The public constructor maps the eight views that have ids, plus
 * the tagged root, into a nine-slot array, and the private one casts each slot into the parent's
 * fields. With no variables or expressions in the layout, a binding pass does nothing but clear
 * the dirty bits.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tj.alif.mobi.R;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a slot from 1 to 8; slot 0 is left for the root ConstraintLayout, which becomes
    // welcomePage.
    sViewsWithIds.put(R.id.animation_view, 1);
    sViewsWithIds.put(R.id.layoutDots, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.next, 4);
    sViewsWithIds.put(R.id.getStarted, 5);
    sViewsWithIds.put(R.id.layoutLang, 6);
    sViewsWithIds.put(R.id.lang, 7);
    sViewsWithIds.put(R.id.langArrow, 8);
  }

  public WelcomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the slot numbers above, not the field order: getStarted is slot 5, lang
      // is 7, langArrow is 8, next is 4 and text is 3. If the map is reordered, these casts must
      // change to match, or a cast fails at runtime.
      super(bindingComponent, root, 0
          , (LottieAnimationView) bindings[1]
          , (Button) bindings[5]
          , (TextView) bindings[7]
          , (ImageView) bindings[8]
          , (LinearLayout) bindings[2]
          , (LinearLayout) bindings[6]
          , (TextView) bindings[4]
          , (TextView) bindings[3]
          , (ConstraintLayout) bindings[0]
          );
      this.welcomePage.setTag(null);
      setRootTag(root);
      // Sets the single invalidate-all bit and requests a rebind, so the first binding pass is
      // scheduled; until it runs, hasPendingBindings returns true.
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
