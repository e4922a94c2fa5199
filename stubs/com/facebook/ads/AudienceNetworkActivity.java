// Stand-in for an ad network SDK's AudienceNetworkActivity (only named as a type).
package com.facebook.ads;

public final class AudienceNetworkActivity {
}
