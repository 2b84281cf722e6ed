// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.mapping;

/** An argument of the wrong type was given to a procedure. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argNumber, Object argValue) {
    super("Argument " + argNumber + " to '" + procedure + "' has the wrong type (" + argValue + ")", cause);
  }
}
