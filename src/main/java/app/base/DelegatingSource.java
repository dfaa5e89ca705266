/*
 * Adapts a Holder into a ValueSource: resolve asks the held source for its value on every call and
 * keeps no cache.
 */
package app.base;

import app.model.Value;

public final class DelegatingSource extends ValueSource {
  public final Holder source;

  public DelegatingSource(Holder source) {
    super();
    this.source = source;
  }

  @Override
  public final Value resolve() {
    return source.value();
  }
}
