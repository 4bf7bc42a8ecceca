/*
 * Builds a ten-point outline from a unit pentagon, with five corners alternating with five edge
 * midpoints pulled towards the centre, so a ratio below 1 gives a star-like shape. buildShape
 * fills a closed ring of PointNode objects, flips and shifts it into positive screen coordinates
 * at half size, and records the corner extremes in bounds. setScale and translate then move every
 * node in place.
 */
package app.graphics.shape;

import android.graphics.RectF;

public class PentagonShape {
    public static final float[] pentagonVertices = new float[]{
            -0.9511F, 0.309F, 0.0F, 1.0F, 0.9511F, 0.309F, 0.5878F, -0.809F, -0.5878F, -0.809F
    };

    /**
     * Height over width of the unit pentagon: (1.0 + 0.809) / (0.9511 + 0.9511), about 0.951.
     */
    public static final float sideRatio = (pentagonVertices[3] - pentagonVertices[7]) / (pentagonVertices[4] - pentagonVertices[0]);

    /**
     * Equals the shape's width after buildShape (1.9022 halved), so setScale(newScale) makes the
     * width newScale.
     */
    public float scale = 0.9511F;

    public RectF bounds = new RectF();

    public float ratio = 0.5F;

    public PointNode head;

    /**
     * Created once and reused by later buildShape calls; the last node links back to nodes[0].
     */
    public PointNode[] nodes;

    public PentagonShape() {
        buildShape(0.5F);
    }

    public PentagonShape(float r) {
        buildShape(r);
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    // Ring of 10 nodes: even nodes are the pentagon corners, odd nodes the edge
    // midpoints pulled towards the centre by the (clamped) ratio.
    public final void buildShape(float r) {
        scale = 0.9511F;
        if (head == null) {
            head = new PointNode(pentagonVertices[0], pentagonVertices[1]);
        } else {
            head.x = pentagonVertices[0];
            head.y = pentagonVertices[1];
        }
        if (nodes == null) {
            nodes = new PointNode[10];
            nodes[0] = head;
            for (int i = 1; i < nodes.length; i++) {
                nodes[i] = new PointNode();
                nodes[i - 1].next = nodes[i];
            }
            nodes[nodes.length - 1].next = nodes[0];
        }
        PointNode cur = head;
        for (int i = 0; i < 5; i++) {
            cur.x = pentagonVertices[2 * i];
            cur.y = pentagonVertices[2 * i + 1];
            cur = cur.next.next;
        }
        cur = head;
        // Node 1 becomes the midpoint of nodes 0 and 2, and node 9 the midpoint of nodes 8 and 0,
        // because the ring wraps.
        for (int i = 0; i < 5; i++) {
            PointNode next = cur.next;
            next.x = (cur.x + next.next.x) / 2.0F;
            next.y = (cur.y + next.next.y) / 2.0F;
            cur = cur.next.next;
        }
        updateBounds();
        if (r < 0.3F) {
            r = 0.3F;
        } else if (r > 0.9F) {
            r = 0.9F;
        }
        // The origin is still the pentagon's centre here, so scaling pulls each midpoint inward; r
        // = 0.5 halves its distance.
        for (int i = 1; i < nodes.length; i += 2) {
            nodes[i].x *= r;
            nodes[i].y *= r;
        }
        ratio = r;
        // flip the y axis and move the shape into positive coordinates
        float translateX = -bounds.left;
        float translateY = bounds.top;
        // With translateX 0.9511 and translateY 1.0, the top corner lands at y 0 and the bottom at
        // 1.809, and halving then gives 0..0.9511 by 0..0.9045.
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].y = -nodes[i].y;
            nodes[i].y += translateY;
            nodes[i].x += translateX;
            nodes[i].x /= 2.0F;
            nodes[i].y /= 2.0F;
        }
        updateBounds();
    }

    public final void setScale(float newScale) {
        // Scales about the coordinate origin, not the shape's corner, so a translated shape also
        // moves; bounds are left unchanged.
        float ratio = newScale / scale;
        if (ratio == 1.0F) {
            return;
        }
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].x *= ratio;
            nodes[i].y *= ratio;
        }
        scale = newScale;
    }

    public final void translate(float transX, float transY) {
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].x += transX;
            nodes[i].y += transY;
        }
    }

    /**
     * Reads only corner nodes: 2 is the top, 4 the rightmost, 8 a bottom corner and 0 the
     * leftmost.
     */
    public final void updateBounds() {
        bounds.top = nodes[2].y;
        bounds.right = nodes[4].x;
        bounds.bottom = nodes[8].y;
        bounds.left = nodes[0].x;
    }
}
