// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore): one document of the
// local store at the time it was read. toObject maps its fields onto a class with a no-argument
// constructor, by @PropertyName on a setter or by the property's own name.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Cloud Firestore, get takes a plain key with no dotted path into nested maps. toObject
 * also fills private fields, where Firestore maps only public fields and accessors. It wraps a
 * number too large for an int field where Firestore throws, and it turns a number into text for a
 * String field, which Firestore also rejects.
 */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data == null ? null : new HashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public DocumentReference getReference() {
        return reference;
    }

    public String getId() {
        return reference.getId();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : valueType.cast(convert(data, valueType));
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String name = String.valueOf(entry.getKey());
                Method setter = findSetter(type, name);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, name);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String name) {
        String plain = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getParameterCount() != 1) continue;
            PropertyName property = method.getAnnotation(PropertyName.class);
            if (property != null ? property.value().equals(name) : method.getName().equals(plain)) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                PropertyName property = field.getAnnotation(PropertyName.class);
                if (property != null ? property.value().equals(name) : field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object convert(Object value, Type target) {
        if (value == null) return null;
        Class<?> raw = target instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) target).getRawType()
                : target instanceof Class ? (Class<?>) target : Object.class;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            if (raw == String.class) return String.valueOf(value);
            return value;
        }
        if (value instanceof List && List.class.isAssignableFrom(raw)) {
            Type element = target instanceof ParameterizedType
                    ? ((ParameterizedType) target).getActualTypeArguments()[0] : Object.class;
            if (element instanceof java.lang.reflect.WildcardType) {
                element = ((java.lang.reflect.WildcardType) element).getUpperBounds()[0];
            }
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(convert(item, element));
            return list;
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(raw) && raw != Object.class) {
            return toBean((Map<?, ?>) value, raw);
        }
        return value;
    }
}
