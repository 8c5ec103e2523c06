/*
 * Turns checkbox answers into query parameters for a feedback report. Selected answers are written
 * as 1-based positions joined by an encoded comma, and their texts go into a parallel answer_text
 * list. When the cross or back button dismisses the question, a code takes the place of the
 * answers.
 */
package vigo.sdk;

import java.util.List;

class SelectAnswersFeedbackResponse extends FeedbackResponse {

    private final List<Boolean> answers;
    private final List<String> answerText;
    private final EventType type;
    private final static String ANSWERS_PREFIX = "&answers=";

    public SelectAnswersFeedbackResponse(List<Boolean> answers, List<String> answerText, EventType eventType, String scenario) {
        this.answers = answers;
        this.answerText = answerText;
        this.type = eventType;
        this.scenario = scenario;
    }

    @Override
    public Integer getRateIfStars() {
        return null;
    }

    @Override
    public String toParamString() {
        StringBuilder answersSb = new StringBuilder();
        StringBuilder answerTextSb = new StringBuilder();
        switch (type) {
            case CROSS_PRESSED:
                // A dismissal sends -1 for the cross and -2 for back, and adds no answer_text
                // parameter.
                answersSb.append("-1");
                break;
            case DEFAULT:
                boolean needDelim = false;
                for (int check = 0; check < answers.size(); check++) {
                    if (answers.get(check)) {
                        if (answersSb.length() != 0) {
                            needDelim = true;
                        }
                        if (answerTextSb.length() != 0) {
                            // %2C is a URL-encoded comma. Backslashes and commas inside each text
                            // are escaped first, so the receiver can split the list.
                            answerTextSb.append("%2C");
                        }
                        if (needDelim) {
                            answersSb.append("%2C");
                        }
                        // For example, answers [false, true, true] with texts "", "A", "B,c" give
                        // answers=2%2C3 and answer_text=A%2CB\,c.
                        answersSb.append(check + 1);
                        answerTextSb.append(answerText.get(check).replace("\\", "\\\\").replace(",", "\\,"));
                        needDelim = false;
                    }
                }
                answersSb.append("&answer_text=").append(answerTextSb);
                break;
            case BACK_PRESSED:
                answersSb.append("-2");
                break;
            default: break;
        }
        // The prefix is inserted at the front only at the end, so every branch produces
        // "&answers=...&scenario=...".
        return answersSb.insert(0, ANSWERS_PREFIX).append("&scenario=").append(scenario).toString();
    }

    public enum EventType {
        DEFAULT,
        CROSS_PRESSED,
        BACK_PRESSED
    }
}
