/*
 * Holds typed, non-null references to the views of the identification screen layout, including a
 * FragmentContainerView for nesting another fragment. A concrete subclass resolves the views and
 * passes them to the constructor, which stores each one in a final field. The static inflate
 * methods build the hierarchy from R.layout.fragment_identification with no parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

@SuppressWarnings("unused")
public abstract class FragmentIdentificationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bodies;

    @NonNull
    public final RecyclerView headerItems;

    @NonNull
    public final ImageView icClose;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FragmentContainerView support;

    @NonNull
    public final TextView textView11;

    /**
     * localFieldCount sizes the base class's observed-field table. The six views are stored
     * unchanged.
     */
    public FragmentIdentificationBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView bodies, RecyclerView headerItems, ImageView icClose, ScrollView scrollView,
            FragmentContainerView support, TextView textView11) {
        super(bindingComponent, root, localFieldCount);
        this.bodies = bodies;
        this.headerItems = headerItems;
        this.icClose = icClose;
        this.scrollView = scrollView;
        this.support = support;
        this.textView11 = textView11;
    }

    /**
     * Inflates without a parent or attachment, so the caller must place getRoot() into a container
     * itself.
     */
    @NonNull
    public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIdentificationBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
      // A null parent leaves the root's layout_ attributes unresolved until the view is attached.
      return ViewDataBinding.<FragmentIdentificationBinding>inflateInternal(inflater, R.layout.fragment_identification, null, false, bindingComponent);
    }
}
