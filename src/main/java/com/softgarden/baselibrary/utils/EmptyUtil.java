/*
 * Uniform emptiness test for values of unknown type, decided by their runtime kind.
 */
package com.softgarden.baselibrary.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Emptiness of texts, collections, maps and arrays; null is empty, other objects are not. */
public class EmptyUtil {

    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        // Arrays of any element type, primitives included, are measured through reflection: an
        // int[0] is empty, an int[3] is not.
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
