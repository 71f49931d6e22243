package com.flyco.banner.anim.select;

/**
 * Stand-in for FlycoBanner's ZoomInEnter: names the select animation in which a banner's dot
 * for the page shown zooms in (BaseIndicatorBanner plays it).
 */
public class ZoomInEnter {
}
