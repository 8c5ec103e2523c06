/*
 * Declares typed references to the views of the send_identification_docs_fragment layout, plus the
 * static inflate entry points. A subclass hands in the views already located and cast, and the
 * constructor stores each one in its final field. The views form three parallel groups, for steps
 * 1 to 3. Each group has number, description and show-example texts, a take-image layout, a
 * preview layout with its image view and progress bar, and a retake image. A send button follows
 * the three groups. Inflation runs from inflate(inflater) to the two-argument overload and then to
 * inflateInternal, with no parent view.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;

/**
 * Abstract: the views are only supplied by a subclass constructor, which inflate reaches through
 * the data binding library.
 */
public abstract class SendIdentificationDocsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final ConstraintLayout imagePreview1;

    @NonNull
    public final ShapeableImageView imagePreview1ImageView;

    @NonNull
    public final ConstraintLayout imagePreview2;

    @NonNull
    public final ShapeableImageView imagePreview2ImageView;

    @NonNull
    public final ConstraintLayout imagePreview3;

    @NonNull
    public final ShapeableImageView imagePreview3ImageView;

    /**
     * Root of the layout; the subclass passes array slot 0 here and clears its tag.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ProgressBar previewProgressBar1;

    @NonNull
    public final ProgressBar previewProgressBar2;

    @NonNull
    public final ProgressBar previewProgressBar3;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final TextView step1Description;

    @NonNull
    public final TextView step1NumberTv;

    @NonNull
    public final TextView step1ShowExample;

    @NonNull
    public final TextView step2Description;

    @NonNull
    public final TextView step2NumberTv;

    @NonNull
    public final TextView step2ShowExample;

    @NonNull
    public final TextView step3Description;

    @NonNull
    public final TextView step3NumberTv;

    @NonNull
    public final TextView step3ShowExample;

    @NonNull
    public final LinearLayout takeImg1;

    @NonNull
    public final CircleImageView takeImg1Again;

    @NonNull
    public final LinearLayout takeImg2;

    @NonNull
    public final CircleImageView takeImg2Again;

    @NonNull
    public final LinearLayout takeImg3;

    @NonNull
    public final CircleImageView takeImg3Again;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Plain View fields carrying the ids view10 and view11; the subclass casts them only to View.
     */
    @NonNull
    public final View view10;

    @NonNull
    public final View view11;

    /**
     * Parameters follow field declaration order, not layout order. Many share a type, so swapping
     * two TextView arguments such as step1Description and step1NumberTv still compiles but binds
     * the wrong view. The subclass must list its casts in exactly this sequence.
     */
    public SendIdentificationDocsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout body
        , ConstraintLayout imagePreview1
        , ShapeableImageView imagePreview1ImageView
        , ConstraintLayout imagePreview2
        , ShapeableImageView imagePreview2ImageView
        , ConstraintLayout imagePreview3
        , ShapeableImageView imagePreview3ImageView
        , LinearLayout main
        , ProgressBar previewProgressBar1
        , ProgressBar previewProgressBar2
        , ProgressBar previewProgressBar3
        , Button sendBtn
        , TextView step1Description
        , TextView step1NumberTv
        , TextView step1ShowExample
        , TextView step2Description
        , TextView step2NumberTv
        , TextView step2ShowExample
        , TextView step3Description
        , TextView step3NumberTv
        , TextView step3ShowExample
        , LinearLayout takeImg1
        , CircleImageView takeImg1Again
        , LinearLayout takeImg2
        , CircleImageView takeImg2Again
        , LinearLayout takeImg3
        , CircleImageView takeImg3Again
        , Toolbar toolbar
        , TextView toolbarTitle
        , View view10
        , View view11
    ) {
        // The local field count sizes the base class's tracking of observable fields; the subclass
        // passes 0 because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.imagePreview1 = imagePreview1;
        this.imagePreview1ImageView = imagePreview1ImageView;
        this.imagePreview2 = imagePreview2;
        this.imagePreview2ImageView = imagePreview2ImageView;
        this.imagePreview3 = imagePreview3;
        this.imagePreview3ImageView = imagePreview3ImageView;
        this.main = main;
        this.previewProgressBar1 = previewProgressBar1;
        this.previewProgressBar2 = previewProgressBar2;
        this.previewProgressBar3 = previewProgressBar3;
        this.sendBtn = sendBtn;
        this.step1Description = step1Description;
        this.step1NumberTv = step1NumberTv;
        this.step1ShowExample = step1ShowExample;
        this.step2Description = step2Description;
        this.step2NumberTv = step2NumberTv;
        this.step2ShowExample = step2ShowExample;
        this.step3Description = step3Description;
        this.step3NumberTv = step3NumberTv;
        this.step3ShowExample = step3ShowExample;
        this.takeImg1 = takeImg1;
        this.takeImg1Again = takeImg1Again;
        this.takeImg2 = takeImg2;
        this.takeImg2Again = takeImg2Again;
        this.takeImg3 = takeImg3;
        this.takeImg3Again = takeImg3Again;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.view10 = view10;
        this.view11 = view11;
    }

    @NonNull
    public static SendIdentificationDocsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null when
        // none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for callers that pass an explicit component; the one-argument overload
     * still routes through it.
     */
    @Deprecated
    @NonNull
    public static SendIdentificationDocsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves the root unattached, so the caller must
        // add binding.getRoot() to a view tree itself.
        return ViewDataBinding.<SendIdentificationDocsFragmentBinding>inflateInternal(inflater, R.layout.send_identification_docs_fragment, null, false, component);
    }

}
