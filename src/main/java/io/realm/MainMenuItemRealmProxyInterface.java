package io.realm;

/**
 * The accessors through which a stored MainMenuItem reads and writes its fields (Realm's generated
 * interface of the model, written by hand: the first commit holds the model without it).
 */
public interface MainMenuItemRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$parentId();
    void realmSet$parentId(String parentId);
    int realmGet$position();
    void realmSet$position(int position);
    int realmGet$groupIndex();
    void realmSet$groupIndex(int groupIndex);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$subtitle();
    void realmSet$subtitle(String subtitle);
    String realmGet$icon();
    void realmSet$icon(String icon);
    String realmGet$link();
    void realmSet$link(String link);
    boolean realmGet$checked();
    void realmSet$checked(boolean checked);
    boolean realmGet$hidden();
    void realmSet$hidden(boolean hidden);
    boolean realmGet$visible();
    void realmSet$visible(boolean visible);
    String realmGet$extraImage();
    void realmSet$extraImage(String extraImage);
    String realmGet$tag();
    void realmSet$tag(String tag);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean enabled);
}
