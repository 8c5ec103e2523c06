package vigo.sdk.content;

/** What a service's sessions carry; picks the event and feedback kind sent for them. */
public enum ContentType {
    VIDEO,
    AUDIO,
    GAMING,
    VOIP,
    API
}
