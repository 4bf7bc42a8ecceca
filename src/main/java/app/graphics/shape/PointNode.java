/*
 * Mutable point whose next link lets PentagonShape chain points into a ring.
 */
package app.graphics.shape;

public class PointNode {
    public float x;

    public float y;

    public PointNode next;

    public PointNode() {
    }

    public PointNode(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
