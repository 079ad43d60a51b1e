package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite;
import com.verisilicon.vivante.vg_lite_matrix;
import com.verisilicon.vivante.vg_lite_path;

import ej.microui.display.GraphicsContext;

/**
 * Wrapper class of a {@link vg_lite_path} with a color.
 */
public class ColoredPath implements Path {

    /**
     * The path may be null, as getVGLitePath notes; it and the color are stored as given and never
     * changed.
     */
    private final vg_lite_path path;
    private final int color;
    private final int fillRule;

    /**
     * Create a new colored path
     *
     * @param path
     *            path
     * @param color
     *            color
     * @param fillRule
     *            initial fill rule constant
     */
    public ColoredPath(vg_lite_path path, int color, int fillRule) {
        this.path = path;
        this.color = color;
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
        // The matrix is passed straight through, so the path is drawn in the caller's coordinate
        // space with this fixed color and fill rule.
        vg_lite.vg_lite_draw_path(g, this.path, this.fillRule, m, 1, this.color);
    }

}
