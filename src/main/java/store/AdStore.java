package store;

import java.util.ArrayList;

import data.AdItem;

/** The open ads of the current settings; filled by config.AppConfig.parse. */
public final class AdStore {
    public static ArrayList<AdItem> items;
}
