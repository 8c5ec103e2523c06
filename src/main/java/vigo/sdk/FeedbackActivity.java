package vigo.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Shows a service's feedback form for one session. VigoSession sets blurContext and
 * onFeedbackEnded before starting it; onFeedbackEnded runs once when the form closes.
 */
public class FeedbackActivity extends Activity {

    static WeakReference<Context> blurContext;
    static Runnable onFeedbackEnded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app never calls showFeedbackPopup, so no form's steps (RateFragment, SelectAnswersFragment,
        // CommentFragment, LocationFragment) are hosted here: the activity closes at once and reports the form as ended.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            Runnable ended = onFeedbackEnded;
            onFeedbackEnded = null;
            blurContext = null;
            if (ended != null) ended.run();
        }
    }
}
