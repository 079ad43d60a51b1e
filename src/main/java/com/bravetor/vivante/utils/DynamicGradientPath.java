package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite;
import com.verisilicon.vivante.vg_lite_gradient;
import com.verisilicon.vivante.vg_lite_matrix;
import com.verisilicon.vivante.vg_lite_path;

import ej.microui.display.GraphicsContext;

/**
 * Wrapper class of a {@link vg_lite_path} with a dynamic gradient.
 */
public class DynamicGradientPath implements Path {

    private final vg_lite_path path;
    private final float x1;
    private final float y1;
    private final float length;
    private final float angle;
    private final int[] colors;
    private final int[] stops;

    private final int fillRule;

    /**
     * Create a new gradient path
     *
     * @param path
     *            the VG Path
     * @param x1
     *            x coordinate of the starting point
     * @param y1
     *            y coordinate of the starting point
     * @param length
     *            length of the X ramp
     * @param angle
     *            Angle of the X ramp
     * @param colors
     *            Color list
     * @param stops
     *            The distribution interval of colors
     * @param fillRule
     *            initial fill rule constant
     */
    public DynamicGradientPath(vg_lite_path path, float x1, float y1, float length, float angle, int[] colors,
            int[] stops, int fillRule) {
        this.path = path;
        this.x1 = x1;
        this.y1 = y1;
        this.length = length;
        this.angle = angle;

        this.colors = colors;
        this.stops = stops;

        this.fillRule = fillRule;
    }

    /**
     * Gets the Vector Graphic Path (the path component)
     *
     * Note: Can be null
     *
     * @return the Vector Graphic Path
     */
    @Override
    public vg_lite_path getVGLitePath() {
        return path;
    }

    @Override
    public void draw(GraphicsContext g, vg_lite_matrix m) {
        // A new gradient is built on every draw and closed at the end, so nothing is kept between
        // calls.
        vg_lite_gradient gradient = new vg_lite_gradient();

        vg_lite_matrix gradientMatrix = gradient.getMatrix();
        // The gradient matrix starts from the drawing matrix so the ramp follows the same
        // transform as the path.
        vg_lite_matrix.vg_lite_copy(m, gradientMatrix);
        vg_lite_matrix.vg_lite_translate(this.x1, this.y1, gradientMatrix);
        vg_lite_matrix.vg_lite_rotate(this.angle, gradientMatrix);
        // Dividing by 256 maps the ramp onto the requested length; for example a length of 128
        // gives an X scale of 0.5.
        vg_lite_matrix.vg_lite_scale(this.length / 256f, 1, gradientMatrix);

        vg_lite_gradient.vg_lite_init_grad(gradient);
        // The color count comes from colors alone, so stops is expected to hold at least as many
        // entries.
        vg_lite_gradient.vg_lite_set_grad(gradient, this.colors.length, this.colors, this.stops);
        vg_lite_gradient.vg_lite_update_grad(gradient);

        vg_lite.vg_lite_draw_gradient(g, this.path, this.fillRule, m, gradient, 1);

        // Closed only after the draw call returns; closing it earlier would release the gradient
        // before it is used.
        gradient.close();
    }

}
