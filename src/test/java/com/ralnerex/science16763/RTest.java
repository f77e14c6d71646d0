/*
 * Reflects over R's nested classes and checks that each field's id has top byte 0x7f, that each
 * class uses one type byte unused by the others, and that no id repeats.
 */
package com.ralnerex.science16763;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHavePackageByteOneTypeBytePerClassAndAreUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift >>> keeps the sign bit from spreading into the compared top
                // byte.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The shift and mask take bits 16 to 23, so 0x7f020001 gives type byte 0x02.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue("type byte shared by " + name, typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue("duplicate id " + name, ids.add(id));
            }
        }
    }
}
