package base.common.helper;

import com.dorreTia.play.Hui0114PlayNode;

/** A device node and the new name to give it. */
public class RenameRequest {
    /**
     * Both fields stay null until set.
     */
    private Hui0114PlayNode node;
    private String name;

    public Hui0114PlayNode getNode() {
        return node;
    }

    public void setNode(Hui0114PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
