// Stand-in for the Facebook Audience Network SDK (an ad service: the served SDK only talks to
// Facebook's ad server). Own code, written from the adapter that calls it: it loads when the device
// is online, fails to load when it is offline, and shows a plain placeholder video.
package com.facebook.ads;

/** An ad of the Audience Network. */
public interface Ad {}
