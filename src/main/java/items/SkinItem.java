package items;

/** One entry of the "Skin" list: name_skin, skin_url (the texture) and view_skin (the thumbnail). */
public class SkinItem {
    public String name;
    public String url;
    public String imageUrl;
}
