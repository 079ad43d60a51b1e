/*
 * Stand-in for MicroEJ's ej.bon.Immutables, which no registry serves. On the device the
 * application's build places its immutable objects in read-only memory under ids; here the
 * application puts each object under its id itself.
 */
package ej.bon;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class Immutables {

    private static final Map<String, Object> OBJECTS = new HashMap<>();

    /**
     * Places an object under the given id, as the application's build does on the device.
     */
    public static void put(String id, Object object) {
        OBJECTS.put(id, object);
    }

    /**
     * Gets the immutable object with the given id.
     *
     * @throws NoSuchElementException
     *             if no object stands under the id.
     */
    public static Object get(String id) {
        Object object = OBJECTS.get(id);
        if (object == null) {
            throw new NoSuchElementException(id);
        }
        return object;
    }
}
