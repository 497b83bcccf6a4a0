package com.lanvatra.ddzx.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates instances from the generic arguments a class gives its superclass, as the MVP bases do
 * for their presenter and model.
 */
public class ClassReflectHelper {

    /**
     * Creates an instance of the type argument at index of obj's generic superclass, through its
     * no-argument constructor. For SomeActivity extends BaseMvpActivity&lt;P, M&gt;, index 0 gives
     * a new P and index 1 a new M. Returns null when that is not possible (no such argument, no
     * public no-argument constructor, an abstract type).
     */
    public static Object getT(Object obj, int index) {
        try {
            Type superType = obj.getClass().getGenericSuperclass();
            // A non-generic superclass, an index out of range or a type argument that is not a
            // plain class throws here and ends in the catch.
            Type type = ((ParameterizedType) superType).getActualTypeArguments()[index];
            // A constructor that throws also lands in the catch and gives null.
            return ((Class<?>) type).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
