package vigo.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's binary message writer: values big-endian, one after another. A buffer given a tag
 * (setTag) is a block: the 2-byte tag and a 4-byte payload length come first, and updateLength()
 * (or end()) writes the payload's current size into it. Strings are a 2-byte byte count and their
 * UTF-8 bytes. Buffers come from a pool (getObject) and go back with returnObject().
 */
public class VigoBinaryBuffer {

    private static final int HEADER_SIZE = 6;

    private static final VigoPool<VigoBinaryBuffer> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoBinaryBuffer>() {
        @Override
        public VigoBinaryBuffer newInstance() {
            return new VigoBinaryBuffer();
        }
    });

    /** True while the object sits in the pool, so a second returnObject() does nothing. */
    private final AtomicBoolean inPool = new AtomicBoolean(true);

    private byte[] data = new byte[256];
    private int position = 0;
    private boolean tagged = false;

    public VigoBinaryBuffer() {
    }

    public static VigoBinaryBuffer getObject() {
        VigoBinaryBuffer buffer = pool.getObject();
        buffer.inPool.set(false);
        return buffer;
    }

    public void returnObject() {
        if (inPool.compareAndSet(false, true)) {
            clear();
            pool.setFree(this);
        }
    }

    private void ensure(int extra) {
        if (position + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, position + extra));
        }
    }

    private void putShortAt(int at, short v) {
        data[at] = (byte) (v >> 8);
        data[at + 1] = (byte) v;
    }

    private void putIntAt(int at, int v) {
        data[at] = (byte) (v >> 24);
        data[at + 1] = (byte) (v >> 16);
        data[at + 2] = (byte) (v >> 8);
        data[at + 3] = (byte) v;
    }

    /** Starts this (emptied) buffer as a block with the given tag and an empty payload. */
    public VigoBinaryBuffer setTag(short tag) {
        position = 0;
        ensure(HEADER_SIZE);
        putShortAt(0, tag);
        putIntAt(2, 0);
        position = HEADER_SIZE;
        tagged = true;
        return this;
    }

    /** Writes the payload's size into the block header; nothing to do for an untagged buffer. */
    public VigoBinaryBuffer updateLength() {
        if (tagged) putIntAt(2, position - HEADER_SIZE);
        return this;
    }

    /** Closes the block: its header gets the final payload size. */
    public VigoBinaryBuffer end() {
        return updateLength();
    }

    /** Drops the payload; a block keeps its tag, with length 0. */
    public VigoBinaryBuffer reset() {
        position = tagged ? HEADER_SIZE : 0;
        return updateLength();
    }

    /** Drops everything, the tag too. */
    public VigoBinaryBuffer clear() {
        position = 0;
        tagged = false;
        return this;
    }

    public int getPosition() {
        return position;
    }

    /** Moves the end back (or forward over bytes already written), e.g. to drop a half-written part. */
    public VigoBinaryBuffer setPosition(int position) {
        if (position < 0 || position > data.length) throw new IndexOutOfBoundsException("position " + position);
        this.position = position;
        return this;
    }

    /** A copy of the bytes written so far. */
    public byte[] getBuffer() {
        return Arrays.copyOf(data, position);
    }

    public VigoBinaryBuffer addBuffer(VigoBinaryBuffer other) {
        if (other == null) return this;
        ensure(other.position);
        System.arraycopy(other.data, 0, data, position, other.position);
        position += other.position;
        return this;
    }

    public VigoBinaryBuffer addByteToBuffer(byte v) {
        ensure(1);
        data[position++] = v;
        return this;
    }

    /** 1 for true, 0 for false, in one byte. */
    public VigoBinaryBuffer addBooleanToBuffer(boolean v) {
        return addByteToBuffer(v ? (byte) 1 : (byte) 0);
    }

    public VigoBinaryBuffer addShortToBuffer(short v) {
        ensure(2);
        putShortAt(position, v);
        position += 2;
        return this;
    }

    public VigoBinaryBuffer addIntToBuffer(int v) {
        ensure(4);
        putIntAt(position, v);
        position += 4;
        return this;
    }

    public VigoBinaryBuffer addLongToBuffer(long v) {
        addIntToBuffer((int) (v >>> 32));
        return addIntToBuffer((int) v);
    }

    /** The first count bytes of bytes. */
    public VigoBinaryBuffer addBytesToBuffer(byte[] bytes, int count) {
        ensure(count);
        System.arraycopy(bytes, 0, data, position, count);
        position += count;
        return this;
    }

    /** A null string is written as an empty one; longer than 65535 bytes is cut there. */
    public VigoBinaryBuffer addStringToBuffer(String s) {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(bytes.length, 0xFFFF);
        addShortToBuffer((short) n);
        ensure(n);
        System.arraycopy(bytes, 0, data, position, n);
        position += n;
        return this;
    }
}
