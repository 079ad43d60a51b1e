/*
 * Stand-in for the VG Lite GPU's Java binding (the GPU is a renderer, not rebuilt). There is no
 * GPU here: each draw is recorded, as one text line, on the graphics context it was given.
 */
package com.verisilicon.vivante;

import ej.microui.display.GraphicsContext;

public class vg_lite {

    public static void vg_lite_draw_path(GraphicsContext g, vg_lite_path path, int fillRule, vg_lite_matrix matrix,
            int blend, int color) {
        g.record("path " + path + " fill=" + fillRule + " blend=" + blend + " matrix=" + matrix + " color="
                + color);
    }

    public static void vg_lite_draw_gradient(GraphicsContext g, vg_lite_path path, int fillRule,
            vg_lite_matrix matrix, vg_lite_gradient gradient, int blend) {
        g.record("gradient " + path + " fill=" + fillRule + " blend=" + blend + " matrix=" + matrix + " gradient "
                + gradient);
    }
}
