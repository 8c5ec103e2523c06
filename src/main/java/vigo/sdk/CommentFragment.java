/*
 * Shows a text-input form and turns what the user typed into a CommentFeedbackResponse. The input
 * view is looked up in onViewCreated, and both getResponse and the state save and restore read it,
 * so they depend on that view existing. The typed text survives recreation under the "feedback"
 * bundle key.
 */
package vigo.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Comment form
 */
public class CommentFragment extends FeedbackFragment {

    private TextInputEditText feedback;

    /**
     * Swaps the view's layout params for LinearLayout weights while keeping its width and height.
     * A FrameLayout gets 20 and a LinearLayout gets 1; FrameLayout is tested first, and any other
     * view or null is left alone.
     */
    private void adjustTextInputViewParams(View view) {
        if (view != null) {
            float weight = 0.0f;
            if (view instanceof FrameLayout) {
                weight = 20.0f;
            } else if (view instanceof LinearLayout) {
                weight = 1.0f;
            }
            if (weight != 0.0f) {
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(view.getLayoutParams().width,
                                view.getLayoutParams().height,
                                weight);
                view.setLayoutParams(params);
            }
        }
    }

    @Override
    public FeedbackResponse getResponse() {
        return new CommentFeedbackResponse(feedback.getEditableText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);

        TextInputLayout layout = view.findViewById(R.id.comment_textinputlayout);
        // getChildAt returns null when the index has no child, which the helper ignores.
        adjustTextInputViewParams(layout.getChildAt(0));
        adjustTextInputViewParams(layout.getChildAt(1));

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("feedback", feedback.getEditableText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        feedback = view.findViewById(R.id.user_feedback_textedit);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so feedback is already bound, and the saved text overwrites
        // what the superclass restored.
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("feedback")) {
            feedback.setText(savedInstanceState.getString("feedback"));
        }
    }
}
