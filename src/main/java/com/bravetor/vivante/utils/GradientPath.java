package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite;
import com.verisilicon.vivante.vg_lite_gradient;
import com.verisilicon.vivante.vg_lite_matrix;
import com.verisilicon.vivante.vg_lite_path;

import ej.microui.display.GraphicsContext;

/**
 * Wrapper class of a {@link vg_lite_path} and a {@link vg_lite_gradient}.
 */
public class GradientPath implements Path {

    private final vg_lite_path path;
    /**
     * The gradient is shared with the caller and must already be initialized and updated before
     * draw is called.
     */
    private final vg_lite_gradient gradient;

    private final int fillRule;

    /**
     * Create a new gradient path
     *
     * @param path
     *            the VG Path
     * @param gradient
     *            the gradient (well configured)
     * @param fillRule
     *            initial fill rule constant
     */
    public GradientPath(vg_lite_path path, vg_lite_gradient gradient, int fillRule) {
        this.path = path;
        this.gradient = gradient;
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

    /**
     * Gets the gradient (the gradient component)
     *
     * Note: Can be null
     *
     * @return the gradient
     */
    public vg_lite_gradient getGradient() {
        return gradient;
    }

    @Override
    public void draw(GraphicsContext g, vg_lite_matrix m) {
        // Unlike DynamicGradientPath, the gradient matrix is left as the caller set it and is not
        // combined with m.
        vg_lite.vg_lite_draw_gradient(g, this.path, this.fillRule, m, this.gradient, 1);
    }

}
