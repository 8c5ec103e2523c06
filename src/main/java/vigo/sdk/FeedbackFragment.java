package vigo.sdk;

import androidx.fragment.app.Fragment;

/**
 * Question form
 */
public abstract class FeedbackFragment extends Fragment {

    /**
     * abstract method to get response from user feeback
     * @return FeedbackResponse
     */
    public abstract FeedbackResponse getResponse();
}
