// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

/** Routes a component's events to the delegates registered for them by component and event name. */
public class EventDispatcher {
  private record Registration(HandlesEventDispatching delegate, String componentName, String eventName) {}

  private static final List<Registration> REGISTRATIONS = new ArrayList<>();

  public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName) {
    Registration registration = new Registration(delegate, componentName, eventName);
    if (!REGISTRATIONS.contains(registration)) {
      REGISTRATIONS.add(registration);
    }
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName) {
    REGISTRATIONS.remove(new Registration(delegate, componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Offers the event to every delegate registered for it; true when one of them handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Registration> matching = new ArrayList<>();
    synchronized (EventDispatcher.class) {
      for (Registration registration : REGISTRATIONS) {
        if (registration.eventName().equals(eventName)) {
          matching.add(registration);
        }
      }
    }
    boolean handled = false;
    for (Registration registration : matching) {
      handled |= registration.delegate().dispatchEvent(component, registration.componentName(), eventName, args);
    }
    return handled;
  }
}
