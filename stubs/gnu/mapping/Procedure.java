// Stand-in for Kawa 1.x (not served: the served Kawa 3.1.1 lacks the API Screen1 was compiled
// against). Own code, written from the callers in this project.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** Something that can be applied to arguments. Every fixed-arity form goes through applyN. */
public abstract class Procedure {
  private Map<Object, Object> properties;

  public abstract Object applyN(Object[] args) throws Throwable;

  public Object apply0() throws Throwable {
    return applyN(new Object[0]);
  }

  public Object apply1(Object arg1) throws Throwable {
    return applyN(new Object[] {arg1});
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return applyN(new Object[] {arg1, arg2});
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return applyN(new Object[] {arg1, arg2, arg3});
  }

  public void setProperty(Object key, Object value) {
    if (properties == null) {
      properties = new HashMap<>();
    }
    properties.put(key, value);
  }
}
