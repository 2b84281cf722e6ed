// Stand-in for the Enhance core library (an ad service, not served). Own code, written from the
// adapters that call it.
package co.enhance.core;

/** The user's consent to the use of their data for ads. */
public class DataConsent {
  public enum Status {
    UNKNOWN,
    OPTED_IN,
  }

  public enum Type {
    NONE,
    GENERAL,
  }
}
