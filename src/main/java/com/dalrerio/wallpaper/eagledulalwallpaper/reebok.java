package com.dalrerio.wallpaper.eagledulalwallpaper;

/**
 * One "ordered" string of the record, read as eight comma-separated values in this order:
 * vijay,mart,sendo,national,sauce,baptism,chandler,finnish
 * (daily show limit, daily click limit, skip count, every-n-th step, ceiling, ad network name,
 * ad unit id, countdown in milliseconds before the ad). A string without all eight parts, such
 * as "", gives 0 for every number and "" for every name, which keeps every gate shut.
 */
public class reebok {

    public long vijay;
    public long mart;
    public long sendo;
    public long national;
    public long sauce;
    public String baptism = "";
    public String chandler = "";
    public long finnish;

    public reebok(String ordered) {
        // Limit -1 keeps trailing empty parts, so only a string of exactly eight parts is read and
        // any other count leaves every default in place.
        String[] parts = ordered.split(",", -1);
        if (parts.length == 8) {
            // A part that is not a whole number makes Long.parseLong throw NumberFormatException
            // out of the constructor.
            vijay = Long.parseLong(parts[0].trim());
            mart = Long.parseLong(parts[1].trim());
            sendo = Long.parseLong(parts[2].trim());
            national = Long.parseLong(parts[3].trim());
            sauce = Long.parseLong(parts[4].trim());
            baptism = parts[5].trim();
            chandler = parts[6].trim();
            finnish = Long.parseLong(parts[7].trim());
        }
    }
}
