package app.json;

import encoding.ObjectTypeEncoder;

/** The encoder for a type that has none registered; the writer has opened an object for it. */
public interface FallbackEncoder extends ObjectTypeEncoder<Object> {
}
