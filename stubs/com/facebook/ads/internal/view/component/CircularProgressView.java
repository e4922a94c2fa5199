// Stand-in for an ad network SDK's progress view (only named as a type).
package com.facebook.ads.internal.view.component;

public final class CircularProgressView {
}
