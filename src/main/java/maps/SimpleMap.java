package maps;

import androidx.collection.SimpleArrayMap;

/** A push's data: the key-value map of its payload. */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
