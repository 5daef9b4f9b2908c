// Stand-in for the ad SDK: it serves no ad and uses no network.
package com.facebook.ads;

public class AdError {
}
