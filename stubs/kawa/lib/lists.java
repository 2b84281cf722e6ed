// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** The list procedures of Scheme that this project calls. */
public class lists {
  public static final Procedure car = cxr(0, true);
  public static final Procedure cdr = cxr(1, false);
  public static final Procedure cadr = cxr(1, true);
  public static final Procedure caddr = cxr(2, true);
  public static final Procedure cadddr = cxr(3, true);

  /** The procedure that takes cdrs of a pair so many times, then its car or what is left. */
  private static Procedure cxr(final int cdrs, final boolean thenCar) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < cdrs; i++) {
          list = ((Pair) list).getCdr();
        }
        return thenCar ? ((Pair) list).getCar() : list;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = new Pair(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }
}
