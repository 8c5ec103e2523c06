package vigo.sdk.stun;

/** The NAT kind a STUN test found between the device and the internet. */
public enum NatType {
    UNKNOWN((byte) 0),
    OPEN_ACCESS((byte) 1),
    FULL_CONE((byte) 2),
    RESTRICTED_CONE((byte) 3),
    PORT_RESTRICTED_CONE((byte) 4),
    SYMMETRIC((byte) 5),
    SYMMETRIC_FIREWALL((byte) 6),
    UDP_BLOCKED((byte) 7);

    public final byte id;

    NatType(byte id) {
        this.id = id;
    }
}
