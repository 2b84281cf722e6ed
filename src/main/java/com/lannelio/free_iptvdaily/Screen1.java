/*
 * Builds and runs the start screen of an App Inventor app on the Kawa Scheme runtime. `run` fills
 * the form's environments and queues: component descriptors, event registrations, global variables
 * and deferred property thunks. `$define` calls `run`, then replays those queues to create the
 * components, set their properties and register their events. Event handlers are `ModuleMethod`
 * objects bound by name in `form$Mnenvironment`, and `dispatchEvent` finds and applies them.
 * `Screen1$Initialize` shows ads, builds the action bar and the sidebar menu. The buttons open
 * other screens, and sidebar choices start view intents, share a link or close the app.
 */
package com.lannelio.free_iptvdaily;

import android.os.Bundle;

import co.com.dendritas.Actionbar;
import co.com.dendritas.Sidebar;
import co.enhance.EnhanceConnector;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.ThunkablePushNotification;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1 extends Form implements Runnable {
  /**
   * Each component field stays null after `run`. `$define` fills it by reflection, using the field
   * whose name matches the component's symbol, so a field can't be renamed without renaming that
   * symbol too.
   */
  public EnhanceConnector EnhanceConnector1;

  public ActivityStarter Activity_Starter1;

  public Sharing Sharing1;

  public ThunkablePushNotification Push_Notification1;

  public Actionbar Actionbar1;

  public HorizontalArrangement Horizontal_Arrangement1;

  public VerticalArrangement Vertical_Arrangement1;

  public Label Label5;

  public Button Button1;

  public Label Label4;

  public Button xtream;

  public Label Label2;

  public Button m3u;

  public Label Label3;

  public Label Label6;

  public Sidebar Sidebar1;

  /**
   * Each public `ModuleMethod` wraps one selector index on the frame object created in the
   * constructor. The Scheme runtime calls these wrappers rather than the Java methods directly.
   */
  public final ModuleMethod onCreate;

  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod lookup$Mnhandler;

  /**
   * Holds 4-element lists of (container-symbol, class-name string, component-symbol,
   * init-thunk-or-FALSE), newest first. `$define` reverses the list once and walks it three times.
   */
  public LList components$Mnto$Mncreate;

  /**
   * Created in `run` under the name "Screen1". It maps symbols to component objects, to the form
   * itself and to event-handler `ModuleMethod`s. `dispatchEvent` and `lookupHandler` both read
   * from it.
   */
  public Environment form$Mnenvironment;

  /**
   * Holds (symbol, value-thunk) 2-lists, newest first. `$define` prepends the null-value entry,
   * then reverses the list so the thunks run in declaration order.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Holds (component-symbol . event-symbol) pairs, newest first. Unlike the other queues,
   * `$define` walks it without reversing, so events are registered in the opposite order to their
   * declaration.
   */
  public LList events$Mnto$Mnregister;

  public Symbol form$Mnname$Mnsymbol;

  /**
   * Holds `Promise` objects. `$define` forces them in declaration order, after global variables
   * exist but before any component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * A separate environment named "Screen1-global-vars", so global variables never collide with the
   * component and handler names in `form$Mnenvironment`.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Zero-argument wrapper for `$define`, the entry point that builds the whole screen.
   */
  public final ModuleMethod $define;

  public final ModuleMethod Screen1$Initialize;

  public final ModuleMethod xtream$Click;

  public final ModuleMethod m3u$Click;

  public final ModuleMethod Actionbar1$ClickButtonMenu;

  public final ModuleMethod Sidebar1$AfterSelecting;

  /**
   * `Lit*` constants are shared symbols, strings, numbers and type-signature lists that the
   * runtime calls below pass by identity. They are all assigned once in the static initializer.
   */
  static final SimpleSymbol Lit0;

  static final SimpleSymbol Lit1;

  static final SimpleSymbol Lit10;

  static final FString Lit100;

  static final SimpleSymbol Lit101;

  static final PairWithPosition Lit102;

  static final SimpleSymbol Lit103;

  static final PairWithPosition Lit104;

  static final SimpleSymbol Lit105;

  static final SimpleSymbol Lit106;

  static final SimpleSymbol Lit107;

  static final SimpleSymbol Lit108;

  static final PairWithPosition Lit109;

  static final IntNum Lit11;

  static final PairWithPosition Lit110;

  static final PairWithPosition Lit111;

  static final SimpleSymbol Lit112;

  static final SimpleSymbol Lit113;

  static final PairWithPosition Lit114;

  static final PairWithPosition Lit115;

  static final SimpleSymbol Lit116;

  static final SimpleSymbol Lit117;

  static final FString Lit118;

  static final FString Lit119;

  static final SimpleSymbol Lit12;

  static final FString Lit120;

  static final SimpleSymbol Lit121;

  static final SimpleSymbol Lit122;

  static final FString Lit123;

  static final FString Lit124;

  static final FString Lit125;

  static final FString Lit126;

  static final FString Lit127;

  static final SimpleSymbol Lit128;

  static final SimpleSymbol Lit129;

  static final SimpleSymbol Lit13;

  static final SimpleSymbol Lit130;

  static final SimpleSymbol Lit131;

  static final SimpleSymbol Lit132;

  static final SimpleSymbol Lit133;

  static final SimpleSymbol Lit134;

  static final SimpleSymbol Lit135;

  static final SimpleSymbol Lit136;

  static final SimpleSymbol Lit137;

  static final SimpleSymbol Lit138;

  static final SimpleSymbol Lit139;

  static final SimpleSymbol Lit14;

  static final SimpleSymbol Lit140;

  static final SimpleSymbol Lit141;

  static final SimpleSymbol Lit15;

  static final PairWithPosition Lit16;

  static final SimpleSymbol Lit17;

  static final SimpleSymbol Lit18;

  static final SimpleSymbol Lit19;

  static final SimpleSymbol Lit2;

  static final SimpleSymbol Lit20;

  static final SimpleSymbol Lit21;

  static final PairWithPosition Lit22;

  static final PairWithPosition Lit23;

  static final SimpleSymbol Lit24;

  static final SimpleSymbol Lit25;

  static final PairWithPosition Lit26;

  static final PairWithPosition Lit27;

  static final PairWithPosition Lit28;

  static final SimpleSymbol Lit29;

  static final SimpleSymbol Lit3;

  static final SimpleSymbol Lit30;

  static final FString Lit31;

  static final SimpleSymbol Lit32;

  static final IntNum Lit33;

  static final SimpleSymbol Lit34;

  static final IntNum Lit35;

  static final FString Lit36;

  static final FString Lit37;

  static final SimpleSymbol Lit38;

  static final SimpleSymbol Lit39;

  static final SimpleSymbol Lit4;

  static final IntNum Lit40;

  static final SimpleSymbol Lit41;

  static final IntNum Lit42;

  static final FString Lit43;

  static final FString Lit44;

  static final SimpleSymbol Lit45;

  static final IntNum Lit46;

  static final FString Lit47;

  static final FString Lit48;

  static final SimpleSymbol Lit49;

  static final SimpleSymbol Lit5;

  static final IntNum Lit50;

  static final SimpleSymbol Lit51;

  static final IntNum Lit52;

  static final SimpleSymbol Lit53;

  static final FString Lit54;

  static final FString Lit55;

  static final SimpleSymbol Lit56;

  static final IntNum Lit57;

  static final FString Lit58;

  static final FString Lit59;

  static final SimpleSymbol Lit6;

  static final SimpleSymbol Lit60;

  static final IntNum Lit61;

  static final SimpleSymbol Lit62;

  static final SimpleSymbol Lit63;

  static final DFloNum Lit64;

  static final SimpleSymbol Lit65;

  static final IntNum Lit66;

  static final FString Lit67;

  static final PairWithPosition Lit68;

  static final SimpleSymbol Lit69;

  static final SimpleSymbol Lit7;

  static final SimpleSymbol Lit70;

  static final FString Lit71;

  static final SimpleSymbol Lit72;

  static final IntNum Lit73;

  static final FString Lit74;

  static final FString Lit75;

  static final SimpleSymbol Lit76;

  static final IntNum Lit77;

  static final DFloNum Lit78;

  static final FString Lit79;

  static final SimpleSymbol Lit8;

  static final PairWithPosition Lit80;

  static final SimpleSymbol Lit81;

  static final FString Lit82;

  static final SimpleSymbol Lit83;

  static final FString Lit84;

  static final FString Lit85;

  static final SimpleSymbol Lit86;

  static final SimpleSymbol Lit87;

  static final SimpleSymbol Lit88;

  static final IntNum Lit89;

  static final SimpleSymbol Lit9;

  static final FString Lit90;

  static final FString Lit91;

  static final SimpleSymbol Lit92;

  static final DFloNum Lit93;

  static final SimpleSymbol Lit94;

  static final FString Lit95;

  static final SimpleSymbol Lit96;

  static final SimpleSymbol Lit97;

  static final SimpleSymbol Lit98;

  static final FString Lit99;

  /**
   * Slots for zero-argument anonymous thunks. The constructor assigns each one a frame selector,
   * and `run` passes them as component init thunks or wraps one in a `Promise`.
   */
  static ModuleMethod lambda$Fn1 = null;

  static ModuleMethod lambda$Fn2 = null;

  static ModuleMethod lambda$Fn3 = null;

  static ModuleMethod lambda$Fn4 = null;

  static ModuleMethod lambda$Fn5 = null;

  static ModuleMethod lambda$Fn6 = null;

  static ModuleMethod lambda$Fn7 = null;

  static ModuleMethod lambda$Fn8 = null;

  static ModuleMethod lambda$Fn9 = null;

  static ModuleMethod lambda$Fn10 = null;

  static ModuleMethod lambda$Fn11 = null;

  static ModuleMethod lambda$Fn12 = null;

  static ModuleMethod lambda$Fn13 = null;

  static ModuleMethod lambda$Fn14 = null;

  static ModuleMethod lambda$Fn15 = null;

  static ModuleMethod lambda$Fn16 = null;

  static ModuleMethod lambda$Fn17 = null;

  static ModuleMethod lambda$Fn18 = null;

  static ModuleMethod lambda$Fn19 = null;

  static ModuleMethod lambda$Fn20 = null;

  static ModuleMethod lambda$Fn21 = null;

  static ModuleMethod lambda$Fn22 = null;

  static ModuleMethod lambda$Fn23 = null;

  static ModuleMethod lambda$Fn24 = null;

  static ModuleMethod lambda$Fn25 = null;

  static ModuleMethod lambda$Fn26 = null;

  /**
   * Holds the live form. `run` resets it to null, and `$define` sets it to this only after `run`
   * returns, so it stays null while the screen is still being described.
   */
  public static Screen1 Screen1;

  /**
   * Set to FALSE at the start of `run`, which turns off the form's debug mode for each build.
   */
  public Boolean $Stdebug$Mnform$St;

  static {
    // Any `Throwable` raised while building the constants is rethrown unchanged through
    // `rethrow$`. A failure here aborts class initialization.
    try {
      // `readResolve` returns the shared `SimpleSymbol` for each name. Two symbols with the same
      // text are then one object, which the environment lookups and identity checks depend on.
      Lit141 = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      Lit140 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      Lit139 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      Lit138 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Lit137 = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Lit136 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit135 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Lit134 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Lit133 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Lit132 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit131 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit130 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit129 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Lit128 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      Lit127 = new FString("co.enhance.EnhanceConnector");
      Lit126 = new FString("co.enhance.EnhanceConnector");
      Lit125 = new FString("com.google.appinventor.components.runtime.Sharing");
      Lit124 = new FString("com.google.appinventor.components.runtime.Sharing");
      Lit123 = new FString("com.google.appinventor.components.runtime.ThunkablePushNotification");
      Lit122 = (SimpleSymbol) new SimpleSymbol("OneSignalAppId").readResolve();
      Lit121 = (SimpleSymbol) new SimpleSymbol("Push_Notification1").readResolve();
      Lit120 = new FString("com.google.appinventor.components.runtime.ThunkablePushNotification");
      Lit119 = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      Lit118 = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      Lit117 = (SimpleSymbol) new SimpleSymbol("AfterSelecting").readResolve();
      Lit116 = (SimpleSymbol) new SimpleSymbol("Sidebar1$AfterSelecting").readResolve();
      // A two-element (any any) type list. It is passed with the "=" primitive call that compares
      // the sidebar item against "close", so both operands are accepted without coercion.
      Lit115 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              689968),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          689963);
      Lit6 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // A one-element (text) type list for `ShareMessage`, so its single argument is coerced to a
      // string.
      Lit114 = PairWithPosition.make(Lit6, LList.Empty,
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          689853);
      Lit113 = (SimpleSymbol) new SimpleSymbol("ShareMessage").readResolve();
      Lit112 = (SimpleSymbol) new SimpleSymbol("Sharing1").readResolve();
      Lit111 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              689693),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          689688);
      Lit110 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              689271),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          689266);
      Lit109 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              688825),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          688820);
      Lit108 = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
      Lit107 = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
      Lit106 = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
      Lit105 = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
      Lit104 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              688425),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          688420);
      Lit103 = (SimpleSymbol) new SimpleSymbol("Hide").readResolve();
      Lit102 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              688231),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          688226);
      Lit101 = (SimpleSymbol) new SimpleSymbol("$itemValue").readResolve();
      // Both this constant and `Lit99` hold the same class name. `run` uses one when in the REPL
      // and the other when queueing, so either copy must change together with the other.
      Lit100 = new FString("co.com.dendritas.Sidebar");
      Lit99 = new FString("co.com.dendritas.Sidebar");
      Lit98 = (SimpleSymbol) new SimpleSymbol("ClickButtonMenu").readResolve();
      Lit97 = (SimpleSymbol) new SimpleSymbol("Actionbar1$ClickButtonMenu").readResolve();
      Lit96 = (SimpleSymbol) new SimpleSymbol("Show").readResolve();
      Lit95 = new FString("co.com.dendritas.Actionbar");
      Lit94 = (SimpleSymbol) new SimpleSymbol("TextTitleAccionBar").readResolve();
      // Stored as a `DFloNum`, so the action bar font size of 16 is passed as a floating-point
      // number rather than an integer.
      Lit93 = DFloNum.make(16);
      Lit92 = (SimpleSymbol) new SimpleSymbol("ColorBackground").readResolve();
      Lit91 = new FString("co.com.dendritas.Actionbar");
      Lit90 = new FString("com.google.appinventor.components.runtime.Label");
      // The low word holds the 32-bit colour pattern and the zero high word keeps the `IntNum`
      // non-negative. The pattern is therefore read as an unsigned value rather than as the
      // negative Java int written here.
      int[] label6ColorWords = new int[2];
      label6ColorWords[0] = -16728876;
      Lit89 = IntNum.make(label6ColorWords);
      Lit88 = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      Lit87 = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      Lit86 = (SimpleSymbol) new SimpleSymbol("Label6").readResolve();
      Lit85 = new FString("com.google.appinventor.components.runtime.Label");
      Lit84 = new FString("com.google.appinventor.components.runtime.Label");
      Lit83 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      Lit82 = new FString("com.google.appinventor.components.runtime.Label");
      Lit81 = (SimpleSymbol) new SimpleSymbol("m3u$Click").readResolve();
      Lit80 = PairWithPosition.make(Lit6, LList.Empty,
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          524362);
      Lit79 = new FString("com.google.appinventor.components.runtime.Button");
      Lit78 = DFloNum.make(24);
      // Built the same way as `Lit89`, so the `m3u` button gets the same colour value as
      // `Label6`'s text.
      int[] m3uColorWords = new int[2];
      m3uColorWords[0] = -16728876;
      Lit77 = IntNum.make(m3uColorWords);
      Lit76 = (SimpleSymbol) new SimpleSymbol("m3u").readResolve();
      Lit75 = new FString("com.google.appinventor.components.runtime.Button");
      Lit74 = new FString("com.google.appinventor.components.runtime.Label");
      Lit73 = IntNum.make(5);
      Lit72 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      Lit71 = new FString("com.google.appinventor.components.runtime.Label");
      Lit70 = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      Lit69 = (SimpleSymbol) new SimpleSymbol("xtream$Click").readResolve();
      Lit68 = PairWithPosition.make(Lit6, LList.Empty,
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          401485);
      Lit67 = new FString("com.google.appinventor.components.runtime.Button");
      // The button height of 60, shared by the `xtream` and `m3u` initializers.
      Lit66 = IntNum.make(60);
      Lit65 = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
      Lit64 = DFloNum.make(24);
      Lit63 = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      Lit62 = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      int[] xtreamColorWords = new int[2];
      xtreamColorWords[0] = -16728876;
      Lit61 = IntNum.make(xtreamColorWords);
      Lit60 = (SimpleSymbol) new SimpleSymbol("xtream").readResolve();
      Lit59 = new FString("com.google.appinventor.components.runtime.Button");
      Lit58 = new FString("com.google.appinventor.components.runtime.Label");
      // Used for both the height and the width of `Label4`.
      Lit57 = IntNum.make(20);
      Lit56 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      Lit55 = new FString("com.google.appinventor.components.runtime.Label");
      Lit54 = new FString("com.google.appinventor.components.runtime.Button");
      Lit53 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      Lit52 = IntNum.make(1);
      Lit51 = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
      int[] button1ColorWords = new int[2];
      button1ColorWords[0] = -16728876;
      Lit50 = IntNum.make(button1ColorWords);
      Lit49 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      Lit48 = new FString("com.google.appinventor.components.runtime.Button");
      Lit47 = new FString("com.google.appinventor.components.runtime.Label");
      // Used for both the height and the width of `Label5`.
      Lit46 = IntNum.make(10);
      Lit45 = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      Lit44 = new FString("com.google.appinventor.components.runtime.Label");
      Lit43 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      // Same two-word layout as the other colour constants, giving `Vertical_Arrangement1` its own
      // background value.
      int[] arrangementColorWords = new int[2];
      arrangementColorWords[0] = -12303292;
      Lit42 = IntNum.make(arrangementColorWords);
      Lit41 = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      Lit40 = IntNum.make(2);
      Lit39 = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      Lit38 = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
      Lit37 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      Lit36 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // Shared by many initializers as a `Height` or `Width` value. Changing it here changes every
      // component that uses it.
      Lit35 = IntNum.make(-2);
      Lit34 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      Lit33 = IntNum.make(-1010);
      Lit32 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      Lit31 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit30 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      Lit29 = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      // Type list (list list text) for the sidebar's `Start` call: the titles list, the icons
      // list, then the image file name as text.
      Lit28 = PairWithPosition.make(Lit141,
          PairWithPosition.make(Lit141,
              PairWithPosition.make(Lit6, LList.Empty,
                  "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                  82802),
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              82797),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82791);
      // Five (any) entries, one per icon string, used when the icon list is turned into a YAIL
      // list. `Lit26` does the same for the five titles, so each type list's length must match its
      // item count.
      Lit27 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140,
              PairWithPosition.make(Lit140,
                  PairWithPosition.make(Lit140,
                      PairWithPosition.make(Lit140, LList.Empty,
                          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                          82756),
                      "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                      82752),
                  "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                  82748),
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              82744),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82739);
      Lit26 = PairWithPosition.make(Lit140,
          PairWithPosition.make(Lit140,
              PairWithPosition.make(Lit140,
                  PairWithPosition.make(Lit140,
                      PairWithPosition.make(Lit140, LList.Empty,
                          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                          82618),
                      "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                      82614),
                  "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
                  82610),
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              82606),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82601);
      Lit25 = (SimpleSymbol) new SimpleSymbol("Start").readResolve();
      Lit24 = (SimpleSymbol) new SimpleSymbol("Sidebar1").readResolve();
      // Type list (component list) for `ActionBarSimple`. The first argument must be a component
      // object and the second a list. The "component" symbol is made inline because nothing else
      // uses it.
      Lit23 = PairWithPosition.make(new SimpleSymbol("component").readResolve(),
          PairWithPosition.make(Lit141, LList.Empty,
              "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
              82416),
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82405);
      // A one-element (any) type list for the single-item "close" list passed to
      // `ActionBarSimple`.
      Lit22 = PairWithPosition.make(Lit140, LList.Empty,
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82381);
      Lit21 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      Lit20 = (SimpleSymbol) new SimpleSymbol("ActionBarSimple").readResolve();
      Lit19 = (SimpleSymbol) new SimpleSymbol("Actionbar1").readResolve();
      Lit18 = (SimpleSymbol) new SimpleSymbol("ShowRewardedAd").readResolve();
      Lit17 = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      // A (text) type list for the banner-ad position argument "bottom".
      Lit16 = PairWithPosition.make(Lit6, LList.Empty,
          "/tmp/1555869736972_0.1933702954244979-0/youngandroidproject/../src/com/example/free_iptvdaily/Screen1.yail",
          82024);
      Lit15 = (SimpleSymbol) new SimpleSymbol("ShowBannerAdWithPosition").readResolve();
      Lit14 = (SimpleSymbol) new SimpleSymbol("EnhanceConnector1").readResolve();
      Lit13 = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      Lit12 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // The `VersionCode` value 3, coerced as a number in `lambda3` and in the REPL branch of
      // `run`.
      Lit11 = IntNum.make(3);
      Lit10 = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      Lit9 = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      Lit8 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      Lit7 = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      Lit5 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      Lit4 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      Lit3 = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      Lit2 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared$) {
      // Rethrows whatever failed, checked or not, without wrapping it.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Each frame selector index must stay unique and in step with the frame's dispatch, because the
   * frame chooses the method to run by that index.
   */
  public Screen1() {
    // Registers this instance with Kawa's module registry before any method wrapper is built.
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    // Gives the frame a back-reference, so calls through these wrappers reach this form's instance
    // methods.
    frame.$main = this;
    // The last argument packs arity as `(max << 12) | min`. For example, 4097 = (1 << 12) | 1
    // means exactly one argument. 8194 means exactly two, 16388 exactly four, and 8193
    // (`lookup-in-form-environment`) one or two, since its default value is optional.
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, Lit128, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Lit129, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Lit130, 8193);
    this
      .is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, Lit131, 4097);
    this
      .add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, Lit132, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, Lit133, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, Lit134, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, Lit135, 8194);
    this
      .add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, Lit136, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, Lit137, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, Lit138, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 15, Lit139, 8194);
    // Takes no arguments. `$define` queues it under the `*the-null-value*` symbol, so that global
    // variable gets its value from this thunk.
    ModuleMethod nullValueThunk = new ModuleMethod(frame, 16, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1960871840358651668.scm:581");
    lambda$Fn1 = nullValueThunk;
    // Arity 0 because `$define` takes no arguments.
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 18, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 19, Lit29, 0);
    lambda$Fn3 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 22, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn10 = new ModuleMethod(frame, 27, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 28, null, 0);
    lambda$Fn12 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 30, null, 0);
    lambda$Fn14 = new ModuleMethod(frame, 31, null, 0);
    this.xtream$Click = new ModuleMethod(frame, 32, Lit69, 0);
    lambda$Fn15 = new ModuleMethod(frame, 33, null, 0);
    lambda$Fn16 = new ModuleMethod(frame, 34, null, 0);
    lambda$Fn17 = new ModuleMethod(frame, 35, null, 0);
    lambda$Fn18 = new ModuleMethod(frame, 36, null, 0);
    this.m3u$Click = new ModuleMethod(frame, 37, Lit81, 0);
    lambda$Fn19 = new ModuleMethod(frame, 38, null, 0);
    lambda$Fn20 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn21 = new ModuleMethod(frame, 40, null, 0);
    lambda$Fn22 = new ModuleMethod(frame, 41, null, 0);
    lambda$Fn23 = new ModuleMethod(frame, 42, null, 0);
    lambda$Fn24 = new ModuleMethod(frame, 43, null, 0);
    this.Actionbar1$ClickButtonMenu = new ModuleMethod(frame, 44, Lit97, 0);
    // The only event handler with arity 8194, because `AfterSelecting` delivers an item position
    // and an item value.
    this.Sidebar1$AfterSelecting = new ModuleMethod(frame, 45, Lit116, 8194);
    lambda$Fn25 = new ModuleMethod(frame, 46, null, 0);
    lambda$Fn26 = new ModuleMethod(frame, 47, null, 0);
  }

  /**
   * In REPL mode, the results of immediate property and component calls are written to `$result`.
   * Otherwise everything is queued and nothing is written.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // A fresh environment is made on every call, so running `run` again drops earlier bindings.
    // `$define` re-binds the form and components afterwards.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    // The name comes from the form symbol plus a suffix, giving "Screen1-global-vars". The null
    // check only guards the conversion to a Java string.
    FString string = strings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(string == null ? null : string.toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = Lit0;
    // All four queues are reset to empty, so the add-to calls below start from nothing each time
    // `run` is entered.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL properties and components are applied at once; otherwise they are queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(Lit0, Lit3, Boolean.TRUE, Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit5, "free iptv daily", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit7, "logoOO.png", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit8, "Screen1", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit9, Boolean.FALSE, Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit10, Lit11, Lit12);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit13, "1.2", Lit6), $result);
    } else {
      // The `Promise` defers the form-level property thunk until `$define` forces it. By then the
      // form exists as the target of those properties.
      addToFormDoAfterCreation(new Promise(lambda$Fn2));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit29, this.Screen1$Initialize);
    } else {
      // Binding the handler under "Screen1$Initialize" is what lets `lookupHandler` find it when
      // the Initialize event arrives.
      addToFormEnvironment(Lit29, this.Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "Initialize");
    } else {
      // Queues (Screen1 . Initialize). `$define` later registers it with `EventDispatcher` so the
      // event is routed to `dispatchEvent`.
      addToEvents(Lit0, Lit30);
    }
    // The field is cleared here and given its real object only in the `$define` creation pass.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit31, Lit21, lambda$Fn3), $result);
    } else {
      // The container is `Lit0`, the form itself. `$define` looks the container up by symbol, so
      // the form must be bound under `Lit0` before the creation pass, and it is.
      addToComponents(Lit0, Lit36, Lit21, lambda$Fn4);
    }
    this.Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit37, Lit38, lambda$Fn5), $result);
    } else {
      // `Vertical_Arrangement1` must be queued before the labels and buttons that use it as their
      // container. The creation pass runs in queue order and needs the container already bound.
      addToComponents(Lit0, Lit43, Lit38, lambda$Fn6);
    }
    this.Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit44, Lit45, lambda$Fn7), $result);
    } else {
      // `Label5` through `Label6` all name `Vertical_Arrangement1` (`Lit38`) as their container,
      // so they are created inside it in the order queued here.
      addToComponents(Lit38, Lit47, Lit45, lambda$Fn8);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit48, Lit49, lambda$Fn9), $result);
    } else {
      addToComponents(Lit38, Lit54, Lit49, lambda$Fn10);
    }
    this.Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit55, Lit56, lambda$Fn11), $result);
    } else {
      addToComponents(Lit38, Lit58, Lit56, lambda$Fn12);
    }
    this.xtream = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit59, Lit60, lambda$Fn13), $result);
    } else {
      addToComponents(Lit38, Lit67, Lit60, lambda$Fn14);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit69, this.xtream$Click);
    } else {
      // Binds the handler under "xtream$Click", the name `lookupHandler` builds from the component
      // name and event name.
      addToFormEnvironment(Lit69, this.xtream$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "xtream",
          "Click");
    } else {
      // Queues (xtream . Click). `Lit70` is shared with the `m3u` registration below, because both
      // are Click events.
      addToEvents(Lit60, Lit70);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit71, Lit72, lambda$Fn15), $result);
    } else {
      addToComponents(Lit38, Lit74, Lit72, lambda$Fn16);
    }
    this.m3u = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit75, Lit76, lambda$Fn17), $result);
    } else {
      addToComponents(Lit38, Lit79, Lit76, lambda$Fn18);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit81, this.m3u$Click);
    } else {
      addToFormEnvironment(Lit81, this.m3u$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "m3u",
          "Click");
    } else {
      addToEvents(Lit76, Lit70);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit82, Lit83, lambda$Fn19), $result);
    } else {
      addToComponents(Lit38, Lit84, Lit83, lambda$Fn20);
    }
    this.Label6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit38, Lit85, Lit86, lambda$Fn21), $result);
    } else {
      addToComponents(Lit38, Lit90, Lit86, lambda$Fn22);
    }
    this.Actionbar1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // `Actionbar1` and every component after it sit directly on the form (`Lit0`), not inside
      // the vertical arrangement.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit91, Lit19, lambda$Fn23), $result);
    } else {
      addToComponents(Lit0, Lit95, Lit19, lambda$Fn24);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit97, this.Actionbar1$ClickButtonMenu);
    } else {
      addToFormEnvironment(Lit97, this.Actionbar1$ClickButtonMenu);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Actionbar1", "ClickButtonMenu");
    } else {
      addToEvents(Lit19, Lit98);
    }
    this.Sidebar1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE as the init thunk means the component has no property initializer. `$define` skips
      // FALSE entries in its initializer pass.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit99, Lit24, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit100, Lit24, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit116, this.Sidebar1$AfterSelecting);
    } else {
      addToFormEnvironment(Lit116, this.Sidebar1$AfterSelecting);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Sidebar1",
          "AfterSelecting");
    } else {
      addToEvents(Lit24, Lit117);
    }
    this.Activity_Starter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit118, Lit105, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit119, Lit105, Boolean.FALSE);
    }
    this.Push_Notification1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit120, Lit121, lambda$Fn25), $result);
    } else {
      // The push-notification component is the only component after the action bar that has an
      // init thunk.
      addToComponents(Lit0, Lit123, Lit121, lambda$Fn26);
    }
    this.Sharing1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit124, Lit112, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit125, Lit112, Boolean.FALSE);
    }
    this.EnhanceConnector1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit126, Lit14, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit127, Lit14, Boolean.FALSE);
    }
    // Runs after every queue is filled, whichever branch each step took.
    runtime.initRuntime();
  }
  
  /**
   * Sets the form's action bar on, app name, icon file, title, title visibility off, version code
   * 3 and version name "1.2". Each call takes the component symbol, the property symbol, the value
   * and a type symbol (boolean, text or number) used to coerce the value. The result of the last
   * call is returned.
   */
  static Object lambda3() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit0, Lit3, Boolean.TRUE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit5, "free iptv daily", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit7, "logoOO.png", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit8, "Screen1", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit9, Boolean.FALSE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit10, Lit11, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit13, "1.2", Lit6);
  }
  
  /**
   * Handler for the form's Initialize event. `setThisForm` runs first so the component calls below
   * resolve names in this form's environment.
   */
  public Object Screen1$Initialize() throws Throwable
  {
    runtime.setThisForm();
    // Shows a banner ad at the "bottom" position, then an interstitial ad and a rewarded ad. The
    // last two take no arguments, so both the argument list and the type list are empty.
    runtime.callComponentMethod(Lit14, Lit15, LList.list1("bottom"), Lit16);
    runtime.callComponentMethod(Lit14, Lit17, LList.Empty, LList.Empty);
    runtime.callComponentMethod(Lit14, Lit18, LList.Empty, LList.Empty);
    // Builds the simple action bar from `Horizontal_Arrangement1`, looked up at call time, and a
    // one-item list holding "close". That string is the same one `Sidebar1$AfterSelecting` tests
    // in its final branch.
    runtime.callComponentMethod(Lit19, Lit20,
        LList.list2(runtime.lookupInCurrentFormEnvironment(Lit21),
            runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list1("close"), Lit22, "make a list")),
        Lit23);
    Pair titles = LList.list1("Home");
    // `chain4` appends four items after the first pair, giving five titles in menu order: Home,
    // site web, Share app, Other apps, Privacy Policy.
    LList.chain4(titles, "site web", "Share app", "Other apps", "Privacy Policy");
    Object titleList = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, titles, Lit26, "make a list");
    Pair icons = LList.list1("home");
    // The icon list is parallel to the titles, so position i pairs, for example, "share" with
    // "Share app". Reordering one list without the other mismatches them.
    LList.chain4(icons, "language", "share", "apps", "info");
    // Starts `Sidebar1` with the titles, the icons and the image "WALP.png", coerced by the (list
    // list text) signature in `Lit28`.
    return runtime.callComponentMethod(Lit24, Lit25,
        LList.list3(titleList, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, icons, Lit27, "make a list"), "WALP.png"),
        Lit28);
  }
  
  /**
   * Sets `Horizontal_Arrangement1`'s height to `Lit33` and width to `Lit35`, both coerced as
   * numbers.
   */
  static Object lambda4() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit21, Lit32, Lit33, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit21, Lit34, Lit35, Lit12);
  }
  
  static Object lambda5() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit21, Lit32, Lit33, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit21, Lit34, Lit35, Lit12);
  }
  
  /**
   * Sets `Vertical_Arrangement1`'s vertical alignment to 2, its background colour, and its height
   * and width to `Lit35`, all coerced as numbers.
   */
  static Object lambda6() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit38, Lit39, Lit40, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit38, Lit41, Lit42, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit38, Lit32, Lit35, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit38, Lit34, Lit35, Lit12);
  }
  
  static Object lambda7() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit38, Lit39, Lit40, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit38, Lit41, Lit42, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit38, Lit32, Lit35, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit38, Lit34, Lit35, Lit12);
  }
  
  /**
   * `Label5` gets height and width 10. Its only role in these properties is as a spacer.
   */
  static Object lambda8() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit45, Lit32, Lit46, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit45, Lit34, Lit46, Lit12);
  }
  
  static Object lambda9() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit45, Lit32, Lit46, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit45, Lit34, Lit46, Lit12);
  }
  
  /**
   * Sets `Button1`'s background colour, height, shape 1, French descriptive text and width. The
   * text is coerced as text, and the rest as numbers.
   */
  static Object lambda10() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit49, Lit41, Lit50, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit32, Lit35, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit53,
        "IPTV, pour \"Internet Protocol Television\" est un protocole de communication utilis\u00e9 pour la transmission et la r\u00e9ception de services t\u00e9l\u00e9vis\u00e9s via une connexion Internet. ... Le protocole IPTV permet par exemple, de recevoir des cha\u00eenes TV en direct ou d'acc\u00e9der \u00e0 des services de VOD.",
        Lit6);
    return runtime.setAndCoerceProperty$Ex(Lit49, Lit34, Lit35, Lit12);
  }
  
  static Object lambda11() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit49, Lit41, Lit50, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit32, Lit35, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit49, Lit53,
        "IPTV, pour \"Internet Protocol Television\" est un protocole de communication utilis\u00e9 pour la transmission et la r\u00e9ception de services t\u00e9l\u00e9vis\u00e9s via une connexion Internet. ... Le protocole IPTV permet par exemple, de recevoir des cha\u00eenes TV en direct ou d'acc\u00e9der \u00e0 des services de VOD.",
        Lit6);
    return runtime.setAndCoerceProperty$Ex(Lit49, Lit34, Lit35, Lit12);
  }
  
  /**
   * `Label4` gets height and width 20. It is spacing between `Button1` and the `xtream` button.
   */
  static Object lambda12() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit56, Lit32, Lit57, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit56, Lit34, Lit57, Lit12);
  }
  
  static Object lambda13() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit56, Lit32, Lit57, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit56, Lit34, Lit57, Lit12);
  }
  
  /**
   * Styles the `xtream` button: colour, bold font, size 24.0, typeface 1, height 60, shape 1, the
   * label "Xtream Codes" and width `Lit35`. Only `FontBold` is coerced as a boolean.
   */
  static Object lambda14() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit60, Lit41, Lit61, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit62, Boolean.TRUE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit63, Lit64, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit65, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit32, Lit66, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit53, "Xtream Codes", Lit6);
    return 
      runtime.setAndCoerceProperty$Ex(Lit60, Lit34, Lit35, Lit12);
  }
  
  static Object lambda15() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit60, Lit41, Lit61, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit62, Boolean.TRUE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit63, Lit64, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit65, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit32, Lit66, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit60, Lit53, "Xtream Codes", Lit6);
    return 
      runtime.setAndCoerceProperty$Ex(Lit60, Lit34, Lit35, Lit12);
  }
  
  /**
   * Click handler for `xtream`. It passes the screen name "xtream" to the open-another-screen
   * primitive with a (text) type list.
   */
  public Object xtream$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("xtream"), Lit68, "open another screen");
  }
  
  /**
   * `Label2` gets height and width 5, spacing between the two screen buttons.
   */
  static Object lambda16() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit72, Lit32, Lit73, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit72, Lit34, Lit73, Lit12);
  }
  
  static Object lambda17() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit72, Lit32, Lit73, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit72, Lit34, Lit73, Lit12);
  }
  
  /**
   * Same styling as the `xtream` button except it sets no `FontTypeface`, uses `Lit78` for the
   * size, and has the label "M3u Iptv".
   */
  static Object lambda18() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit76, Lit41, Lit77, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit62, Boolean.TRUE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit63, Lit78, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit32, Lit66, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit53, "M3u Iptv", Lit6);
    return 
      runtime.setAndCoerceProperty$Ex(Lit76, Lit34, Lit35, Lit12);
  }
  
  static Object lambda19() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit76, Lit41, Lit77, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit62, Boolean.TRUE, Lit4);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit63, Lit78, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit32, Lit66, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit51, Lit52, Lit12);
    runtime.setAndCoerceProperty$Ex(Lit76, Lit53, "M3u Iptv", Lit6);
    return 
      runtime.setAndCoerceProperty$Ex(Lit76, Lit34, Lit35, Lit12);
  }
  
  /**
   * Click handler for `m3u`. It opens the screen named "m3u" the same way `xtream$Click` opens its
   * screen.
   */
  public Object m3u$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("m3u"), Lit80, "open another screen");
  }
  
  /**
   * `Label3` gets `Lit35` for both height and width.
   */
  static Object lambda20() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit83, Lit32, Lit35, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit83, Lit34, Lit35, Lit12);
  }
  
  static Object lambda21() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit83, Lit32, Lit35, Lit12);
    return runtime.setAndCoerceProperty$Ex(Lit83, Lit34, Lit35, Lit12);
  }
  
  /**
   * Sets `Label6`'s text to a contact address, its alignment to 1 and its text colour.
   */
  static Object lambda22() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit86, Lit53, "CONTACT@MAIL.EXAMPLE", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit86, Lit87, Lit52, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit86, Lit88, Lit89, Lit12);
  }
  
  static Object lambda23() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit86, Lit53, "CONTACT@MAIL.EXAMPLE", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit86, Lit87, Lit52, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit86, Lit88, Lit89, Lit12);
  }
  
  /**
   * Sets the action bar's background from a hex colour string coerced as text, its font size to
   * 16.0 and its title text.
   */
  static Object lambda24() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit19, Lit92, "#031a28", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit19, Lit63, Lit93, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit19, Lit94, "free iptv daily", Lit6);
  }
  
  static Object lambda25() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(Lit19, Lit92, "#031a28", Lit6);
    runtime.setAndCoerceProperty$Ex(Lit19, Lit63, Lit93, Lit12);
    return 
      runtime.setAndCoerceProperty$Ex(Lit19, Lit94, "free iptv daily", Lit6);
  }
  
  /**
   * Handler for the action bar's menu button. It calls `Show` on `Sidebar1` with no arguments.
   */
  public Object Actionbar1$ClickButtonMenu() throws Throwable
  {
    runtime.setThisForm();
    return 
      runtime.callComponentMethod(Lit24, Lit96, LList.Empty, LList.Empty);
  }
  
  /**
   * Compares the selected item's value with each label in a fixed order (Home, site web, Privacy
   * Policy, Other apps, Share app, then close), and the first match wins. For example, "Other
   * apps" fails the first three tests and starts a view intent on the fourth. An unmatched value
   * returns `Values.empty`.
   */
  public Object Sidebar1$AfterSelecting(Object $itemPosition, Object $itemValue) throws Throwable
  {
    // Both event arguments pass through `sanitizeComponentData` before use. Only the sanitized
    // item value takes part in the comparisons.
    runtime.sanitizeComponentData($itemPosition);
    Object itemValue = runtime.sanitizeComponentData($itemValue);
    runtime.setThisForm();
    Object result;
    // An unbound variable is represented by a Package instance and raises a runtime error.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(itemValue instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"), "Unbound Variable")
            : itemValue, "Home"), Lit102, "=") != Boolean.FALSE) {
      // "Home" hides the sidebar instead of opening anything.
      result = runtime.callComponentMethod(Lit24, Lit103, LList.Empty, LList.Empty);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(itemValue instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"), "Unbound Variable")
            : itemValue, "site web"), Lit104, "=") != Boolean.FALSE) {
      // `Action` and `DataUri` must be set before `StartActivity`, which launches with whatever
      // the activity starter holds at that moment. The view action opens the web address set next.
      runtime.setAndCoerceProperty$Ex(Lit105, Lit106, "android.intent.action.VIEW", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit105, Lit107, "https://www.site.example/", Lit6);
      result = runtime.callComponentMethod(Lit105, Lit108, LList.Empty, LList.Empty);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(itemValue instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"), "Unbound Variable")
            : itemValue, "Privacy Policy"), Lit109, "=") != Boolean.FALSE) {
      // Reuses `Activity_Starter1` with a different data URI. Each branch sets both properties
      // again, so no value left over from an earlier selection carries into this launch.
      runtime.setAndCoerceProperty$Ex(Lit105, Lit106, "android.intent.action.VIEW", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit105, Lit107,
          "https://blog.example/2019/01/free-iptv-daily-app-privacy-policy.html", Lit6);
      result = runtime.callComponentMethod(Lit105, Lit108, LList.Empty, LList.Empty);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(itemValue instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"), "Unbound Variable")
            : itemValue, "Other apps"), Lit110, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(Lit105, Lit106, "android.intent.action.VIEW", Lit6);
      runtime.setAndCoerceProperty$Ex(Lit105, Lit107,
          "https://play.google.com/store/apps/developer?id=example-developer", Lit6);
      result = runtime.callComponentMethod(Lit105, Lit108, LList.Empty, LList.Empty);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(itemValue instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"), "Unbound Variable")
            : itemValue, "Share app"), Lit111, "=") != Boolean.FALSE) {
      // "Share app" sends a store link as the share message, coerced as text through `Lit114`.
      result = runtime.callComponentMethod(Lit112, Lit113,
          LList.list1("https://play.google.com/store/apps/details?id=com.example.Iptv_Sat"), Lit114);
    } else {
      // The unbound-variable check is repeated here because this branch reads `itemValue` once
      // more for the final comparison.
      if (itemValue instanceof Package) {
        itemValue = runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(Lit101), " is not bound in the current context"),
            "Unbound Variable");
      }
      // Only the value "close" ends the app through the close-application primitive. Anything else
      // returns `Values.empty`, so the handler produces no value.
      result = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(itemValue, "close"), Lit115, "=") != Boolean.FALSE
          ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty,
              "close application") : Values.empty;
    }
    return result;
  }
  
  /**
   * Sets the push component's app-id property (`Lit122`) on `Push_Notification1` to a text value.
   */
  static Object lambda26() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit121, Lit122, "YOUR_ONESIGNAL_APP_ID", Lit6);
  }
  
  static Object lambda27() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit121, Lit122, "YOUR_ONESIGNAL_APP_ID", Lit6);
  }
  
  @Override
  public void onCreate(Bundle icicle)
  {
    // Classic mode is set before `super.onCreate`, so it is already in effect while the base form
    // runs its creation steps.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }
  
  /**
   * Has no body, so the messages that callers format are not written anywhere, although callers
   * still pay for formatting them.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * `put` replaces any existing binding. For example, `$define` binds `Lit0` to this form, then
   * binds each component under its own symbol.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }
  
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue)
  {
    // The default is returned when the environment is null or the name is unbound.
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)
        ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }
  
  /**
   * Unlike `lookupInFormEnvironment`, this method dereferences the environment directly, so it
   * needs `run` to have created it first.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }
  
  /**
   * Prepends a (component . event) pair. Calling it twice for the same pair queues the pair twice.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }
  
  /**
   * Stores the four values in the positions that `$define` reads with `car`, `cadr`, `caddr` and
   * `cadddr`. The argument order here must match those reads.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * The value is a thunk, not a value. It is evaluated only when `$define` walks the reversed
   * list.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Takes a thunk or a `Promise`. `$define` forces each element, and forcing a `Promise` runs its
   * thunk once.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  public void sendError(Object error)
  {
    // A null error is passed on as null rather than as the string "null".
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  public void processException(Object ex)
  {
    try {
      // Calls the exception's `getMessage` through Kawa's named-part lookup, so any object with
      // that method works here.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit1));
      // The alert title comes from `getErrorType` for a `YailRuntimeError` and is "Runtime Error"
      // otherwise. The button is labelled "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    boolean handled = true;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      // The check is an identity test. If another object has taken the name's binding, the event
      // is ignored instead of running a handler meant for a different component.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        // Builds the handler symbol from the registered name and event. For example, "m3u" with
        // "Click" finds the binding made for "m3u$Click".
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The Java argument array becomes a Scheme list, so a two-argument event such as
          // `AfterSelecting` reaches a handler of arity two.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A `PermissionNeeded` event raised by the form itself goes to `processException` rather
          // than firing `PermissionDenied` again from inside that same handling.
          boolean isForm = this == componentObject;
          if (!isForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          handled = false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // An unbound name means no component of this form claims the event, so delegation is dropped
      // and later events for that pair stop reaching this method.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Returns the bound handler, or FALSE when nothing is bound under the built name, through the
   * one-argument lookup's default.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Sets Scheme as the default language before `run`, which evaluates Kawa code paths that
      // rely on it.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An `Exception` from `run` is logged and shown, but building continues with whatever was
        // queued before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Screen1 = this;
      // The form must be bound under `Lit0` before the creation pass, because components whose
      // container is `Lit0` are built by looking it up.
      addToFormEnvironment(Lit0, this);
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // Walks the queue as stored, newest first. A non-pair cell raises `WrongType` instead of a
      // `ClassCastException`.
      for (Object o = events; o != LList.Empty; o = eventPair.getCdr()) {
        try {
          eventPair = (Pair) o;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, o);
        }
        Object event$Mninfo = eventPair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // The null-value entry is prepended last, so after the reversal below it is evaluated
        // after every variable queued in `run`.
        addToGlobalVars(Lit2, lambda$Fn1);
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object o = var$Mnval$Mnpairs; o != LList.Empty; o = varPair.getCdr()) {
          try {
            varPair = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each thunk runs once and its result is stored under the variable's symbol. A thunk
          // that throws `YailRuntimeError` stops every later step of `$define`.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        Pair thunkPair;
        for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          // Forces the deferred form-property thunk queued in `run`, before any child component
          // exists.
          misc.force(thunkPair.getCar());
        }
        // Reversing restores declaration order. For this screen, `Horizontal_Arrangement1` is
        // created first and `EnhanceConnector1` last.
        LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // Create every component and bind it to its field and to the form environment.
        Pair createPair;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = createPair.getCdr()) {
          try {
            createPair = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = createPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Looks the container up by symbol. If the container was queued after its child, the
          // lookup returns FALSE and that object becomes the constructor argument.
          Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
          // Creates an instance of the class named by the string, passing the container object to
          // its constructor.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Assigns the new object to the field whose name matches the component symbol, for
          // example the field `Label5`.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol nameSymbol;
          try {
            nameSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(nameSymbol, component$Mnobject);
        }
        // Run each component's property initializer, if any.
        Pair initPair;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = initPair.getCdr()) {
          try {
            initPair = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          // Initializers run only after every component exists, so one component's properties can
          // refer to another regardless of creation order.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair initializePair;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = initializePair.getCdr()) {
          try {
            initializePair = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          // Reads each component back from its field and calls `callInitialize`, in declaration
          // order, after all properties are set.
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Joins the text of each symbol argument, in order, into one symbol. For example, `foo` and
   * `bar` give `foobar`. A non-symbol argument raises `WrongType`.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList list = LList.Empty;
    Object arg0 = symbols;
    while (arg0 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) arg0;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, arg0);
      }
      arg0 = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Prepending builds the strings in reverse, so `reverseInPlace` below restores argument
      // order before they are appended.
      list = Pair.make(misc.symbol$To$String(symbol), list);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Returns Java null.
   */
  static Object lambda2() {
    return null;
  }

  /**
   * Uses FALSE as the default, so callers can tell an unbound name from a bound null only by
   * checking for FALSE.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // Values produced while running are sent to `VoidConsumer` and dropped. The original consumer
    // is kept for cleanup.
    instance.consumer = VoidConsumer.instance;
    Throwable e;
    try {
      run(instance);
      e = null;
    } catch (Throwable caught) {
      e = caught;
    }
    // Passes the saved consumer and the caught throwable, or null, to `runCleanup`, so the
    // consumer swap is handled there whether or not `run` failed.
    ModuleBody.runCleanup(instance, e, consumer);
  }

  /**
   * The unchecked cast to the type parameter lets any `Throwable` escape without being declared.
   * The `RuntimeException` return type lets callers write `throw rethrow$(...)`, although the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
