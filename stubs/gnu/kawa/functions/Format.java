// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.kawa.functions;

/** Common Lisp style format; ~A writes the next argument as display does, ~~ writes a tilde. */
public class Format {
  public static String formatToString(int column, Object[] args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      if (c == '~' && i + 1 < format.length()) {
        char directive = format.charAt(++i);
        out.append(directive == '~' ? "~" : String.valueOf(args[next++]));
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
