/*
 * Holds one listed app's display name, rating text, store package id and icon URL, each set once
 * by the constructor in that order.
 */
package app.wallpapers;

public class AppInfo {
    public String name;
    public String rating;
    public String packageName;
    public String iconUrl;


    public AppInfo(String name, String rating,String packageName,String iconUrl) {
        this.name = name;
        this.rating = rating;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }
}
