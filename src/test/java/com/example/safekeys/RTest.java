/*
 * Checks by reflection that each int constant in R's nested classes has top byte 0x7f, shares its
 * upper 16 bits with its class's other fields, and rises strictly in field-name order.
 */
package com.example.safekeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndOrderedByName() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            Arrays.sort(fields, Comparator.comparing(Field::getName));
            int previous = 0;
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020003 >>> 16 gives 0x7f02.
                assertEquals(name, fields[0].getInt(null) >>> 16, id >>> 16);
                assertTrue(name, id > previous);
                previous = id;
            }
            // Each class is keyed by its last id's upper 16 bits, so two classes sharing them fail
            // here.
            assertTrue(type.getSimpleName(), types.add(previous >>> 16));
        }
        assertTrue("R has no ids", !types.isEmpty());
    }
}
