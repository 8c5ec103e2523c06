/*
 * Converts between question types and the strings used in question JSON: "rate", "comment",
 * "multi" and "single".
 */
package vigo.sdk;

import java.security.InvalidParameterException;

/**
 * types of questions in Question.java
 */
public enum QuestionType {
    /**
     * DEFAULT has no string form: fromString never returns it and asString throws for it.
     */
    DEFAULT,
    RATE,
    COMMENT,
    SELECT,
    SELECT_SINGLE;

    public static QuestionType fromString(String type) {
        switch (type) {
            case "rate":
                return RATE;
            case "comment":
                return COMMENT;
            case "multi":
                return SELECT;
            case "single":
                return SELECT_SINGLE;
            default:
                // Matching is case-sensitive, and a null type throws NullPointerException at the
                // switch.
                throw new InvalidParameterException("Question type not allowed :" + type);
        }
    }

    public String asString() {
        switch (this) {
            case RATE:
                return "rate";
            case COMMENT:
                return "comment";
            case SELECT:
                return "multi";
            case SELECT_SINGLE:
                return "single";
        }
        throw new RuntimeException("Question Type doesnt work");
    }
}
