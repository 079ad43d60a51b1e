/*
 * Stand-in for the VG Lite Java binding's linear gradient, which no registry serves. It keeps its
 * own matrix and the colours and stops that a draw uses.
 */
package com.verisilicon.vivante;

import java.util.Arrays;

public class vg_lite_gradient {

    private final vg_lite_matrix matrix = new vg_lite_matrix();
    private int[] colors;
    private int[] stops;
    private int[] drawnColors;
    private int[] drawnStops;

    public vg_lite_matrix getMatrix() {
        return this.matrix;
    }

    /**
     * Releases the colours and stops.
     */
    public void close() {
        this.colors = null;
        this.stops = null;
        this.drawnColors = null;
        this.drawnStops = null;
    }

    /**
     * Starts the gradient with no colours; the matrix is left as it is.
     */
    public static void vg_lite_init_grad(vg_lite_gradient gradient) {
        gradient.close();
    }

    /**
     * Keeps the first count colours and stops, for the next update.
     */
    public static void vg_lite_set_grad(vg_lite_gradient gradient, int count, int[] colors, int[] stops) {
        gradient.colors = Arrays.copyOf(colors, count);
        gradient.stops = Arrays.copyOf(stops, count);
    }

    /**
     * Makes the colours and stops last set the ones a draw uses.
     */
    public static void vg_lite_update_grad(vg_lite_gradient gradient) {
        gradient.drawnColors = gradient.colors;
        gradient.drawnStops = gradient.stops;
    }

    @Override
    public String toString() {
        return "matrix=" + this.matrix + " colors=" + Arrays.toString(this.drawnColors) + " stops="
                + Arrays.toString(this.drawnStops);
    }
}
