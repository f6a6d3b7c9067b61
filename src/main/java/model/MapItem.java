package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One entry of the "Maps" list: name_map, map_url (the zip), view_map (thumbnail), des_map (page URL). */
public class MapItem {
    public String name;
    public String url;
    public String imageUrl;
    public String description;

    /** The "Maps" array of the content JSON, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<MapItem> parseList(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Maps");
        ArrayList<MapItem> maps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            MapItem map = new MapItem();
            map.name = entry.getString("name_map");
            map.url = entry.getString("map_url");
            map.imageUrl = entry.getString("view_map");
            map.description = entry.getString("des_map");
            maps.add(map);
        }
        return maps;
    }
}
