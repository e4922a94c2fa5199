// Stand-in for the Facebook app events logger: the Application only holds a field of this type; nothing is sent.
package com.facebook.appevents;

public final class k_2 {
}
