/*
 * ActionCellItem carrying one int, resourceId, fixed at construction.
 */
package inspiration.specialrecipes;

public final class ResourceIdHolder implements ActionCellItem {
    public final int resourceId;

    public ResourceIdHolder(int resourceId) {
        this.resourceId = resourceId;
    }
}
