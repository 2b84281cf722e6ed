// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.lists;

/** A pair read from a source file. Nothing here reads the position, so it is not kept. */
public class PairWithPosition extends Pair {
  public PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
