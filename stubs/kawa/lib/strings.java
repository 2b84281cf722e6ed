// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/** string-append, callable directly or as a procedure of any number of arguments. */
public class strings extends ModuleBody {
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  public static FString stringAppend(Object... parts) {
    StringBuilder out = new StringBuilder();
    for (Object part : parts) {
      out.append((CharSequence) part);
    }
    return new FString(out);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    return stringAppend(args);
  }
}
