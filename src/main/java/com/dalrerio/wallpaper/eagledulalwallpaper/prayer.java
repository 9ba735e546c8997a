/*
 * Plain holder of public String and long fields with no methods or logic, so callers read and
 * write each field directly with no checks.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

public class prayer {
    public String apparajito;
    public long banning;
    public String bobby;
    public long bush;
    public long carla;
    public String counting;
    public long landlords;
    public String ordered11;
    public String ordered12;
    public String ordered21;
    public String ordered22;
    public String ordered31;
    public String ordered32;
    public String ordered41;
    public String ordered42;
    public long tally;
    public String treaty;
}
