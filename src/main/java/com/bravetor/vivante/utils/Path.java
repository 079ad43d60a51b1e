package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite_matrix;
import com.verisilicon.vivante.vg_lite_path;

import ej.microui.display.GraphicsContext;

/**
 * Represents a Vector Graphic Path (with VG Matrix).
 */
public interface Path {

    /**
     * Gets the Vector Graphic Path 
     * 
     * Note: Can be null
     * 
     * @return the Vector Graphic Path
     */
    vg_lite_path getVGLitePath();

    /**
     * Draw the VG Path with the given matrix
     * 
     * @param g graphics context
     * @param m matrix to apply
     */
    void draw(GraphicsContext g, vg_lite_matrix m);

}
