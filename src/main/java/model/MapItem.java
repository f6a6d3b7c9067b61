package model;

/** One entry of the "Maps" list: name_map, map_url (the zip), view_map (thumbnail), des_map (page URL). */
public class MapItem {
    public String name;
    public String url;
    public String imageUrl;
    public String description;
}
