/*
 * Serializes Java values to JSON through an Android JsonWriter, and serves as both the object
 * context and the value context passed to registered encoders. writeValue picks a JSON shape from
 * the runtime type, and encoders call back into add, addInt, addLong, addString and addBoolean.
 * Nested values therefore share one writer and must come out in JsonWriter's begin, name, value,
 * end order.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.EncodeFailureException;
import encoding.FieldSpec;
import encoding.ObjectContext;
import encoding.ObjectTypeEncoder;
import encoding.TypeEncoder;
import encoding.ValueContext;
import encoding.ValueTypeEncoder;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements ObjectContext, ValueContext {
    public final boolean open = true;
    public final FallbackEncoder fallbackEncoder;
    public final JsonWriter jsonWriter;
    /**
     * Both encoder maps are keyed by exact Class, because writeValue looks up value.getClass(). An
     * entry for a parent class never matches a subclass instance.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * When true, a null member is dropped, name included. When false, the name is written followed
     * by JSON null.
     */
    public final boolean ignoreNulls;

    public JsonValueWriter(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Writes one object member, name first and then value, as JsonWriter requires. Example: (null,
     * "id") writes "id":null when ignoreNulls is false, and writes nothing when it is true.
     */
    public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        if (ignoreNulls) {
            if (value == null) {
                return this;
            }
            ensureOpen();
            jsonWriter.name(name);
            writeValue(value);
        } else {
            ensureOpen();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
            } else {
                writeValue(value);
            }
        }
        return this;
    }

    public final void ensureOpen() {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override // ObjectContext
    public final ObjectContext add(FieldSpec field, Object value) throws IOException {
        writeNamedValue(value, field.name);
        return this;
    }

    /**
     * A primitive can't be null, so ignoreNulls plays no part here. The name must still come
     * before the value.
     */
    @Override // ObjectContext
    public final ObjectContext addInt(FieldSpec field, int value) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // ObjectContext
    public final ObjectContext addLong(FieldSpec field, long value) throws IOException {
        String name = field.name;
        ensureOpen();
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Returns this. The order of the checks decides the shape: null, Number, arrays, collections,
     * maps, then class encoders, enums and the fallback. A Collection type with a registered
     * encoder is therefore still written as an array.
     */
    public final JsonValueWriter writeValue(Object value) {
        try {
            JsonWriter jsonWriter = this.jsonWriter;
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            } else if (value instanceof Number) {
                jsonWriter.value((Number) value);
                return this;
            } else if (value.getClass().isArray()) {
                // byte[] is tested before the generic array branch, so it becomes a single Base64
                // string rather than an array of numbers.
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    ensureOpen();
                    // Flag 2 is Base64.NO_WRAP, so no line breaks are inserted. For example, the
                    // bytes {1, 2, 3} become "AQID".
                    jsonWriter.value(Base64.encodeToString(bytes, 2));
                    return this;
                }
                jsonWriter.beginArray();
                if (value instanceof int[]) {
                    for (int intValue : (int[]) value) {
                        jsonWriter.value(intValue);
                    }
                } else if (value instanceof long[]) {
                    for (long longValue : (long[]) value) {
                        ensureOpen();
                        jsonWriter.value(longValue);
                    }
                } else if (value instanceof double[]) {
                    for (double doubleValue : (double[]) value) {
                        jsonWriter.value(doubleValue);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean booleanValue : (boolean[]) value) {
                        jsonWriter.value(booleanValue);
                    }
                } else if (value instanceof Number[]) {
                    for (Number number : (Number[]) value) {
                        writeValue(number);
                    }
                } else {
                    for (Object element : (Object[]) value) {
                        writeValue(element);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                jsonWriter.beginArray();
                for (Object item : (Collection) value) {
                    writeValue(item);
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Map) {
                jsonWriter.beginObject();
                Map map = (Map) value;
                // Members follow the map's iteration order. Values go through writeNamedValue, so
                // ignoreNulls applies to map values too.
                for (Object entryObject : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    Object key = entry.getKey();
                    try {
                        // A non-String key fails this cast, and the ClassCastException is wrapped
                        // in an EncodeFailureException that names the key and its class.
                        writeNamedValue(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodeFailureException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                Class<?> type = value.getClass();
                // The object encoder gets this writer as its context and writes members between
                // the beginObject and endObject issued here.
                TypeEncoder objectEncoder = (ObjectTypeEncoder) this.objectEncoders.get(type);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
                Class<?> valueType = value.getClass();
                // A value encoder writes one bare value through this context, with no enclosing
                // object.
                TypeEncoder valueEncoder = (ValueTypeEncoder) this.valueEncoders.get(valueType);
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    String name = ((Enum<?>) value).name();
                    ensureOpen();
                    jsonWriter.value(name);
                    return this;
                } else {
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(value, this);
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // ValueContext
    public final ValueContext addString(String value) throws IOException {
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override // ValueContext
    public final ValueContext addBoolean(boolean value) throws IOException {
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original throwable, checked or not, propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
