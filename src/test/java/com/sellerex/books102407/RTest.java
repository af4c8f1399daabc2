/*
 * Uses reflection to check that every field of each class nested in R has top byte 0x7f, shares
 * its upper 16 bits with its own class only, and never repeats, with exactly eight nested classes
 * and one pinned layout id.
 */
package com.sellerex.books102407;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHaveAppPackageOneTypePerClassAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : nested.getDeclaredFields()) {
                // getInt(null) needs static int fields; any other field throws.
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class prefix, e.g. 0x7f0b001c >>> 16 is 0x7f0b.
                    type = id >>> 16;
                    assertTrue("type shared: " + name, types.add(type));
                }
                assertEquals(name, (int) type, id >>> 16);
                assertTrue("id repeated: " + name, ids.add(id));
            }
        }
        assertEquals(8, types.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
