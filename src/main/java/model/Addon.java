package model;

/** One entry of the "Addons" list: name_add, add_url, addB_url, addR_url, view_add and des_add (page URL). */
public class Addon {
    public String title;
    public String zipUrl;
    public String mcpackUrl;
    public String mcpackAltUrl;
    public String imageUrl;
    public String description;
}
