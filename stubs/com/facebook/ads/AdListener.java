// Stand-in for an ad network SDK's AdListener (only named as a type).
package com.facebook.ads;

public interface AdListener {
}
