package encoding;

/** A value the encoders can't write (Firebase's EncodingException). */
public final class EncodeFailureException extends RuntimeException {
    public EncodeFailureException(String message, Exception cause) {
        super(message, cause);
    }
}
