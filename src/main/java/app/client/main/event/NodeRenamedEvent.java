package app.client.main.event;

import com.dorreTia.play.Hui0114PlayNode;

/**
 * EventBus notice that a device node got a new name.
 */
public class NodeRenamedEvent {
    private final Hui0114PlayNode node;

    /**
     * Holds the node object itself, so receivers also see later changes to it.
     */
    public NodeRenamedEvent(Hui0114PlayNode node) {
        this.node = node;
    }

    public Hui0114PlayNode getNode() {
        return node;
    }
}
