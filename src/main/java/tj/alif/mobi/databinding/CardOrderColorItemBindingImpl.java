/*
 * Concrete binding for a color choice item: it maps the root and three image views into a
 * four-slot array and passes them to the parent. It keeps the model handed in through setVariable
 * or setModel. A dirty mask is used only to report and clear pending work.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.card.TypeModel;

public class CardOrderColorItemBindingImpl extends CardOrderColorItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 come from these ids; slot 0 is the tagged root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundView, 1);
    sViewsWithIds.put(R.id.color_drw, 2);
    sViewsWithIds.put(R.id.check, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public CardOrderColorItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardOrderColorItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: check is slot 3 and
    // colorDrw slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 and schedules a pass.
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
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public void setModel(@Nullable final TypeModel model) {
    // Only stores the reference; no dirty bit is set here and no rebind is requested.
    this.mModel = model;
  }
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // 21 is the generated id of the "model" variable
    if (21 == variableId) {
      // The cast throws ClassCastException if a value of another type comes under this id; null
      // passes the cast and clears the model.
      setModel((TypeModel) variable);
    }
    else {
      // False reports that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }
}
