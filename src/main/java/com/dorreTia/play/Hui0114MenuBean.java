package com.dorreTia.play;

/**
 * One item of the live-view menu grid: what it does, its icon and its label.
 */
public class Hui0114MenuBean {

    /**
     * The four screen types match the 1, 4, 9 and 16-window square grids that Hui0114PlayLayout
     * builds.
     */
    public enum MenuType {OneScreen, FourScreen, NineScreen, SixteenScreen, HD, Playback, PTZ, LightLamp, Cloud}

    public MenuType type;
    public int iconRes;
    public String title;

    public Hui0114MenuBean(MenuType type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }
}
