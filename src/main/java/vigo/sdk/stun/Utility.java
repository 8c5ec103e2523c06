package vigo.sdk.stun;

/** Conversions to the big-endian wire forms. */
public final class Utility {
    private Utility() {}

    /** value (0..65535) as two bytes, high byte first. */
    public static byte[] integerToTwoBytes(int value) throws UtilityException {
        if (value < 0 || value > 0xFFFF) {
            throw new UtilityException("Integer value " + value + " is larger than 2^16");
        }
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }
}
