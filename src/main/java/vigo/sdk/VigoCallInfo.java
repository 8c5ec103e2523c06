/*
 * One call event record; EventType's byte values 1 to 8 are what buildEventsBuffer writes for the
 * event, and the trailing field comments give byte widths.
 */
package vigo.sdk;

class VigoCallInfo {
    public enum EventType {
        START_AUDIO_CALL((byte) 1),
        START_VIDEO_CALL((byte) 2),
        START_VIDEO_UPLOAD((byte) 3),
        STOP_VIDEO_UPLOAD((byte) 4),
        START_VIDEO_DOWNLOAD((byte) 5),
        STOP_VIDEO_DOWNLOAD((byte) 6),
        HEARTBEAT((byte) 7),
        STOP((byte) 8);

        private final byte value;
        EventType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return this.value;
        }
    }

    EventType eventType;//1
    int timeOffset;//4
    int gateIp;//4
    byte natType;//1
    short rtt;//2
    int seqId;//4
}
