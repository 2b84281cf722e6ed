// Stand-in for App Inventor's YAIL runtime (not served). Own code, written from what Screen1 calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import java.util.Collection;
import kawa.standard.Scheme;

/**
 * The runtime of compiled screens: it finds components in the active form's environment, coerces
 * values to the types the blocks declare and calls the components' properties and methods.
 */
public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();

  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 2, "open-another-screen", 4097);
  public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 3, "close-application", 0);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 4, "yail-equal?", 8194);

  /** The module body: this build of the app runs on a device, not in the REPL. */
  public void run() {
    $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    switch (method.selector) {
      case 1:
        return YailList.makeList(args);
      case 2:
        Form.switchForm(args[0].toString());
        return Values.empty;
      case 3:
        Form.finishApplication();
        return Values.empty;
      default:
        return yailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
    }
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Form thisForm() {
    return (Form) $Stthis$Mnform$St;
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    return thisForm() == null ? Boolean.FALSE : thisForm().lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object object) {
    thisForm().addToFormEnvironment(name, object);
  }

  /** In the REPL a component is created, bound and initialized at once, as $define does it. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
      Object initThunk) throws Throwable {
    Form form = thisForm();
    Object component = Invoke.make.apply2(componentType, lookupInCurrentFormEnvironment((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    form.addToFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    form.callInitialize(component);
    return Values.empty;
  }

  /** Sets the property by calling the component's one-argument method of that name. */
  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type)
      throws Throwable {
    return Invoke.invokeMethod(coerce(component, "component"), propertyName.toString(),
        new Object[] {coerce(value, type.toString())});
  }

  public static Object callComponentMethod(Object component, Object methodName, Object args, Object types)
      throws Throwable {
    return Invoke.invokeMethod(coerce(component, "component"), methodName.toString(), coerceArgs(args, types));
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeBlocksName)
      throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(args, types));
  }

  private static Object[] coerceArgs(Object args, Object types) {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeNames[i].toString());
    }
    return values;
  }

  /** The value as the block type asks (number, text, boolean, list, component or any). */
  private static Object coerce(Object value, String type) {
    Object coerced;
    switch (type) {
      case "number":
        coerced = toNumber(value);
        break;
      case "text":
        coerced = value == null ? null : value.toString();
        break;
      case "boolean":
        coerced = value instanceof Boolean ? value : null;
        break;
      case "list":
        coerced = value instanceof YailList ? value : value instanceof LList ? YailList.makeList(((LList) value).toArray()) : null;
        break;
      case "component":
        Object found = value instanceof Symbol || value instanceof CharSequence
            ? lookupInCurrentFormEnvironment(SimpleSymbol.valueOf(value.toString())) : value;
        coerced = found instanceof Component ? found : null;
        break;
      default:
        coerced = value;
    }
    if (coerced == null) {
      throw new YailRuntimeError("The value " + getDisplayRepresentation(value) + " is not a " + type, "Bad argument");
    }
    return coerced;
  }

  /** A number as it is, text that reads as a number as that number, anything else null. */
  private static Number toNumber(Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    try {
      return value instanceof CharSequence ? DFloNum.make(Double.parseDouble(value.toString().trim())) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Numbers (or text that reads as one) are equal by value; anything else by its text. */
  private static boolean yailEqual(Object a, Object b) {
    Number x = toNumber(a);
    Number y = toNumber(b);
    if (x != null && y != null) {
      return x.doubleValue() == y.doubleValue();
    }
    return getDisplayRepresentation(a).equals(getDisplayRepresentation(b));
  }

  /** Event data as the blocks use it: Java collections become lists. */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof Collection ? YailList.makeList(((Collection<?>) data).toArray()) : data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }
}
