/*
 * Checks what each kind of path passes to the recorded draw: the fill rule given to its
 * constructor, blend 1, the caller's matrix, and either a colour or a gradient. A gradient path
 * draws the gradient the caller set up, and its matrix is not combined with the draw matrix. A
 * dynamic gradient path instead places its ramp by combining the draw matrix with its position,
 * angle and length.
 */
package com.bravetor.vivante.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.verisilicon.vivante.vg_lite_gradient;
import com.verisilicon.vivante.vg_lite_matrix;
import com.verisilicon.vivante.vg_lite_path;

import ej.microui.display.GraphicsContext;

public class PathsTest {

    /**
     * The text of translate(10, 20) applied to an identity matrix, printed row by row.
     */
    static final String TRANSLATED = "[1.000, 0.000, 10.000, 0.000, 1.000, 20.000, 0.000, 0.000, 1.000]";

    static vg_lite_path triangle() {
        PathBufferS8 buffer = new PathBufferS8();
        buffer.move((byte) 0, (byte) 0);
        buffer.line((byte) 10, (byte) 0);
        buffer.line((byte) 0, (byte) 10);
        return buffer.toVGLitePath(0, 0, 10, 10, 1);
    }

    static vg_lite_matrix translated() {
        vg_lite_matrix m = new vg_lite_matrix();
        vg_lite_matrix.vg_lite_translate(10, 20, m);
        return m;
    }

    @Test
    public void coloredPathDrawsItsColor() {
        vg_lite_path path = triangle();
        GraphicsContext g = new GraphicsContext();

        new ColoredPath(path, 0xFF00FF00, 1).draw(g, translated());

        assertEquals(Arrays.asList("path " + path + " fill=1 blend=1 matrix=" + TRANSLATED + " color=" + 0xFF00FF00),
                g.getRecords());
    }

    @Test
    public void gradientPathDrawsTheCallersGradient() {
        vg_lite_path path = triangle();
        vg_lite_gradient gradient = new vg_lite_gradient();
        vg_lite_matrix.vg_lite_scale(2, 3, gradient.getMatrix());
        // Colours and stops appear in the recorded draw only after vg_lite_update_grad, so init,
        // set and update must run in that order.
        vg_lite_gradient.vg_lite_init_grad(gradient);
        vg_lite_gradient.vg_lite_set_grad(gradient, 2, new int[] { 1, 2 }, new int[] { 0, 255 });
        vg_lite_gradient.vg_lite_update_grad(gradient);
        GraphicsContext g = new GraphicsContext();

        new GradientPath(path, gradient, 0).draw(g, translated());

        assertEquals(Arrays.asList("gradient " + path + " fill=0 blend=1 matrix=" + TRANSLATED
                + " gradient matrix=[2.000, 0.000, 0.000, 0.000, 3.000, 0.000, 0.000, 0.000, 1.000] colors=[1, 2]"
                + " stops=[0, 255]"), g.getRecords());
    }

    @Test
    public void dynamicGradientPathPlacesItsRamp() {
        vg_lite_path path = triangle();
        GraphicsContext g = new GraphicsContext();

        // Trace from translate(10, 20): T(5, 6) moves the origin to 15, 26; R(90) turns the first
        // column to 0, 1 and the second to -1, 0; S(2, 1) doubles the first column, giving 0, -1,
        // 15 over 2, 0, 26.
        new DynamicGradientPath(path, 5, 6, 512, 90, new int[] { 1, 2 }, new int[] { 0, 255 }, 0).draw(g,
                translated());

        // m . T(5, 6) . R(90) . S(512 / 256, 1)
        assertEquals(Arrays.asList("gradient " + path + " fill=0 blend=1 matrix=" + TRANSLATED
                + " gradient matrix=[0.000, -1.000, 15.000, 2.000, 0.000, 26.000, 0.000, 0.000, 1.000]"
                + " colors=[1, 2] stops=[0, 255]"), g.getRecords());
    }
}
