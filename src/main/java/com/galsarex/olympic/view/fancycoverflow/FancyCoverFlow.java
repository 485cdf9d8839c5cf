/*
 * Draws each Gallery child with a static transformation that depends on how far its centre lies
 * from the Gallery's centre, measured in child widths and clamped to one. Going outward, a child
 * fades toward unselectedAlpha, loses saturation toward unselectedSaturation if it is a
 * CoverItemWrapper, and turns about its vertical axis by up to maxRotation degrees. It also
 * shrinks toward unselectedScale around a pivot set by scaleDownGravity.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流：居中的一项完整显示，两侧的项按离中心的距离变淡、变灰、缩小并绕竖轴旋转
 */
public class FancyCoverFlow extends Gallery {

    private float unselectedAlpha = 1f;
    private float unselectedSaturation = 1f;
    private float unselectedScale = 1f;
    private int maxRotation;
    private float scaleDownGravity = 1f;
    private final Camera camera = new Camera();

    public FancyCoverFlow(Context context) {
        super(context);
        // Without this, Gallery would not call getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /**
     * Where a side item shrinks towards: 0 its top, 0.5 its middle, 1 its bottom.
     */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // Example: a content width of 600 puts the centre at 300. A 200 px child at left 300 has
        // its centre at 400, so its offset is 0.5, and with unselectedAlpha 0.3 its alpha is 1 -
        // 0.7 * 0.5 = 0.65.
        float offset = child.getWidth() == 0 ? 0 : (childCenter - center) / (float) child.getWidth();
        offset = Math.max(-1f, Math.min(1f, offset));
        float distance = Math.abs(offset);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - unselectedAlpha) * distance);
        if (child instanceof BaseCoverFlowAdapter.CoverItemWrapper) {
            ((BaseCoverFlowAdapter.CoverItemWrapper) child).setSaturation(1f - (1f - unselectedSaturation) * distance);
        }

        Matrix matrix = t.getMatrix();
        float halfWidth = child.getWidth() / 2f;
        float halfHeight = child.getHeight() / 2f;
        // All children share one camera, so its state is saved and restored around each rotation.
        camera.save();
        camera.rotateY(maxRotation * offset);
        camera.getMatrix(matrix);
        camera.restore();
        // The camera rotates about the origin; shifting by half the size before and back after
        // makes the child turn about its own centre.
        matrix.preTranslate(-halfWidth, -halfHeight);
        matrix.postTranslate(halfWidth, halfHeight);
        float scale = 1f - (1f - unselectedScale) * distance;
        // Scaling is applied after the rotation, with the pivot at the horizontal middle and at
        // scaleDownGravity times the height.
        matrix.postScale(scale, scale, halfWidth, child.getHeight() * scaleDownGravity);
        return true;
    }
}
