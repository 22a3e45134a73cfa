package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public class AdMobAdapter {
}
