package app.base;

import app.model.Value;

/** Something that gives a value when asked. */
public abstract class ValueSource {
    public abstract Value resolve();
}
