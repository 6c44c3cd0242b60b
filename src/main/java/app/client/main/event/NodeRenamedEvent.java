package app.client.main.event;

/**
 * EventBus notice that a device node got a new name.
 * The node member (ctor (Hui0114PlayNode), getNode()) joins when Hui0114PlayNode is in the tree.
 */
public class NodeRenamedEvent {
}
