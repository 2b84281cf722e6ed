// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.lists;

/** Receives the values a module writes. */
public interface Consumer {
  void writeObject(Object value);
}
