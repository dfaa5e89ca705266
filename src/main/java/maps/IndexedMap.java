package maps;

public class IndexedMap<K, V> extends SimpleMap<K, V> {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
