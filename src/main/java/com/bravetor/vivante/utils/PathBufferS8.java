/*
 * Builds a VG Lite path byte buffer with one byte per unit: a command code byte followed by one
 * signed byte per coordinate. Absolute calls add the current offset with byte wrap-around, while
 * relative calls keep their deltas. Each call reserves bytes through the base class extend(n)
 * before writing and then advances the shared index.
 */
package com.bravetor.vivante.utils;

/**
 * Utility class that allows to dynamically create a VG Lite Path buffer in S8 format.
 */
public class PathBufferS8 extends PathBufferBase {

    /**
     * 8 bits shifted right by 3 gives 1 byte per unit, so unit counts equal byte counts.
     */
    private static final int COORD_SIZE = Byte.SIZE >> 3;

    private byte xOffset;
    private byte yOffset;

    @Override
    protected int getUnitSize() {
        return COORD_SIZE;
    }

    @Override
    public int getFormat() {
        return 0;
    }

    @Override
    protected void command(int c) {
        // extend(1) guarantees one free byte. The returned array is used because it may be a new,
        // larger copy.
        byte[] path = extend(1);
        int index = this.index;
        path[index++] = (byte) c;
        this.index = index;
    }

    protected void command(int c, byte x, byte y) {
        // A move or line takes 3 bytes, so six of them fit the initial 20-byte buffer and a
        // seventh triggers growth to 40.
        byte[] path = extend(3);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = x;
        path[index++] = y;
        this.index = index;
    }

    protected void command(int c, byte cx1, byte cy1, byte cx2, byte cy2) {
        byte[] path = extend(5);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = cx1;
        path[index++] = cy1;
        path[index++] = cx2;
        path[index++] = cy2;
        this.index = index;
    }

    protected void command(int c, byte cx1, byte cy1, byte cx2, byte cy2, byte cx3, byte cy3) {
        byte[] path = extend(7);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = cx1;
        path[index++] = cy1;
        path[index++] = cx2;
        path[index++] = cy2;
        path[index++] = cx3;
        path[index++] = cy3;
        this.index = index;
    }

    /**
     * Applies only to absolute commands written after this call, and reset() leaves it unchanged.
     */
    public void setOffset(byte x, byte y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    private byte applyXOffset(byte x) {
        // The sum is cast back to byte and wraps, so 120 plus an offset of 10 gives -126.
        return (byte) (x + this.xOffset);
    }

    private byte applyYOffset(byte y) {
        return (byte) (y + this.yOffset);
    }

    public void move(byte x, byte y) {
        command(CMD_MOVE, applyXOffset(x), applyYOffset(y));
    }

    public void moveRel(byte x, byte y) {
        // A relative delta is not shifted by the offset.
        command(CMD_MOVE_REL, x, y);
    }

    public void line(byte x, byte y) {
        command(CMD_LINE, applyXOffset(x), applyYOffset(y));
    }

    public void lineRel(byte x, byte y) {
        command(CMD_LINE_REL, x, y);
    }

    public void quad(byte x1, byte y1, byte x2, byte y2) {
        command(CMD_QUAD, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2));
    }

    public void quadRel(byte x1, byte y1, byte x2, byte y2) {
        command(CMD_QUAD_REL, x1, y1, x2, y2);
    }

    public void cubic(byte x1, byte y1, byte x2, byte y2, byte x3, byte y3) {
        command(CMD_CUBIC, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2),
                applyXOffset(x3), applyYOffset(y3));
    }

    public void cubicRel(byte x1, byte y1, byte x2, byte y2, byte x3, byte y3) {
        command(CMD_CUBIC_REL, x1, y1, x2, y2, x3, y3);
    }

}
