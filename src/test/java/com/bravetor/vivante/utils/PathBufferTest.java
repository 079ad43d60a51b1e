/*
 * Checks the exact little-endian bytes and format code each path buffer width produces: 0 for
 * signed bytes, 1 for 16-bit, 2 for 32-bit and 3 for floats. Each test sets an offset, records
 * absolute commands and then relative ones, and compares the result against bytes built by hand.
 * The expected data shows that the offset is added to every absolute coordinate and that relative
 * coordinates are kept as given. It also shows that opcodes take the coordinate width (an int for
 * floats) and that a single 0 opcode ends each path.
 */
package com.bravetor.vivante.utils;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

import com.verisilicon.vivante.vg_lite_path;

public class PathBufferTest {

    private static ByteBuffer littleEndian(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Packs each value as a two-byte little-endian short, the layout expected for both opcodes and
     * coordinates in format 1.
     */
    private static byte[] shorts(int... units) {
        ByteBuffer buffer = littleEndian(units.length * 2);
        for (int unit : units) {
            buffer.putShort((short) unit);
        }
        return buffer.array();
    }

    private static byte[] ints(int... units) {
        ByteBuffer buffer = littleEndian(units.length * 4);
        for (int unit : units) {
            buffer.putInt(unit);
        }
        return buffer.array();
    }

    /**
     * The expected text fixes the bounds at 0, 0, 50, 60 and the quality at 2, so every test must
     * build its path with exactly those arguments.
     */
    private static void assertPath(int format, byte[] expected, vg_lite_path path) {
        assertEquals("format=" + format + " bounds=[0.0, 0.0, 50.0, 60.0] quality=2 data=" + Arrays.toString(expected),
                path.toString());
    }

    @Test
    public void buildsS8Path() {
        PathBufferS8 buffer = new PathBufferS8();
        buffer.setOffset((byte) 10, (byte) -20);
        buffer.move((byte) 1, (byte) 2);
        buffer.line((byte) 3, (byte) 4);
        buffer.quad((byte) 5, (byte) 6, (byte) 7, (byte) 8);
        buffer.cubic((byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 13, (byte) 14);
        buffer.lineRel((byte) -1, (byte) -2);
        buffer.moveRel((byte) 5, (byte) -6);

        // Trace with offset (10, -20): move(1, 2) gives opcode 2, then 11, -18; quad adds the
        // offset to both points, giving 6, 15, -14, 17, -12; lineRel(-1, -2) stays 5, -1, -2.
        assertPath(0, new byte[] { 2, 11, -18, 4, 13, -16, 6, 15, -14, 17, -12, 8, 19, -10, 21, -8, 23, -6, 5, -1,
                -2, 3, 5, -6, 0 }, buffer.toVGLitePath(0, 0, 50, 60, 2));
    }

    @Test
    public void buildsS16Path() {
        PathBufferS16 buffer = new PathBufferS16();
        buffer.setOffset((short) 1000, (short) -2000);
        buffer.move((short) 1, (short) 2);
        buffer.line((short) 3, (short) 4);
        buffer.quad((short) 5, (short) 6, (short) 7, (short) 8);
        buffer.cubic((short) 9, (short) 10, (short) 11, (short) 12, (short) 13, (short) 14);
        buffer.lineRel((short) -300, (short) 2);
        buffer.moveRel((short) 5, (short) -600);

        assertPath(1, shorts(2, 1001, -1998, 4, 1003, -1996, 6, 1005, -1994, 1007, -1992, 8, 1009, -1990, 1011,
                -1988, 1013, -1986, 5, -300, 2, 3, 5, -600, 0), buffer.toVGLitePath(0, 0, 50, 60, 2));
    }

    @Test
    public void buildsS32Path() {
        PathBufferS32 buffer = new PathBufferS32();
        buffer.setOffset(100000, -200000);
        buffer.move(1, 2);
        buffer.line(3, 4);
        buffer.quad(5, 6, 7, 8);
        buffer.cubic(9, 10, 11, 12, 13, 14);
        buffer.lineRel(-70000, 2);
        buffer.moveRel(5, -80000);

        assertPath(2, ints(2, 100001, -199998, 4, 100003, -199996, 6, 100005, -199994, 100007, -199992, 8, 100009,
                -199990, 100011, -199988, 100013, -199986, 5, -70000, 2, 3, 5, -80000, 0), buffer.toVGLitePath(0, 0, 50, 60, 2));
    }

    @Test
    public void buildsFP32Path() {
        PathBufferFP32 buffer = new PathBufferFP32();
        buffer.setOffset(0.5f, -2);
        buffer.move(1, 2);
        buffer.line(3, 4);
        buffer.quad(5, 6, 7, 8);
        buffer.cubic(9, 10, 11, 12, 13, 14);
        buffer.lineRel(-1.25f, 2);
        buffer.moveRel(5, -6.5f);

        // 100 bytes hold seven 4-byte opcodes plus eighteen 4-byte floats.
        ByteBuffer expected = littleEndian(100);
        expected.putInt(2).putFloat(1.5f).putFloat(0);
        expected.putInt(4).putFloat(3.5f).putFloat(2);
        expected.putInt(6).putFloat(5.5f).putFloat(4).putFloat(7.5f).putFloat(6);
        expected.putInt(8).putFloat(9.5f).putFloat(8).putFloat(11.5f).putFloat(10).putFloat(13.5f).putFloat(12);
        expected.putInt(5).putFloat(-1.25f).putFloat(2);
        expected.putInt(3).putFloat(5).putFloat(-6.5f);
        expected.putInt(0);
        assertPath(3, expected.array(), buffer.toVGLitePath(0, 0, 50, 60, 2));
    }

    @Test
    public void closesOnceAndUpdatesAfterReset() {
        PathBufferS16 buffer = new PathBufferS16();
        buffer.move((short) 1, (short) 2);
        vg_lite_path path = buffer.toVGLitePath(0, 0, 50, 60, 2);
        // A second path built from the same buffer still ends with a single 0 opcode, so the end
        // mark is not appended again.
        assertPath(1, shorts(2, 1, 2, 0), buffer.toVGLitePath(0, 0, 50, 60, 2));

        buffer.reset();
        buffer.move((short) 3, (short) 4);
        buffer.line((short) 5, (short) 6);
        // Rewrites the path object made before the reset instead of creating a new one; the
        // assertion below checks that same object.
        buffer.updateVGLitePath(path, 0, 0, 50, 60, 2);
        assertPath(1, shorts(2, 3, 4, 4, 5, 6, 0), path);
    }
}
