/*
 * Holds one open ad's five strings. AppConfig.parse fills each from the JSON key of the same name,
 * and OpenAdDialog picks an item by matching its id.
 */
package data;

/** One open ad from the settings' "openAds" list. */
public final class AdItem {
    public final String id;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String clickUrl;

    public AdItem(String id, String title, String description, String imageUrl, String clickUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }
}
