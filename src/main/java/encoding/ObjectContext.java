package encoding;

import java.io.IOException;

/** Where an object encoder writes its fields (Firebase's ObjectEncoderContext). */
public interface ObjectContext {
    ObjectContext add(FieldSpec field, Object value) throws IOException;

    ObjectContext addInt(FieldSpec field, int value) throws IOException;

    ObjectContext addLong(FieldSpec field, long value) throws IOException;
}
