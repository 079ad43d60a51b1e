/*
 * Builds a VG Lite path byte buffer in which every command and every integer coordinate fills one
 * 4-byte unit, written least significant byte first. Absolute calls add the current offset, while
 * relative calls keep their deltas. Each call reserves room through the base class extend(n) and
 * then advances the shared index past what it wrote.
 */
package com.bravetor.vivante.utils;

/**
 * Utility class that allows to dynamically create a VG Lite Path buffer in S32 format.
 */
public class PathBufferS32 extends PathBufferBase {

    /**
     * 32 bits shifted right by 3 gives 4 bytes per unit.
     */
    private static final int COORD_SIZE = Integer.SIZE >> 3;

    /**
     * Offsets start at 0 and persist until changed, even across reset().
     */
    private int xOffset;
    private int yOffset;

    @Override
    protected int getUnitSize() {
        return COORD_SIZE;
    }

    @Override
    public int getFormat() {
        return 2;
    }

    /**
     * Relies on command(int) having already reserved four bytes at this.index.
     */
    private void append(int i) {
        this.path[this.index++] = (byte) (i);
        this.path[this.index++] = (byte) (i >> 8);
        this.path[this.index++] = (byte) (i >> 16);
        this.path[this.index++] = (byte) (i >> 24);
    }

    /**
     * -1 is written as FF FF FF FF and 258 as 02 01 00 00. Returns the index after the fourth
     * byte.
     */
    private static int append(byte[] path, int index, int i) {
        path[index++] = (byte) (i);
        path[index++] = (byte) (i >> 8);
        path[index++] = (byte) (i >> 16);
        path[index++] = (byte) (i >> 24);
        return index;
    }

    @Override
    protected void command(int c) {
        extend(1);
        append(c);
    }

    protected void command(int c, int x, int y) {
        // Three units are 12 bytes. The array returned by extend is used because extend may swap
        // in a larger copy of this.path.
        byte[] path = extend(3);
        int index = this.index;
        index = append(path, index, c);
        index = append(path, index, x);
        index = append(path, index, y);
        // Publishing the new end only after all writes keeps the length passed to vg_lite_path on
        // a whole command.
        this.index = index;
    }

    protected void command(int c, int cx1, int cy1, int cx2, int cy2) {
        byte[] path = extend(5);
        int index = this.index;
        index = append(path, index, c);
        index = append(path, index, cx1);
        index = append(path, index, cy1);
        index = append(path, index, cx2);
        index = append(path, index, cy2);
        this.index = index;
    }

    /**
     * Seven units are 28 bytes, more than the initial 20, so the first cubic alone forces extend
     * to grow the array to 40.
     */
    protected void command(int c, int cx1, int cy1, int cx2, int cy2, int cx3, int cy3) {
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

    public void setOffset(int x, int y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    private int applyXOffset(int x) {
        // Plain int addition that wraps on overflow, so Integer.MAX_VALUE plus 1 becomes
        // Integer.MIN_VALUE.
        return x + this.xOffset;
    }

    private int applyYOffset(int y) {
        return y + this.yOffset;
    }

    public void move(int x, int y) {
        command(CMD_MOVE, applyXOffset(x), applyYOffset(y));
    }

    /**
     * Relative deltas are written as given, because a translation does not change them.
     */
    public void moveRel(int x, int y) {
        command(CMD_MOVE_REL, x, y);
    }

    public void line(int x, int y) {
        command(CMD_LINE, applyXOffset(x), applyYOffset(y));
    }

    public void lineRel(int x, int y) {
        command(CMD_LINE_REL, x, y);
    }

    public void quad(int x1, int y1, int x2, int y2) {
        command(CMD_QUAD, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2));
    }

    public void quadRel(int x1, int y1, int x2, int y2) {
        command(CMD_QUAD_REL, x1, y1, x2, y2);
    }

    public void cubic(int x1, int y1, int x2, int y2, int x3, int y3) {
        command(CMD_CUBIC, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2),
                applyXOffset(x3), applyYOffset(y3));
    }

    public void cubicRel(int x1, int y1, int x2, int y2, int x3, int y3) {
        command(CMD_CUBIC_REL, x1, y1, x2, y2, x3, y3);
    }

}
