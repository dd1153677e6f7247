/*
 * Enumerates the selectable app themes, each with a numeric id, a display name and a decorated
 * description. findById and findByName map stored values back to a constant. When nothing matches,
 * they fall back to DARK and LIGHT respectively.
 */
package com.ralrevel.javacademy.core.utils;

public enum Theme {

    DARK(0, "Dark", "🌙 Dark Theme"),
    LIGHT(1, "Light", "\u2600\ufe0f Light Theme"),
    ISLANDS_DARK(2, "Islands Dark", "\ud83c\udfdd\ufe0f Islands Dark"),
    DARCLA(3, "Darcla", "🎨 Darcla (IntelliJ)"),
    DRACULA(4, "Dracula", "🧛 Dracula"),
    ISLANDS_LIGHT(5, "Islands Light", "\ud83c\udfd6\ufe0f Islands Light"),
    MONET_DARK(6, "Monet Dark", "🎨 Monet Dark (Dynamic)"),
    MONET_LIGHT(7, "Monet Light", "🎨 Monet Light (Dynamic)");

    private final int id;
    /**
     * getName returns this display text, such as "Islands Dark", not the constant's name(), so
     * findByName expects display names.
     */
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    Theme(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }


    public static Theme findById(int id) {

        Theme[] values = Theme.values();

        // Indexing values() by id works because the ids equal declaration order, 0 through 7;
        // reordering the constants or changing an id breaks this lookup.
        if (id < 0 || id >= values.length) {
            return DARK;
        } else {
            return values[id];
        }
    }

    public static Theme findByName(String name) {

        for (Theme theme : values()) {
            // The comparison ignores case; a null name matches nothing, so the method returns
            // LIGHT.
            if (theme.getName().equalsIgnoreCase(name))
                return theme;
        }
        return LIGHT;
    }
}
