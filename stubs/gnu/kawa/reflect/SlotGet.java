// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** field: (field object name) reads the object's public field of that name. */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
