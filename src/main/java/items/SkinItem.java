package items;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One entry of the "Skin" list: name_skin, skin_url (the texture) and view_skin (the thumbnail). */
public class SkinItem {
    public String name;
    public String url;
    public String imageUrl;

    /** The "Skin" array of the content JSON, read as the bundled copy is: every key required, id numeric. */
    public static ArrayList<SkinItem> parseList(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Skin");
        ArrayList<SkinItem> skins = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entry.getInt("id");
            SkinItem skin = new SkinItem();
            skin.name = entry.getString("name_skin");
            skin.url = entry.getString("skin_url");
            skin.imageUrl = entry.getString("view_skin");
            skins.add(skin);
        }
        return skins;
    }
}
