/*
 * Builds a VG Lite path byte buffer in which every command and every coordinate takes one 4-byte
 * little-endian unit. Commands are written as integers and coordinates as the raw bits of their
 * float values. Drawing calls such as move, line, quad and cubic add the current offset to
 * absolute points only. They then reserve room through the base class extend(n), write the bytes
 * and advance the shared index. Call setOffset before the points it should shift, because bytes
 * already written are never revisited.
 */
package com.bravetor.vivante.utils;

/**
 * Utility class that allows to dynamically create a VG Lite Path buffer in FP32 format.
 */
public class PathBufferFP32 extends PathBufferBase {

    /**
     * 32 bits shifted right by 3 gives 4 bytes per unit, and the base class uses this to size
     * extend(n).
     */
    private static final int COORD_SIZE = Float.SIZE >> 3;

    /**
     * Offsets start at 0. reset() does not clear them, because it only touches the index and
     * closed flag in the base class.
     */
    private float xOffset;
    private float yOffset;

    @Override
    protected int getUnitSize() {
        return COORD_SIZE;
    }

    @Override
    public int getFormat() {
        // Format value that the base class hands to vg_lite_path together with the bytes.
        return 3;
    }

    /**
     * Writes the float's bit pattern least significant byte first, so 1.0f (bits 0x3F800000)
     * becomes 00 00 80 3F. Returns the index just past the fourth byte.
     */
    private static int append(byte[] path, int index, float v) {
        int i = Float.floatToIntBits(v);
        path[index++] = (byte) (i);
        path[index++] = (byte) (i >> 8);
        path[index++] = (byte) (i >> 16);
        path[index++] = (byte) (i >> 24);
        return index;
    }

    /**
     * Writes straight into this.path at this.index, so the caller must already have reserved four
     * bytes.
     */
    private void append(int i) {
        this.path[this.index++] = (byte) (i);
        this.path[this.index++] = (byte) (i >> 8);
        this.path[this.index++] = (byte) (i >> 16);
        this.path[this.index++] = (byte) (i >> 24);
    }

    private static int append(byte[] path, int index, int i) {
        path[index++] = (byte) (i);
        path[index++] = (byte) (i >> 8);
        path[index++] = (byte) (i >> 16);
        path[index++] = (byte) (i >> 24);
        return index;
    }

    @Override
    protected void command(int c) {
        // One unit of four bytes is enough for a command with no coordinates, such as the close
        // command.
        extend(1);
        append(c);
    }

    private void command(int c, float x, float y) {
        // The returned array is the one to write into, because extend may have replaced this.path
        // with a larger copy.
        byte[] path = extend(3);
        int index = this.index;
        index = append(path, index, c);
        index = append(path, index, x);
        index = append(path, index, y);
        // Without storing the local index back, the next command would overwrite these bytes.
        this.index = index;
    }

    private void command(int c, float cx1, float cy1, float cx2, float cy2) {
        byte[] path = extend(5);
        int index = this.index;
        index = append(path, index, c);
        index = append(path, index, cx1);
        index = append(path, index, cy1);
        index = append(path, index, cx2);
        index = append(path, index, cy2);
        this.index = index;
    }

    private void command(int c, float cx1, float cy1, float cx2, float cy2, float cx3, float cy3) {
        // A cubic needs 7 units, which is 28 bytes, so on a fresh 20-byte buffer extend grows the
        // array once, to 40.
        byte[] path = extend(7);
        int index = this.index;
        index = append(path, index, c);
        index = append(path, index, cx1);
        index = append(path, index, cy1);
        index = append(path, index, cx2);
        index = append(path, index, cy2);
        index = append(path, index, cx3);
        index = append(path, index, cy3);
        this.index = index;
    }

    public void setOffset(float x, float y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    private float applyXOffset(float x) {
        return x + this.xOffset;
    }

    private float applyYOffset(float y) {
        return y + this.yOffset;
    }

    public void move(float x, float y) {
        command(CMD_MOVE, applyXOffset(x), applyYOffset(y));
    }

    /**
     * Relative deltas skip the offset, because shifting the whole path does not change the
     * distance from the current point.
     */
    public void moveRel(float x, float y) {
        command(CMD_MOVE_REL, x, y);
    }

    public void line(float x, float y) {
        command(CMD_LINE, applyXOffset(x), applyYOffset(y));
    }

    public void lineRel(float x, float y) {
        command(CMD_LINE_REL, x, y);
    }

    public void quad(float x1, float y1, float x2, float y2) {
        command(CMD_QUAD, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2));
    }

    public void quadRel(float x1, float y1, float x2, float y2) {
        command(CMD_QUAD_REL, x1, y1, x2, y2);
    }

    public void cubic(float x1, float y1, float x2, float y2, float x3, float y3) {
        command(CMD_CUBIC, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2),
                applyXOffset(x3), applyYOffset(y3));
    }

    public void cubicRel(float x1, float y1, float x2, float y2, float x3, float y3) {
        command(CMD_CUBIC_REL, x1, y1, x2, y2, x3, y3);
    }

}
