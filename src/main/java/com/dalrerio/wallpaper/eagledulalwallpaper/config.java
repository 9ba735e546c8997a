/*
 * Holds a prayer reference and a long value, with no behavior of its own.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

public class config {

    public prayer bonnie;
    public long introduces;

}
