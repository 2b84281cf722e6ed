// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

/** The Scheme language, with apply and the application of a procedure value to arguments. */
public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** (apply proc arg ... list): the last argument is a list spread into the call. */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] spread = ((LList) args[args.length - 1]).toArray();
      Object[] callArgs = new Object[args.length - 2 + spread.length];
      System.arraycopy(args, 1, callArgs, 0, args.length - 2);
      System.arraycopy(spread, 0, callArgs, args.length - 2, spread.length);
      return ((Procedure) args[0]).applyN(callArgs);
    }
  };

  /** (proc arg ...) where proc is itself a value: applies the first argument to the rest. */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] callArgs = new Object[args.length - 1];
      System.arraycopy(args, 1, callArgs, 0, callArgs.length);
      return ((Procedure) args[0]).applyN(callArgs);
    }
  };

  public static Scheme getInstance() {
    return INSTANCE;
  }
}
