/*
 * Stand-in for the VG Lite Java binding's matrix, which no registry serves: a 3x3 float matrix,
 * identity when created. Each transform multiplies the given matrix on the right, as VG Lite does.
 */
package com.verisilicon.vivante;

import java.util.Locale;

public class vg_lite_matrix {

    /**
     * The values, row by row.
     */
    private final float[] m = { 1, 0, 0, 0, 1, 0, 0, 0, 1 };

    public static void vg_lite_copy(vg_lite_matrix from, vg_lite_matrix to) {
        System.arraycopy(from.m, 0, to.m, 0, 9);
    }

    public static void vg_lite_translate(float x, float y, vg_lite_matrix matrix) {
        multiply(matrix, 1, 0, x, 0, 1, y);
    }

    /**
     * @param angle
     *            the angle in degrees.
     */
    public static void vg_lite_rotate(float angle, vg_lite_matrix matrix) {
        float cos = (float) Math.cos(Math.toRadians(angle));
        float sin = (float) Math.sin(Math.toRadians(angle));
        multiply(matrix, cos, -sin, 0, sin, cos, 0);
    }

    public static void vg_lite_scale(float sx, float sy, vg_lite_matrix matrix) {
        multiply(matrix, sx, 0, 0, 0, sy, 0);
    }

    /**
     * Multiplies the matrix on the right by the affine transform whose first two rows are given.
     */
    private static void multiply(vg_lite_matrix matrix, float a, float b, float c, float d, float e, float f) {
        float[] m = matrix.m;
        for (int row = 0; row < 9; row += 3) {
            float x = m[row];
            float y = m[row + 1];
            m[row] = x * a + y * d;
            m[row + 1] = x * b + y * e;
            m[row + 2] += x * c + y * f;
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < 9; i++) {
            s.append(i == 0 ? "" : ", ").append(String.format(Locale.ROOT, "%.3f", this.m[i]));
        }
        return s.append(']').toString();
    }
}
