/*
 * Uses reflection to check that every constant in R's nested classes has top byte 0x7f, shares one
 * second byte per class that no other class uses, and never repeats.
 */
package com.pritavo.books31943;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowThePackageAndTypeRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // -1 means no field has been seen yet, so the first field sets the class's type byte.
            int type = -1;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type < 0) {
                    // For 0x7f0b001c, this gives 0x0b.
                    type = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, type, (id >> 16) & 0xff);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // Classes without fields add no type byte.
        assertEquals(8, types.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
