package state;

/** The app's shared state between screens. */
public final class AppState {
    /** The skin a list row chose: its name and texture URL (DetailSkinActivityNew). */
    public static String skinName, skinUrl;
    /** The map a list row chose: name, zip URL and page URL (DetailMapsActivityNew). */
    public static String title, mapUrl, webUrl;
    /** The add-on a list row chose: title, zip URL, behavior pack URL and page URL (DetailAddonsActivityNew). */
    public static String appTitle, downloadUrl, behaviorPackUrl, webViewUrl;
}
