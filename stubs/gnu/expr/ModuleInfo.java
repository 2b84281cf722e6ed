// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

/** Keeps the running instance of each module class. */
public class ModuleInfo {
  private static final Map<Class<?>, Object> INSTANCES = new WeakHashMap<>();

  public static synchronized void register(Object instance) {
    INSTANCES.put(instance.getClass(), instance);
  }
}
