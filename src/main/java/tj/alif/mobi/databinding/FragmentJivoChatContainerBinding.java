/*
 * Holds a non-null reference to the single FragmentContainerView of its layout, which is passed in
 * by a subclass and stored in a final field.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

@SuppressWarnings("unused")
public abstract class FragmentJivoChatContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView charFragmentContainer;

    public FragmentJivoChatContainerBinding(Object bindingComponent, View root,
            int localFieldCount, FragmentContainerView charFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.charFragmentContainer = charFragmentContainer;
    }
}
