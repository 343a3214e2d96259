package m6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * Stand-in for the Gson factory of the HTTP library: its Gson reads replies, and a field whose
 * JSON kind does not fit the field's type is skipped (left null) and reported to the callback.
 */
public final class b_2 {

    public interface a_2 {
        void a(f6.a_2 type, String path, g6.c_2 token);
    }

    private static a_2 callback;

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
            JsonToken expected = expected(token.getRawType());
            if (expected == null) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, token);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken found = in.peek();
                    // A number sent as a quoted string, such as "12", is skipped here and reported
                    // as STRING, although Gson's own number adapter would parse it.
                    if (found == JsonToken.NULL || found == expected || expected == JsonToken.STRING && found != JsonToken.BEGIN_OBJECT && found != JsonToken.BEGIN_ARRAY) {
                        return delegate.read(in);
                    }
                    String path = in.getPath();
                    in.skipValue();
                    if (callback != null) {
                        callback.a(new f6.a_2(token.getType()), path, g6.c_2.valueOf(found.name()));
                    }
                    return null;
                }
            };
        }
    }).create();

    public static void f(a_2 callback) {
        b_2.callback = callback;
    }

    public static Gson getGson() {
        return GSON;
    }

    private static JsonToken expected(Class<?> type) {
        if (type == String.class) {
            return JsonToken.STRING;
        }
        if (type == Boolean.class || type == boolean.class) {
            return JsonToken.BOOLEAN;
        }
        if (Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != char.class)) {
            return JsonToken.NUMBER;
        }
        return type.isArray() || Collection.class.isAssignableFrom(type) ? JsonToken.BEGIN_ARRAY : null;
    }
}
