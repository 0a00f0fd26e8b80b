// Stand-in for the ad service's mediation adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {}
