/*
 * Checks that an image draws its paths in array order on each call, using the identity matrix when
 * none is given. Lookup by id returns the stored image itself, but throws NoSuchElementException
 * both for an id holding another kind of object and for an unknown id.
 */
package com.bravetor.vivante.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;

import com.verisilicon.vivante.vg_lite_path;

import ej.bon.Immutables;
import ej.microui.display.GraphicsContext;

public class SvgImageTest {

    private static final String IDENTITY = "[1.000, 0.000, 0.000, 0.000, 1.000, 0.000, 0.000, 0.000, 1.000]";

    @Test
    public void drawsEveryPathInOrder() {
        vg_lite_path path = PathsTest.triangle();
        // Both entries share one path and differ only in colour, so the colours show the order of
        // the draws.
        SvgImage image = new SvgImage(new Path[] { new ColoredPath(path, 1, 0), new ColoredPath(path, 2, 0) });
        GraphicsContext g = new GraphicsContext();

        image.draw(g);
        image.draw(g, PathsTest.translated());

        String drawn = "path " + path + " fill=0 blend=1 matrix=";
        assertEquals(Arrays.asList(drawn + IDENTITY + " color=1", drawn + IDENTITY + " color=2",
                drawn + PathsTest.TRANSLATED + " color=1", drawn + PathsTest.TRANSLATED + " color=2"),
                g.getRecords());
    }

    @Test
    public void findsImagesByName() {
        SvgImage image = new SvgImage(new Path[0]);
        // Immutables keeps a static map, so these entries remain for later tests in the same run.
        Immutables.put("logo", image);
        Immutables.put("title", "not an image");

        assertSame(image, SvgImage.getSvgImage("logo"));
        for (String name : new String[] { "title", "unknown" }) {
            try {
                SvgImage.getSvgImage(name);
                throw new AssertionError(name);
            } catch (NoSuchElementException e) {
                // expected
            }
        }
    }
}
