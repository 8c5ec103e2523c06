/*
 * Wires the PIN screen's views and its nested keypad binding into one binding. The constructor
 * collects twelve entries into an array, hands them to the parent, registers the keypad as a
 * contained binding and marks everything dirty. Invalidation, pending checks, the lifecycle owner
 * and binding passes are each forwarded to the keypad. The view model is only stored.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

/**
 * Views of pin_fragment looked up by id; the layout has no binding expressions, so a pass only
 * clears the dirty flags and runs the included bindings.
 */
public class PinFragmentBindingImpl extends PinFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, ten id-mapped views at 1 through 10, and the included
        // keypad at 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The keypad is included directly under the root, at index 0, and its binding lands in
        // slot 11 of the lookup array.
        sIncludes.setIncludes(0,
            new String[] {"keyboard_wrapper"},
            new int[] {11},
            new int[] {R.layout.keyboard_wrapper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.icon_mobi, 1);
        sViewsWithIds.put(R.ViewIds.ic_back, 2);
        sViewsWithIds.put(R.ViewIds.desc, 3);
        sViewsWithIds.put(R.ViewIds.messageView, 4);
        sViewsWithIds.put(R.ViewIds.constraintLayout7, 5);
        sViewsWithIds.put(R.ViewIds.imagePin1, 6);
        sViewsWithIds.put(R.ViewIds.imagePin2, 7);
        sViewsWithIds.put(R.ViewIds.imagePin3, 8);
        sViewsWithIds.put(R.ViewIds.imagePin4, 9);
        sViewsWithIds.put(R.ViewIds.pinErrorMessage, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PinFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, constraintLayout7 comes from slot
        // 5 and the keypad from slot 11. Each index must match the tables above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (tj.alif.mobi.databinding.KeyboardWrapperBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the keypad as contained routes its rebind requests through this binding.
        setContainedBinding(this.keyboard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The keypad is invalidated too, so a full refresh reaches the nested views.
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keypad counts as pending here, even when this binding's own flags
        // are clear.
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.registration.PinAndTouchIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tj.alif.mobi.registration.PinAndTouchIdViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The keypad gets the same owner, so its observations follow the same lifecycle as this
        // screen.
        keyboard.setLifecycleOwner(lifecycleOwner);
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
        // Runs the keypad's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(keyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
