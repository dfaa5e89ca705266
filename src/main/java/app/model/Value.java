/*
 * Declares an empty class whose instances hold no state.
 */
package app.model;

public class Value {
}
