// Stand-in for the ad quality SDK's init error codes (the ones the callers name).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError { CONFIG_LOAD_TIMEOUT, NO_NETWORK_CONNECTION }
