// Stand-in for Kawa 1.x (not served). Own code, written from the callers in this project.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** make: (make class-name arg ...) builds an instance through the first public constructor that fits. */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] given = new Object[args.length - 1];
      System.arraycopy(args, 1, given, 0, given.length);
      // Takes the first constructor the arguments fit, in getConstructors order, which Java leaves
      // unspecified; Kawa instead ranks the applicable constructors and calls the most specific
      // one.
      for (Constructor<?> constructor : type.getConstructors()) {
        Object[] converted = convertArgs(constructor.getParameterTypes(), given);
        if (converted != null) {
          try {
            return constructor.newInstance(converted);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new RuntimeException("no constructor of " + type.getName() + " takes these arguments");
    }
  };

  /** Calls the first public method of the target with this name that the arguments fit. */
  public static Object invokeMethod(Object target, String name, Object[] args) throws Throwable {
    // As with make, this calls the first fitting method in getMethods order rather than the most
    // specific one, as Kawa does.
    for (Method method : target.getClass().getMethods()) {
      Object[] converted = method.getName().equals(name) ? convertArgs(method.getParameterTypes(), args) : null;
      if (converted != null) {
        try {
          return method.invoke(target, converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new RuntimeException("no method " + name + " of " + target.getClass().getName() + " takes these arguments");
  }

  /** The arguments converted to the parameter types (numbers narrowed, text made String), or null. */
  static Object[] convertArgs(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = types[i];
      Object arg = args[i];
      if (arg instanceof Number && (type == int.class || type == Integer.class)) {
        converted[i] = ((Number) arg).intValue();
      } else if (arg instanceof Number && (type == long.class || type == Long.class)) {
        converted[i] = ((Number) arg).longValue();
      } else if (arg instanceof Number && (type == float.class || type == Float.class)) {
        converted[i] = ((Number) arg).floatValue();
      } else if (arg instanceof Number && (type == double.class || type == Double.class)) {
        converted[i] = ((Number) arg).doubleValue();
      } else if (arg instanceof Boolean && type == boolean.class) {
        converted[i] = arg;
      } else if (arg instanceof CharSequence && type == String.class) {
        converted[i] = arg.toString();
      } else if (arg == null ? !type.isPrimitive() : type.isInstance(arg)) {
        converted[i] = arg;
      } else {
        return null;
      }
    }
    return converted;
  }
}
