// Stand-in for the Enhance core library (an ad service, not served). Own code, written from the
// adapters that call it.
package co.enhance.core.metrics;

/** The kinds of ad the metrics count. */
public enum AdType {
  Banner,
}
