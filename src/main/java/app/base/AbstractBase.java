/*
 * An empty abstract base class, with no members, for subclasses to extend.
 */
package app.base;

public abstract class AbstractBase {
}
