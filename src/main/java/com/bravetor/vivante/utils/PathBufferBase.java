package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite_path;

/**
 * Utility base class that allows to dynamically create a VG Lite Path buffer.
 */
public abstract class PathBufferBase {

    /**
     * Command identifiers written into the buffer ahead of their coordinates.
     */
    protected static final int CMD_CLOSE = 0;
    protected static final int CMD_MOVE = 2;
    protected static final int CMD_MOVE_REL = 3;
    protected static final int CMD_LINE = 4;
    protected static final int CMD_LINE_REL = 5;
    protected static final int CMD_QUAD = 6;
    protected static final int CMD_QUAD_REL = 7;
    protected static final int CMD_CUBIC = 8;
    protected static final int CMD_CUBIC_REL = 9;

    /**
     * Growth step in bytes; each extension allocates a new array this much larger and copies the
     * used bytes.
     */
    private static final int CHUNK_SIZE = 20;

    /**
     * Number of bytes written so far; bytes past it are unused and excluded from the VG Lite path.
     */
    int index;
    byte[] path;
    boolean closed;

    /**
     * Create a new path buffer
     */
    public PathBufferBase() {
        this.path = new byte[CHUNK_SIZE];
        this.index = 0;
        this.closed = false;
    }

    /**
     * Extend the path buffer with a {@link #CHUNK_SIZE} extra bytes.
     *
     * @return the extended buffer.
     */
    protected byte[] extend() {
        byte[] newPath = new byte[this.path.length + CHUNK_SIZE];
        // Only the first index bytes are copied because the rest hold nothing yet.
        System.arraycopy(this.path, 0, newPath, 0, this.index);
        this.path = newPath;
        return newPath;
    }

    /**
     * Extend the path buffer to have at least the given number of units available (i.e. unused bytes).
     *
     * @param nbFields
     *            number of units.
     * @return the extended buffer.
     */
    protected byte[] extend(int nbFields) {
        // Loops in CHUNK_SIZE steps until the free space covers nbFields units; for example 7
        // fields of 4 bytes need 28 free bytes.
        while (this.path.length - this.index < nbFields * getUnitSize()) {
            extend();
        }
        return this.path;
    }

    /**
     * Constant that provides the number of bytes of a coordinate.
     *
     * @return a positive power of two.
     */
    protected abstract int getUnitSize();

    /**
     * Gets the format to use for this path.
     *
     * @return the path format.
     */
    public abstract int getFormat();

    /**
     * Add the command id to the path buffer.
     *
     * @param cmd
     *            the command identifier.
     */
    protected abstract void command(int cmd);

    /**
     * Returns whether a path is closed or not.
     *
     * @return <code>true</code> is this path is closed, <code>false</code> otherwise.
     */
    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Finalize the path buffer:
     * <ul>
     * <li>Add a "close" command</li>
     * </ul>
     */
    public void close() {
        // Each call appends another close command, so callers check isClosed first, as
        // toVGLitePath does.
        command(CMD_CLOSE);
        this.closed = true;
    }

    /**
     * Reset the path buffer.
     */
    public void reset() {
        // The array is kept at its current size and overwritten, so a reset buffer does not
        // shrink.
        this.index = 0;
        this.closed = false;
    }

    /**
     * Close the path and returns the associated VG Lite path.
     *
     * @param left
     *            Specifies the left coordinate of the rectangular bounding box.
     * @param top
     *            Specifies the top coordinate of the rectangular bounding box.
     * @param right
     *            Specifies the right coordinate of the rectangular bounding box.
     * @param bottom
     *            Specifies the bottom coordinate of the rectangular bounding box.
     * @param quality
     *            Specifies the desired quality of the tessellation.
     * @return the VG Lite path.
     */
    public vg_lite_path toVGLitePath(float left, float top, float right, float bottom, int quality) {
        // The close command is added only once, so converting twice does not append a second
        // close.
        if (!isClosed()) {
            close();
        }
        // Only the first index bytes of the buffer form the path.
        return new vg_lite_path(left, top, right, bottom,
                quality, getFormat(), this.path, 0, this.index);
    }

    /**
     * Close the path and updates the provided VG Lite path.
     *
     * @param vgLitePath
     *            the VG Lite path to update.
     * @param left
     *            Specifies the left coordinate of the rectangular bounding box.
     * @param top
     *            Specifies the top coordinate of the rectangular bounding box.
     * @param right
     *            Specifies the right coordinate of the rectangular bounding box.
     * @param bottom
     *            Specifies the bottom coordinate of the rectangular bounding box.
     * @param quality
     *            Specifies the desired quality of the tessellation.
     */
    public void updateVGLitePath(vg_lite_path vgLitePath, float left, float top, float right, float bottom,
            int quality) {
        if (!isClosed()) {
            close();
        }
        vgLitePath.update(left, top, right, bottom, quality, getFormat(), this.path, 0, this.index);
    }
}
