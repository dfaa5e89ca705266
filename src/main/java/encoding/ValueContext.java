package encoding;

import java.io.IOException;

/** Where a value encoder writes its one value (Firebase's ValueEncoderContext). */
public interface ValueContext {
    ValueContext addString(String value) throws IOException;

    ValueContext addBoolean(boolean value) throws IOException;
}
