package com.obvavex.tools;

/**
 * One add-on of the list: its id (the key "1" to "3" that FrestivityOne switches on), the code of
 * its logo in ListAdapterr and its shown name.
 */
public class GameEntity {
    private int id;
    private int image;
    private String name;

    /**
     * Values are kept as given, with no check; only image and name can be read back.
     */
    public GameEntity(int id, int image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
