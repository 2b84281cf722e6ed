/*
 * Runs Screen1's procedures for the Kawa runtime: each apply method matches the call's number of
 * arguments, then switches on the ModuleMethod's selector to reach one Screen1 member, static or
 * on $main. Arguments that must have a type go through cast, so a wrong argument becomes a
 * WrongType that names the procedure. Calls that return nothing give Values.empty, and booleans
 * come back boxed as Boolean. Selectors that no switch knows go to the ModuleBody handling for
 * that number of arguments.
 */
package com.lannelio.free_iptvdaily;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The bodies of Screen1's procedures. Each ModuleMethod made in Screen1's constructor carries a
 * selector; the apply method for its number of arguments runs the Screen1 method of that selector.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * The Screen1 instance that every instance-method case calls on; it must be set before any of
   * those selectors is applied.
   */
  Screen1 $main;

  /**
   * Selectors for procedures that take no arguments; most reach Screen1's static lambdas, and the
   * rest reach $define and the event handlers on $main.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 16:
        return Screen1.lambda2();
      case 17:
        // $define returns nothing, so Values.empty stands in as the procedure's result.
        this.$main.$define();
        return Values.empty;
      case 18:
        return Screen1.lambda3();
      case 19:
        return this.$main.Screen1$Initialize();
      case 20:
        return Screen1.lambda4();
      case 21:
        return Screen1.lambda5();
      case 22:
        return Screen1.lambda6();
      case 23:
        return Screen1.lambda7();
      case 24:
        return Screen1.lambda8();
      case 25:
        return Screen1.lambda9();
      case 26:
        return Screen1.lambda10();
      case 27:
        return Screen1.lambda11();
      case 28:
        return Screen1.lambda12();
      case 29:
        return Screen1.lambda13();
      case 30:
        return Screen1.lambda14();
      case 31:
        return Screen1.lambda15();
      case 32:
        return this.$main.xtream$Click();
      case 33:
        return Screen1.lambda16();
      case 34:
        return Screen1.lambda17();
      case 35:
        return Screen1.lambda18();
      case 36:
        return Screen1.lambda19();
      case 37:
        return this.$main.m3u$Click();
      case 38:
        return Screen1.lambda20();
      case 39:
        return Screen1.lambda21();
      case 40:
        return Screen1.lambda22();
      case 41:
        return Screen1.lambda23();
      case 42:
        return Screen1.lambda24();
      case 43:
        return Screen1.lambda25();
      case 44:
        return this.$main.Actionbar1$ClickButtonMenu();
      case 46:
        return Screen1.lambda26();
      case 47:
        return Screen1.lambda27();
      default:
        return super.apply0(method);
    }
  }

  /**
   * One-argument procedures; selector 4 is also handled in apply2, so that lookup works with or
   * without a second argument.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1:
        // A null argument passes cast, because Class.cast lets null through, so onCreate can
        // receive a null Bundle.
        this.$main.onCreate((Bundle) cast(arg1, Bundle.class, "onCreate"));
        return Values.empty;
      case 2:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 4:
        return this.$main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"));
      case 6:
        // The Java boolean is boxed, because a procedure must return an Object.
        return this.$main.isBoundInFormEnvironment(symbol(arg1, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
      case 11:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12:
        this.$main.sendError(arg1);
        return Values.empty;
      case 13:
        this.$main.processException(arg1);
        return Values.empty;
      default:
        return super.apply1(method, arg1);
    }
  }

  /**
   * Two-argument procedures, which register names, events and components in the form's
   * environments, plus the Sidebar1 selection handler.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 3:
        this.$main.addToFormEnvironment(symbol(arg1, "add-to-form-environment"), arg2);
        return Values.empty;
      case 4:
        // The same selector 4 as in apply1, here with a second argument passed on to the lookup.
        return this.$main.lookupInFormEnvironment(symbol(arg1, "lookup-in-form-environment"), arg2);
      case 7:
        this.$main.addToGlobalVarEnvironment(symbol(arg1, "add-to-global-var-environment"), arg2);
        return Values.empty;
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 15:
        return this.$main.lookupHandler(arg1, arg2);
      case 45:
        return this.$main.Sidebar1$AfterSelecting(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 9:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14:
        // The event and handler names are converted with toString, and null stays null; the
        // component and the argument array must have their exact types or the call ends in a
        // WrongType.
        return this.$main.dispatchEvent((Component) cast(arg1, Component.class, "dispatchEvent"),
            arg2 == null ? null : arg2.toString(), arg3 == null ? null : arg3.toString(),
            (Object[]) cast(arg4, Object[].class, "dispatchEvent")) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * Narrows an argument to a Symbol, reporting a mismatch under the given procedure name.
   */
  private static Symbol symbol(Object arg, String procedure) {
    return (Symbol) cast(arg, Symbol.class, procedure);
  }

  /**
   * Class.cast returns null unchanged, so only a non-null value of another type raises the
   * WrongType.
   */
  private static Object cast(Object arg, Class<?> type, String procedure) {
    try {
      return type.cast(arg);
    } catch (ClassCastException e) {
      throw new WrongType(e, procedure, 1, arg);
    }
  }
}
