/*
 * Holds a row's name and its selected flag, with plain getters and setters and no checks.
 */
package app.kit.common.bean;

/**
 * One selectable name row of the device filter lists.
 */
public class SelectDevBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
    }

    /**
     * A second name for setSelect; both write the one flag that isSelected reads.
     */
    public void setChecked(boolean checked) { setSelect(checked); }
}
