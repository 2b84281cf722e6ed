// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.expr;

import gnu.mapping.Procedure;

/**
 * A procedure whose body lives in a ModuleBody under a selector number. numArgs is max << 12 | min;
 * a negative max means any number of arguments from min up.
 */
public class ModuleMethod extends Procedure {
  private final ModuleBody module;
  public final int selector;
  private final Object name;
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int min = numArgs & 0xfff;
    int max = numArgs >> 12;
    if (args.length < min || (max >= 0 && args.length > max)) {
      throw ModuleBody.wrongArguments(this, args.length);
    }
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return name == null ? "lambda" : name.toString();
  }
}
