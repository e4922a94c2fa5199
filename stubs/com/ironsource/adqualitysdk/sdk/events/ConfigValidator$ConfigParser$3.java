// Stand-in for the ad quality SDK's pending config update: the two values to apply.
package com.ironsource.adqualitysdk.sdk.events;

final class ConfigValidator$ConfigParser$3 {
    final ConfigValidator owner;
    final String first;
    final String second;

    ConfigValidator$ConfigParser$3(ConfigValidator owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
