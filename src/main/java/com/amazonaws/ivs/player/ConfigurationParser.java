/*
 * Maps JSON objects onto the public fields of configuration classes by reflection, and back again,
 * handling only fields annotated with Json. Reading takes each field's key from the annotation or
 * the field name and sends the value to a primitive, array or nested-object handler, recursing for
 * nested classes. Writing walks the same fields and builds a JSONObject. Field lists are cached
 * per class in a shared static map, so each class is reflected once.
 */
package com.amazonaws.ivs.player;

import com.amazonaws.ivs.player.json.Json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigurationParser {
    /**
     * Both directions fill this lazily with getFields results, so only public fields, including
     * inherited public ones, are ever considered.
     */
    static HashMap<Class, Field[]> classToFieldMap = new HashMap<>();

    /**
     * Contract for types that fill themselves from a JSONObject and produce one; both methods may
     * throw JSONException.
     */
    public interface Encodable {
        void updateWithJson(JSONObject json) throws JSONException;
        JSONObject toJson() throws JSONException;
    }

    /**
     * Only IllegalAccessException is turned into JSONException; callers convert each value to the
     * field's type first, so Field.set does not see a wrong type.
     */
    private static <T> void SetFieldValue(Field field, T value, Object target) throws JSONException {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new JSONException("Couldn't set " + field.getName() + " with value " + value);
        }
    }

    /**
     * Wraps a reflective read failure in JSONException, so callers handle a single exception type.
     */
    private static Object GetFieldValue(Field field, Object target) throws JSONException {
        Object value = null;
        try {
            value = field.get(target);
        } catch (IllegalAccessException e) {
            throw new JSONException("Couldn't get " + field.getName() + " value");
        }
        return value;
    }

    /**
     * Basic types are stored directly as JSON values: any primitive, plus String, Integer, Long,
     * Double and Boolean. Other wrappers such as Float count as composite, so a Float field is
     * read through handleComposite and needs a JSON object.
     */
    private static <T> boolean isBasicType(Class<T> aClass) {
        return aClass.isPrimitive() ||
                (aClass == String.class) ||
                (aClass == Integer.class) ||
                (aClass == Long.class) ||
                (aClass == Double.class) ||
                (aClass == Boolean.class);
    }

    /**
     * Returns true only if every element is an instance of aClass. Integer elements are also
     * accepted when aClass is Long or Double, and an empty array passes. For Double, [1, 2.5]
     * passes because 1 is an Integer; for Integer, [1, 2.5] fails on 2.5.
     */
    private static <T> boolean checkJsonArrayType(JSONArray array, Class<T> aClass) throws JSONException {
        for (int i = 0; i < array.length(); i++){
            boolean isInteger = array.get(i) instanceof Integer;
            // The probes use boxed 0L and 0.0, so isNumeric is true for Long or Double and also
            // for supertypes such as Number or Object.
            boolean isNumeric = (aClass.isInstance(0L) ||
                             (aClass.isInstance(0.0)));

            if (!aClass.isInstance(array.get(i)) && !(isInteger && isNumeric)) {
               return false;
           }
        }
        return true;
    }

    /**
     * Never throws on bad content. A non-array value, an element of the wrong type or an
     * unsupported component type each leave the field as a zero-length array. Element types are
     * checked before any value is copied, so a partially filled array is never stored.
     */
    private static <T> void handleArray(Field field, String fieldName, JSONObject jsonObject, T configInstance) throws JSONException{
        Class aClass = field.getType().getComponentType();
        Class aArrayClass = field.getType();

        if (!(jsonObject.get(fieldName) instanceof JSONArray)) {
            SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
            return;
        }

        JSONArray jsonArray = jsonObject.getJSONArray(fieldName);
        // Both int[] and Integer[] take this branch. Array.set unboxes each Integer for int[] and
        // stores it unchanged for Integer[].
        if (aArrayClass == int[].class || aArrayClass == Integer[].class) {
            if (!checkJsonArrayType(jsonArray, Integer.class)) {
                SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
                return;
            }
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Array.set(array, i, jsonArray.getInt(i));
            }
            SetFieldValue(field, array, configInstance);
        } else if (aArrayClass == long[].class || aArrayClass == Long[].class) {
            if (!checkJsonArrayType(jsonArray, Long.class)) {
                SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
                return;
            }
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // getLong widens the Integer elements that checkJsonArrayType let through.
                Array.set(array, i, jsonArray.getLong(i));
            }
            SetFieldValue(field, array, configInstance);
        } else if (aArrayClass == double[].class || aArrayClass == Double[].class) {
            if (!checkJsonArrayType(jsonArray, Double.class)) {
                SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
                return;
            }
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Array.set(array, i, jsonArray.getDouble(i));
            }
            SetFieldValue(field, array, configInstance);
        } else if (aArrayClass == boolean[].class || aArrayClass == Boolean[].class) {
            if (!checkJsonArrayType(jsonArray, Boolean.class)) {
                SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
                return;
            }
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Array.set(array, i, jsonArray.getBoolean(i));
            }
            SetFieldValue(field, array, configInstance);
        } else if (aArrayClass == String[].class) {
            if (!checkJsonArrayType(jsonArray, String.class)) {
                SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
                return;
            }
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Array.set(array, i, jsonArray.getString(i));
            }
            SetFieldValue(field, array, configInstance);
        } else if (checkJsonArrayType(jsonArray, JSONObject.class)) {
            Object array = Array.newInstance(aClass, jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                Array.set(array, i, createConfigurationFromJson(jsonArray.getJSONObject(i), aClass));
            }
            SetFieldValue(field, array, configInstance);
        } else {
            SetFieldValue(field, Array.newInstance(aClass, 0), configInstance);
        }
    }

    /**
     * Updates an existing nested object in place, so keys missing from the JSON keep their current
     * values, and only a null field gets a fresh instance. getJSONObject throws JSONException if
     * the value is not an object.
     */
    private static <T> void handleComposite(Field field, String fieldName, Class aClass, JSONObject jsonObject, T configInstance) throws JSONException {
        JSONObject anotherObjectJson = jsonObject.getJSONObject(fieldName);
        Object subObject = GetFieldValue(field, configInstance);
        if (subObject == null) {
            subObject = createConfigurationFromJson(anotherObjectJson, aClass);
        } else {
            updateConfigurationFromJson(anotherObjectJson, subObject);
        }
        // Storing back matters when the object was newly created. For an updated object, it writes
        // back the same reference.
        SetFieldValue(field, subObject, configInstance);
        return;
    }

    /**
     * Checks the JSON value's runtime type against the field type and throws JSONException naming
     * both on a mismatch. Integers widen to long or double fields, but nothing narrows: a Long or
     * Double value for an int field throws. A JSON null fails every branch.
     */
    private static <T> void handlePrimitive(Field field, String fieldName, Class aClass, JSONObject jsonObject, T configInstance) throws JSONException {
        Object value = jsonObject.get(fieldName);

        if (aClass == int.class || aClass == Integer.class) {
            if (!(value instanceof Integer)) {
                throw new JSONException("Found json element {" + fieldName + "} expected type integer, found " + value.getClass().getName());
            }
            SetFieldValue(field, (Integer)value, configInstance);
        } else if (aClass == long.class || aClass == Long.class) {
            if (value instanceof Long) {
                SetFieldValue(field, (Long)value, configInstance);
            } else if (value instanceof Integer) {
                SetFieldValue(field, ((Integer)value).longValue(), configInstance);
            } else {
                throw new JSONException("Found json element {" + fieldName + "} expected type Long, found " + value.getClass().getName());
            }
        } else if (aClass == double.class || aClass == Double.class) {
            if (value instanceof Double) {
                SetFieldValue(field, (Double)value, configInstance);
            } else if (value instanceof Integer) {
                SetFieldValue(field, ((Integer)value).doubleValue(), configInstance);
            } else {
                throw new JSONException("Found json element {" + fieldName +
                        "} expected type Double, found " + value.getClass().getName());
            }
        } else if (aClass == boolean.class || aClass == Boolean.class) {
            if (!(value instanceof Boolean)) {
                throw new JSONException("Found json element {" + fieldName +
                        "} expected type Boolean, found " + value.getClass().getName());
            }
            SetFieldValue(field, (Boolean)value, configInstance);
        } else if (aClass == String.class) {
            if (!(value instanceof String)) {
                throw new JSONException("Found json element {" + fieldName +
                        "} expected type String, found " + value.getClass().getName());
            }
            SetFieldValue(field, (String)value, configInstance);
        } else {
            // Reached for primitives other than int, long, double and boolean, such as a float or
            // short field, because isBasicType admits every primitive.
            throw new JSONException("Unhandled primitive case for json");
        }
    }

    /**
     * Needs an accessible no-argument constructor. When instantiation fails, this returns null
     * instead of throwing, and the calling handlers store that null.
     */
    public static <T> T createConfigurationFromJson(JSONObject jsonObject, Class<T> configClass) throws JSONException {
        T obj;
        try {
            obj =  configClass.newInstance();
        } catch (IllegalAccessException | InstantiationException ignored) {
            return null;
        }
        updateConfigurationFromJson(jsonObject, obj);
        return obj;
    }

    /**
     * Writes annotated fields back out. A null field is skipped unless marked required, in which
     * case it throws. Arrays of basic types go whole to the JSONArray constructor, while other
     * arrays and non-basic fields are converted recursively.
     */
    public static <T> JSONObject createJsonFromConfiguration(T updatedConfiguration) throws JSONException {
        JSONObject objectJson = new JSONObject();
        Field[] targetFields;
        // Shares the field cache with the reading path, keyed by the runtime class of the object.
        if (classToFieldMap.containsKey(updatedConfiguration.getClass())) {
            targetFields = classToFieldMap.get(updatedConfiguration.getClass());
        } else {
            targetFields = updatedConfiguration.getClass().getFields();
            classToFieldMap.put(updatedConfiguration.getClass(), targetFields);
        }
        for (Field field : targetFields) {
            String fieldName = field.getName();
            Json annotation = field.getAnnotation(Json.class);
            if (annotation == null) {
                continue;
            }
            String aName = annotation.value();
            if (!aName.isEmpty()) {
                fieldName = aName;
            }

            boolean aRequired = annotation.required();
            boolean isNullValue = null == GetFieldValue(field, updatedConfiguration);
            if (aRequired || !isNullValue) {
                if (aRequired && isNullValue) {
                    throw new JSONException("Field " + field.getName() + " marked required, but was null");
                }
                if (field.getType().isArray()) {
                    Class aClass = field.getType().getComponentType();
                    if (isBasicType(aClass)) {
                        objectJson.put(fieldName, new JSONArray(GetFieldValue(field, updatedConfiguration)));
                    } else {
                        // A non-basic component type is not primitive, so the value is an
                        // Object[], and the recursive call converts each element.
                        Object[] array = (Object[]) GetFieldValue(field, updatedConfiguration);
                        JSONArray leaves = new JSONArray();
                        for (int i  = 0; i < array.length; i++) {
                            leaves.put(createJsonFromConfiguration(aClass.cast(array[i])));
                        }
                        objectJson.put(fieldName, leaves);
                    }

                    continue;
                }

                Class aClass = field.getType();
                if (isBasicType(aClass)) {
                    objectJson.put(fieldName, GetFieldValue(field, updatedConfiguration));
                } else {
                    objectJson.put(fieldName, createJsonFromConfiguration(GetFieldValue(field, updatedConfiguration)));
                }
            }
        }
        return objectJson;
    }

    /**
     * Fields absent from the JSON are left untouched unless marked required; a required absent
     * field throws JSONException and stops the update, after earlier fields in the list have
     * already been set.
     */
    public static <T> void updateConfigurationFromJson(JSONObject jsonObject, T configInstance) throws JSONException {
        Field[] targetFields;
        if (classToFieldMap.containsKey(configInstance.getClass())) {
            targetFields = classToFieldMap.get(configInstance.getClass());
        } else {
            targetFields = configInstance.getClass().getFields();
            classToFieldMap.put(configInstance.getClass(), targetFields);
        }

        for (Field field : targetFields) {
            Json annotation = field.getAnnotation(Json.class);
            if (annotation == null) {
                continue;
            }

            // A non-empty annotation value wins over the field name, matching the naming used by
            // the writing path.
            String fieldName = annotation.value();
            if (fieldName.isEmpty()) {
                fieldName = field.getName();
            }

            boolean aRequired = annotation.required();
            if (!aRequired && !jsonObject.has(fieldName)) {
                continue;
            }
            if (aRequired && !jsonObject.has(fieldName)) {
                throw new JSONException("Field " + field.getName() + " marked required, but was not found in json");
            }

            // Arrays must be checked first. An array type is neither primitive nor basic, so it
            // would otherwise go to handleComposite.
            if (field.getType().isArray()) {
                handleArray(field, fieldName, jsonObject, configInstance);
            } else {
                Class aClass = field.getType();
                if (isBasicType(aClass)) {
                    handlePrimitive(field, fieldName, aClass, jsonObject, configInstance);
                } else {
                    handleComposite(field, fieldName, aClass, jsonObject, configInstance);
                }
            }
        }
    }

}
