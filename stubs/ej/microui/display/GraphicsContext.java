/*
 * Stand-in for MicroUI's ej.microui.display.GraphicsContext (the display is a host, not rebuilt).
 * There is no display here: it holds one text line per draw made on it, in order.
 */
package ej.microui.display;

import java.util.ArrayList;
import java.util.List;

public class GraphicsContext {

    private final List<String> records = new ArrayList<>();

    /**
     * Records a draw made on this graphics context.
     */
    public void record(String draw) {
        this.records.add(draw);
    }

    /**
     * Gets the draws made on this graphics context, in order.
     */
    public List<String> getRecords() {
        return this.records;
    }
}
