/*
 * Stand-in for the VG Lite Java binding's path, which no registry serves. It keeps the bounding
 * box, the quality, the format and a copy of the path bytes.
 */
package com.verisilicon.vivante;

import java.util.Arrays;

public class vg_lite_path {

    private float[] bounds;
    private int quality;
    private int format;
    private byte[] data;

    public vg_lite_path(float left, float top, float right, float bottom, int quality, int format, byte[] path,
            int offset, int length) {
        update(left, top, right, bottom, quality, format, path, offset, length);
    }

    /**
     * Replaces the bounding box, quality, format and bytes of this path.
     */
    public void update(float left, float top, float right, float bottom, int quality, int format, byte[] path,
            int offset, int length) {
        this.bounds = new float[] { left, top, right, bottom };
        this.quality = quality;
        this.format = format;
        this.data = Arrays.copyOfRange(path, offset, offset + length);
    }

    @Override
    public String toString() {
        return "format=" + this.format + " bounds=" + Arrays.toString(this.bounds) + " quality=" + this.quality
                + " data=" + Arrays.toString(this.data);
    }
}
