/*
 * Carries a free-text comment and turns it into a URL query fragment; it never reports a star
 * rating.
 */
package vigo.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Comment feedback
 */
class CommentFeedbackResponse extends FeedbackResponse {
    private final String comment;

    public CommentFeedbackResponse(String comment) {
        this.comment = comment;
    }

    @Override
    public String toParamString() {
        String param = "";
        try {
            // URLEncoder uses form encoding, so "bad video" becomes "&feedback=bad+video". If
            // encoding fails, the empty string is returned.
            param = "&feedback=" + URLEncoder.encode(comment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("CommentFeedbackResponse", "Failed to encode the comment", e);
        }

        return param;
    }

    public Integer getRateIfStars() {
        return null;
    }
}
