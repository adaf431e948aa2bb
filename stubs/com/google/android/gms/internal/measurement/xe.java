// Stand-in for io.sentry.JsonReflectionObjectSerializer (minified, repackaged into this package): b = serialize an
// object into plain values (maps of its fields, lists, strings, numbers, booleans) up to maxDepth levels.
package com.google.android.gms.internal.measurement;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class xe {
    private final int maxDepth;
    private final Map<Object, Object> visiting = new IdentityHashMap<>();

    public xe(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public Object b(ILogger logger, Object object) throws Exception {
        return serialize(object, logger, 0);
    }

    private Object serialize(Object object, ILogger logger, int depth) throws Exception {
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean) {
            return object;
        }
        if (object instanceof Character || object.getClass().isEnum()) {
            return object.toString();
        }
        if (depth >= maxDepth) {
            logger.e(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.");
            return object.toString();
        }
        if (visiting.containsKey(object)) {
            logger.e(SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.");
            return object.toString();
        }
        visiting.put(object, object);
        try {
            if (object.getClass().isArray()) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < Array.getLength(object); i++) {
                    list.add(serialize(Array.get(object, i), logger, depth + 1));
                }
                return list;
            }
            if (object instanceof Collection) {
                List<Object> list = new ArrayList<>();
                for (Object element : (Collection<?>) object) {
                    list.add(serialize(element, logger, depth + 1));
                }
                return list;
            }
            Map<String, Object> map = new LinkedHashMap<>();
            if (object instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), serialize(entry.getValue(), logger, depth + 1));
                }
                return map;
            }
            // Dates, time zones, locales, UUIDs and URIs fall through to field reflection here,
            // whereas Sentry's serializer turns each into its own string form.
            for (Field field : object.getClass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                map.put(field.getName(), serialize(field.get(object), logger, depth + 1));
            }
            return map;
        } finally {
            visiting.remove(object);
        }
    }
}
