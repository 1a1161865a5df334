/*
 * Wraps one shared Gson instance behind a singleton and uses it to turn JSON text into typed
 * objects and objects back into JSON text. The Gson is built once in the static initializer and
 * maps Java field names to upper-camel-case JSON keys in both directions.
 */
package com.amazonaws.ivs.chat.messaging.parser;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

public final class JsonParser {
    public static final JsonParser INSTANCE;
    private static final Gson gson;

    private JsonParser() {
    }

    /**
     * @param request   json payload
     * @param classOfT  resultant class
     */
    public final <T> T fromJson(String request, Class<T> classOfT) {
        internal.NullChecks.checkParameterNotNull("request", request);

        internal.NullChecks.checkParameterNotNull("classOfT", classOfT);

        Object result = gson.fromJson(request, TypeToken.get(classOfT));
        // Class.cast on a primitive class such as int.class rejects every value, so the class is
        // first swapped for its wrapper. For int.class, the parsed Integer is then cast with
        // Integer.class and returned.
        if (classOfT == Integer.TYPE) {
            classOfT = (Class<T>) Integer.class;
        } else if (classOfT == Float.TYPE) {
            classOfT = (Class<T>) Float.class;
        } else if (classOfT == Byte.TYPE) {
            classOfT = (Class<T>) Byte.class;
        } else if (classOfT == Double.TYPE) {
            classOfT = (Class<T>) Double.class;
        } else if (classOfT == Long.TYPE) {
            classOfT = (Class<T>) Long.class;
        } else if (classOfT == Character.TYPE) {
            classOfT = (Class<T>) Character.class;
        } else if (classOfT == Boolean.TYPE) {
            classOfT = (Class<T>) Boolean.class;
        } else if (classOfT == Short.TYPE) {
            classOfT = (Class<T>) Short.class;
        } else {
            if (classOfT == Void.TYPE) {
                classOfT = (Class<T>) Void.class;
            }
        }
        return classOfT.cast(result);
    }

    /**
     * @param request object to serialize
     */
    public final String toJson(Object request) {
        internal.NullChecks.checkParameterNotNull("request", request);

        final String json = gson.toJson(request);
        internal.NullChecks.checkExpressionNotNull("gson.toJson(request)", json);
        return json;
    }

    static {
        INSTANCE = new JsonParser();
        // With UPPER_CAMEL_CASE, a Java field named userId reads and writes the JSON key UserId.
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    }
}
