// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which no registry serves: an ImageView
// whose picture fits the view and can be zoomed with two fingers and moved while zoomed, through the
// PhotoViewAttacher attached to it. A tap still reaches the view's OnClickListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /** The attacher last attached to this view; it refits the picture when the drawable changes. */
    PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PhotoViewAttacher(this);
    }

    /**
     * Like PhotoView, a new drawable is refitted and unzoomed.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
