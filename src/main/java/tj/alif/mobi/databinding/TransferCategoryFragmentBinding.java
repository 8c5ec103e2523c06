/*
 * Declares the transfer category screen's view references and a view model slot. A concrete
 * subclass passes the views through the constructor and implements setViewModel, while
 * getViewModel returns the stored field. Both inflate helpers pass no parent and never attach, so
 * the caller must place the returned root view itself. The one-argument form only adds the default
 * binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferCategoryViewModel;

public abstract class TransferCategoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView favoritesAll;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView favoritesCompose;
    
    @NonNull
    public final TextView favoritesTitle;
    
    @NonNull
    public final androidx.cardview.widget.CardView paymentCardView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView providerRv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout providerWrapper;

    @NonNull
    public final TextView providersTransferTitle;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    
    @NonNull
    public final TextView title;
    
    @NonNull
    public final androidx.cardview.widget.CardView transferCardView;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView transferCategoryRv;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView transferTjCategoryRv;
    
    @NonNull
    public final TextView transfersTitle;
    
    // variables
    @Nullable
    protected TransferCategoryViewModel mViewModel;

    public TransferCategoryFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView favoritesAll,
            androidx.compose.ui.platform.ComposeView favoritesCompose, TextView favoritesTitle,
            androidx.cardview.widget.CardView paymentCardView, androidx.recyclerview.widget.RecyclerView providerRv,
            androidx.constraintlayout.widget.ConstraintLayout providerWrapper, TextView providersTransferTitle,
            com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, TextView title,
            androidx.cardview.widget.CardView transferCardView,
            androidx.recyclerview.widget.RecyclerView transferCategoryRv,
            androidx.recyclerview.widget.RecyclerView transferTjCategoryRv, TextView transfersTitle) {
        // The base class takes the local field count first. Each view parameter is then stored in
        // the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.favoritesAll = favoritesAll;
        this.favoritesCompose = favoritesCompose;
        this.favoritesTitle = favoritesTitle;
        this.paymentCardView = paymentCardView;
        this.providerRv = providerRv;
        this.providerWrapper = providerWrapper;
        this.providersTransferTitle = providersTransferTitle;
        this.shimmerLayout = shimmerLayout;
        this.title = title;
        this.transferCardView = transferCardView;
        this.transferCategoryRv = transferCategoryRv;
        this.transferTjCategoryRv = transferTjCategoryRv;
        this.transfersTitle = transfersTitle;
    }

    /**
     * The concrete binding decides whether storing the model also marks anything dirty.
     */
    public abstract void setViewModel(@Nullable TransferCategoryViewModel viewModel);

  @Nullable
  public TransferCategoryViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return mViewModel;
  }

    @NonNull
    public static TransferCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and otherwise behaves like the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransferCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent
        // and is not attached.
        return ViewDataBinding.<TransferCategoryFragmentBinding>inflateInternal(inflater, R.layout.transfer_category_fragment, null, false, component);
    }
}
