/*
 * A cloneable ShapeTreatment carrying float FAB translation and margin plus cradle width, depth
 * and corner.
 */
package app.bottombar;

public final class BottomBarState extends app.shape.ShapeTreatment implements Cloneable {
    public float fabTranslationX;
    public float fabMargin;
    public float cradleWidth;
    public float cradleDepth;
    public float cradleCorner;
}
