package com.bravetor.vivante.utils;

import com.verisilicon.vivante.vg_lite_matrix;

import ej.bon.Immutables;
import ej.microui.display.GraphicsContext;

import java.util.NoSuchElementException;

/**
 * Utility class that represents a SVG image.
 * <p>
 * It is composed of a list of {@link Path} and contains the width and height of the image.
 */
public class SvgImage {

    /**
     * The array is kept as given, without copying, and paths are drawn in its order.
     */
    private final Path[] paths;
    private final float width;
    private final float height;

    /**
     * Create a new SVG image.
     */
    public SvgImage(Path paths[]) {
        this.paths = paths;
        // Width and height are always zero for images built by this constructor.
        this.width = 0;
        this.height = 0;
    }

    /**
     * Get the SVG image with the given name.
     *
     * @param name
     *            name of the SVG image to get.
     * @return the SVG image with the given name.
     */
    public static SvgImage getSvgImage(String name) {
        try {
            // Any object stored under the name that is not an SvgImage is reported as a missing
            // element instead.
            return (SvgImage) Immutables.get(name);
        } catch (ClassCastException e) {
            // ClassCastException not expected by this method
            throw new NoSuchElementException(e.toString());
        }
    }

    /**
     * Draw the SVG image.
     *
     * @param g
     *            the graphics context where to draw the image
     */
    public void draw(GraphicsContext g) {
        // A new matrix is passed, so the paths are drawn with whatever transform vg_lite_matrix
        // starts with.
        vg_lite_matrix m = new vg_lite_matrix();
        draw(g, m);
    }

    /**
     * Draw the SVG image with the given matrix.
     *
     * @param g
     *            the graphics context where to draw the image
     * @param m
     *            matrix to apply.
     */
    public void draw(GraphicsContext g, vg_lite_matrix m) {
        // Later paths are drawn over earlier ones, all sharing the same matrix.
        for (Path path : this.paths) {
            path.draw(g, m);
        }
    }

    /**
     * Gets the width of the image.
     *
     * @return the width
     */
    public float getWidth() {
        return this.width;
    }

    /**
     * Gets the height of the image.
     *
     * @return the height
     */
    public float getHeight() {
        return this.height;
    }


}
