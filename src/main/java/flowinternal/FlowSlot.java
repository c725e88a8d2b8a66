package flowinternal;

/**
 * Base of the slot a flow gives each of its collectors while it collects.
 */
public abstract class FlowSlot {
}
