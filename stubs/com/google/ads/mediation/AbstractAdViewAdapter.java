// Stand-in for the ad SDK's mediation adapter base; the code only passes it on.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
