// Stand-in for an ad network SDK's AdError (only named as a type).
package com.facebook.ads;

public final class AdError {
}
