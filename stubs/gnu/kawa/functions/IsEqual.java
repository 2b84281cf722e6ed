// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.kawa.functions;

/** equal?: the same value, with strings compared by their characters. */
public class IsEqual {
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    return a == null ? b == null : a.equals(b);
  }
}
