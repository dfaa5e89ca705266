package encoding;

import java.io.IOException;

/** Writes a value of one type into a context (Firebase's Encoder). */
public interface TypeEncoder<T, C> {
    void encode(T value, C context) throws IOException;
}
