package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One entry of the "Addons" list: name_add, add_url, addB_url, addR_url, view_add and des_add (page URL). */
public class Addon {
    public String title;
    public String zipUrl;
    public String mcpackUrl;
    public String mcpackAltUrl;
    public String imageUrl;
    public String description;

    /** The "Addons" array of the content JSON, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<Addon> parseList(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Addons");
        ArrayList<Addon> addons = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            Addon addon = new Addon();
            addon.title = entry.getString("name_add");
            addon.zipUrl = entry.getString("add_url");
            addon.mcpackUrl = entry.getString("addB_url");
            addon.mcpackAltUrl = entry.getString("addR_url");
            addon.imageUrl = entry.getString("view_add");
            addon.description = entry.getString("des_add");
            addons.add(addon);
        }
        return addons;
    }
}
