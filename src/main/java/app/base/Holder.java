/*
 * Something that supplies an app.model.Value through its value() method.
 */
package app.base;

import app.model.Value;

public interface Holder {
    Value value();
}
