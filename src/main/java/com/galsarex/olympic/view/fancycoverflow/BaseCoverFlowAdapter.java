/*
 * Wraps each item view a subclass makes in a CoverItemWrapper, so that FancyCoverFlow can grey
 * items out by setting the wrapper's saturation. getView reuses a recycled wrapper, hands its
 * child back to the subclass as convertView, and sizes the wrapper for the Gallery from that
 * child's own layout params.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;

/**
 * FancyCoverFlow 的适配器：子类给出每一项的 View，这里把它包一层，让封面流能调它的饱和度
 */
public abstract class BaseCoverFlowAdapter extends BaseAdapter {

    public abstract View getCoverItemView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CoverItemWrapper wrapper;
        View reusable = null;
        // The old child is detached before it is handed back, so the subclass may return it and it
        // can be added again.
        if (convertView instanceof CoverItemWrapper) {
            wrapper = (CoverItemWrapper) convertView;
            reusable = wrapper.getChildAt(0);
            wrapper.removeAllViews();
        } else {
            wrapper = new CoverItemWrapper(parent.getContext());
        }
        View item = getCoverItemView(position, reusable, wrapper);
        wrapper.addView(item);
        // The view from getCoverItemView must already carry layout params, because their width and
        // height are copied here.
        wrapper.setLayoutParams(new Gallery.LayoutParams(item.getLayoutParams().width, item.getLayoutParams().height));
        return wrapper;
    }

    /**
     * Draws its item through a colour matrix of the given saturation (1 full colour, 0 grey).
     */
    public static class CoverItemWrapper extends FrameLayout {
        private final Paint paint = new Paint();
        private final ColorMatrix colorMatrix = new ColorMatrix();
        private float saturation = 1f;

        public CoverItemWrapper(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        public void setSaturation(float saturation) {
            // The filter is rebuilt only on a real change, since the cover flow sets the
            // saturation every time it transforms the child.
            if (saturation != this.saturation) {
                this.saturation = saturation;
                colorMatrix.setSaturation(saturation);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // At full colour no filter is needed, so the offscreen layer is skipped.
            if (saturation == 1f) {
                super.dispatchDraw(canvas);
                return;
            }
            // The children draw into a layer, and that layer is composited through the paint's
            // colour filter at restore.
            int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(count);
        }
    }
}
