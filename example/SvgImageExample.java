/*
 * Builds a square from 16-bit path commands and a curve from float commands, then wraps them as a
 * solid-colour path and a gradient-ramp path in one image stored under the id "logo". It looks the
 * image up by that id, draws it moved by (50, 40) and prints the line recorded for each draw.
 */
import com.bravetor.vivante.utils.ColoredPath;
import com.bravetor.vivante.utils.DynamicGradientPath;
import com.bravetor.vivante.utils.Path;
import com.bravetor.vivante.utils.PathBufferFP32;
import com.bravetor.vivante.utils.PathBufferS16;
import com.bravetor.vivante.utils.SvgImage;
import com.verisilicon.vivante.vg_lite_matrix;

import ej.bon.Immutables;
import ej.microui.display.GraphicsContext;

/**
 * Builds an image of two paths, finds it by name and prints what drawing it does.
 */
public class SvgImageExample {

    public static void main(String[] args) {
        PathBufferS16 square = new PathBufferS16();
        square.setOffset((short) 10, (short) 10);
        square.move((short) 0, (short) 0);
        square.line((short) 100, (short) 0);
        square.line((short) 100, (short) 100);
        square.line((short) 0, (short) 100);

        PathBufferFP32 wave = new PathBufferFP32();
        wave.setOffset(10, 120);
        wave.move(0, 0);
        wave.cubic(30, -20, 70, 20, 100, 0);

        // The bounds given with each path match its offset coordinates: the square spans 10 to 110
        // on both axes, and the curve's control points at y -20 and 20 around its offset of 120
        // give 100 to 140.
        Path[] paths = { new ColoredPath(square.toVGLitePath(10, 10, 110, 110, 1), 0xFF2060C0, 0),
                new DynamicGradientPath(wave.toVGLitePath(10, 100, 110, 140, 1), 10, 120, 100, 0,
                        new int[] { 0xFFFF0000, 0xFF0000FF }, new int[] { 0, 255 }, 0) };
        Immutables.put("logo", new SvgImage(paths));

        vg_lite_matrix m = new vg_lite_matrix();
        vg_lite_matrix.vg_lite_translate(50, 40, m);
        GraphicsContext g = new GraphicsContext();
        SvgImage.getSvgImage("logo").draw(g, m);
        for (String drawn : g.getRecords()) {
            System.out.println(drawn);
        }
    }
}
