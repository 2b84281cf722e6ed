// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.mapping;

/** A named symbol; symbols with the same name are one object once interned. */
public abstract class Symbol {
  protected final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
