package vigo.sdk;

/**
 * User feeback response
 *
 */
public abstract class FeedbackResponse {
    /**
     * Empty by default. LocationResponse sets it and appends it to its parameters.
     */
    String scenario = "";

    /**
     * generate string for sending response
     * @return string for sending response
     */
    public abstract String toParamString();

    /**
     * if we have response on stars - return rate, else null
     * @return if we have response on stars - return rate, else null
     */
    public abstract Integer getRateIfStars();

}
