/*
 * Checks the resource table R: the AdsAttrs index constants must select their matching attr ids,
 * and every static int across R's nested classes except styleable must be distinct.
 */
package com.obdanex.yeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void adsAttrsOffsetsSelectTheirAttrs() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void resourceIdsAreUnique() throws IllegalAccessException {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable ints are array offsets rather than ids, so equal small values across
            // arrays are expected.
            if (type == R.styleable.class) continue;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                String name = type.getSimpleName() + "." + field.getName();
                // Map.put returns the earlier name stored for this value, so non-null means a
                // collision.
                assertNull(name + " repeats an id", seen.put(field.getInt(null), name));
            }
        }
        // Keeps the test from passing vacuously when reflection finds no fields.
        assertFalse("no ids found", seen.isEmpty());
    }
}
