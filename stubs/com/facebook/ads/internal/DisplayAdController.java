// Stand-in for an ad network SDK's ad controller (only named as a type).
package com.facebook.ads.internal;

public final class DisplayAdController {
}
