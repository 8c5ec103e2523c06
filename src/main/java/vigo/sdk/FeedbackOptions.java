package vigo.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vigo.sdk.content.ContentType;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * Builder-style options for a feedback form. Each setter returns this, so calls can be chained.
 */
public class FeedbackOptions {
    ContentType contentType;

    boolean isDark = false;
    boolean requestLocation = false;
    Context mContext = null;

    float blurRadius = 0.f;

    Runnable onFeedbackEnded = null ;

    LocationScenario locationScenario = null;
    /**
     * perceptionScenario defaults to PERCEPTION_1, while contentType and locationScenario stay
     * null unless set.
     */
    PerceptionScenario perceptionScenario = PerceptionScenario.PERCEPTION_1;

    Map<String, String> feedbackCustomFields = null;

    List<Integer> intentFlags = new ArrayList<>();
    ViewQualityReport report = null;

    /**
     * Only the context is required. Every other option keeps its field default until its setter is
     * called.
     */
    public FeedbackOptions(Context context) {
        mContext = context;
    }

    /*
        @function - To enable dark-theme support
        @param - isDark=true to enable, default=false
        @return - FeedbackOptions object with new toggle setting
    */
    public FeedbackOptions isDark(boolean isDark) {
        // Defaults to false, so forms use the light theme unless this is enabled.
        this.isDark = isDark;
        return this;
    }

    /*
        @function - To enable/disable the location request
        @param - requestLocation=true to enable, default=false
        @return - FeedbackOptions object with new toggle setting
    */
    public FeedbackOptions requestLocation(boolean requestLocation) {
        this.requestLocation = requestLocation;
        return this;
    }

    /*
        @function - Set feedback-form ContentType
        @param - contentType
        @return - FeedbackOptions object with new content-type scenario
    */
    public FeedbackOptions withContentType(ContentType contentType) {
        this.contentType = contentType;
        return this;
    }

    /*
        @function - Set location scenario
        @param - LocationScenario to be used
        @return - FeedbackOptions object with new location scenario
    */
    public FeedbackOptions withLocationScenario(LocationScenario scenario) {
        this.locationScenario = scenario;
        return this;
    }

    /*
        @function - Set perception-test scenario
        @param - PerceptionScenario to be used
        @return - FeedbackOptions object with new perception scenario
    */
    public FeedbackOptions withPerceptionScenario(PerceptionScenario scenario) {
        this.perceptionScenario = scenario;
        return this;
    }
}
