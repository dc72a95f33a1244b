/*
 * Holds one key redefinition: the physical key's name, an integer type, a description and a
 * modifier string.
 */
package com.eltevio.scannerservice.button_remapper;

public class RedefinedKey {
    /**
     * Has no setter, so it stays fixed after construction, while the type, description and
     * modifier can be changed in place.
     */
    private String physicalKey;
    private int redefinedType;
    private String description;
    private String modifier;

    public RedefinedKey(String physicalKey, int redefinedType, String description, String modifier) {
        this.physicalKey = physicalKey;
        this.redefinedType = redefinedType;
        this.description = description;
        this.modifier = modifier;
    }

    public String getPhysicalKey() {
        return physicalKey;
    }

    public int getRedefinedType() {
        return redefinedType;
    }

    public String getDescription() {
        return description;
    }

    public String getModifier() {
        return modifier;
    }

    public void setRedefinedType(int redefinedType) {
        this.redefinedType = redefinedType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
}
