package app.solrenex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public final class AspectRatioSurfaceView extends SurfaceView {
    public int videoWidth;
    public int videoHeight;

    public AspectRatioSurfaceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no known video size the view takes the full measured size; the guard also prevents
        // dividing by a zero height.
        if (videoWidth > 0 && videoHeight > 0) {
            float videoAspect = (float) videoWidth / videoHeight;
            // With a 1000x1000 area and 1920x1080 video, the aspect is about 1.78 and 1000 < 1778,
            // so the height becomes 562.
            if (width < height * videoAspect) {
                // the width is the limiting factor, so reduce height to meet the video aspect
                height = (int) (width / videoAspect);
            } else {
                // the height is the limiting factor, so reduce the width to meet the video aspect
                width = (int) (height * videoAspect);
            }
        }
        setMeasuredDimension(width, height);
    }
}
