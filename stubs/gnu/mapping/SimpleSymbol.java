// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol without a namespace. readResolve and valueOf return the one interned symbol of a name. */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  public Object readResolve() {
    SimpleSymbol interned = TABLE.putIfAbsent(name, this);
    return interned == null ? this : interned;
  }

  public static SimpleSymbol valueOf(String name) {
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }
}
