/*
 * Builds a VG Lite path byte buffer in 2-byte units. Each command is one unit, holding the command
 * byte and a zero pad byte. Each coordinate is a short written low byte first. Absolute drawing
 * calls add the current offset with short wrap-around, while relative calls write their deltas
 * unchanged. Every call reserves space with the base class extend(n) before writing and then
 * advances the shared index.
 */
package com.bravetor.vivante.utils;

/**
 * Utility class that allows to dynamically create a VG Lite Path buffer in S16 format.
 */
public class PathBufferS16 extends PathBufferBase {

    /**
     * 16 bits shifted right by 3 gives 2 bytes per unit.
     */
    private static final int COORD_SIZE = Short.SIZE >> 3;

    private short xOffset;
    private short yOffset;

    @Override
    protected int getUnitSize() {
        return COORD_SIZE;
    }

    @Override
    public int getFormat() {
        return 1;
    }

    @Override
    protected void command(int c) {
        // One unit is two bytes, so even a close command occupies both the command byte and the
        // zero pad.
        byte[] path = extend(1);
        int index = this.index;
        path[index++] = (byte) c;
        // The pad byte keeps the coordinates that follow aligned on 2-byte unit boundaries.
        path[index++] = 0;
        this.index = index;
    }

    protected void command(int c, short x, short y) {
        byte[] path = extend(3);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = 0;
        // Low byte then high byte, so x = 0x0102 is stored as 02 01.
        path[index++] = (byte) x;
        path[index++] = (byte) (x >> 8);
        path[index++] = (byte) y;
        path[index++] = (byte) (y >> 8);
        // The index is published only after every byte is written, so the length given to
        // vg_lite_path covers whole commands.
        this.index = index;
    }

    protected void command(int c, short cx1, short cy1, short cx2, short cy2) {
        byte[] path = extend(5);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = 0;
        path[index++] = (byte) cx1;
        path[index++] = (byte) (cx1 >> 8);
        path[index++] = (byte) cy1;
        path[index++] = (byte) (cy1 >> 8);
        path[index++] = (byte) cx2;
        path[index++] = (byte) (cx2 >> 8);
        path[index++] = (byte) cy2;
        path[index++] = (byte) (cy2 >> 8);
        this.index = index;
    }

    protected void command(int c, short cx1, short cy1, short cx2, short cy2, short cx3, short cy3) {
        // A fresh 20-byte buffer holds one 14-byte cubic. A second cubic finds only 6 free bytes,
        // so extend grows the array to 40.
        byte[] path = extend(7);
        int index = this.index;
        path[index++] = (byte) c;
        path[index++] = 0;
        path[index++] = (byte) cx1;
        path[index++] = (byte) (cx1 >> 8);
        path[index++] = (byte) cy1;
        path[index++] = (byte) (cy1 >> 8);
        path[index++] = (byte) cx2;
        path[index++] = (byte) (cx2 >> 8);
        path[index++] = (byte) cy2;
        path[index++] = (byte) (cy2 >> 8);
        path[index++] = (byte) cx3;
        path[index++] = (byte) (cx3 >> 8);
        path[index++] = (byte) cy3;
        path[index++] = (byte) (cy3 >> 8);
        this.index = index;
    }

    /**
     * Affects only absolute commands appended after this call, and the offset survives reset().
     */
    public void setOffset(short x, short y) {
        this.xOffset = x;
        this.yOffset = y;
    }

    private short applyXOffset(short x) {
        // The sum is cast back to short and wraps, so 32767 plus an offset of 1 gives -32768.
        return (short) (x + this.xOffset);
    }

    private short applyYOffset(short y) {
        return (short) (y + this.yOffset);
    }

    public void move(short x, short y) {
        command(CMD_MOVE, applyXOffset(x), applyYOffset(y));
    }

    /**
     * Deltas are relative to the current point, so the offset is not applied.
     */
    public void moveRel(short x, short y) {
        command(CMD_MOVE_REL, x, y);
    }

    public void line(short x, short y) {
        command(CMD_LINE, applyXOffset(x), applyYOffset(y));
    }

    public void lineRel(short x, short y) {
        command(CMD_LINE_REL, x, y);
    }

    public void quad(short x1, short y1, short x2, short y2) {
        command(CMD_QUAD, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2));
    }

    public void quadRel(short x1, short y1, short x2, short y2) {
        command(CMD_QUAD_REL, x1, y1, x2, y2);
    }

    public void cubic(short x1, short y1, short x2, short y2, short x3, short y3) {
        command(CMD_CUBIC, applyXOffset(x1), applyYOffset(y1), applyXOffset(x2), applyYOffset(y2),
                applyXOffset(x3), applyYOffset(y3));
    }

    public void cubicRel(short x1, short y1, short x2, short y2, short x3, short y3) {
        command(CMD_CUBIC_REL, x1, y1, x2, y2, x3, y3);
    }

}
