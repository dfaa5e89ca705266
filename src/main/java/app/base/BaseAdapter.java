/*
 * An abstract class that adds no members to AbstractBase; subclasses inherit only AbstractBase's
 * behavior.
 */
package app.base;

public abstract class BaseAdapter extends AbstractBase {
}
