// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; empty is the value of an expression that returns none. */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
