package model;

/** One entry of the "More" list: another app with its icon and store link. */
public class MoreItem {
    public int id;
    public String title;
    public String image;
    public String link;
}
