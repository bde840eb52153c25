// Stand-in for BlurPostprocessor of the fresco-processors library (jp.wasabeef:fresco-processors),
// which is not served to this build. Built on Fresco's own BasePostprocessor and box blur.
package jp.wasabeef.fresco.processors;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that blurs the decoded image with the given radius (in pixels, 1..25 like
 * the library; larger values are clamped), e.g. for blurred cover backdrops.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private static final int MAX_RADIUS = 25;
    private static final int ITERATIONS = 3;

    private final int radius;

    /**
     * The context goes unused in this stub, which always box-blurs; the library uses it to blur
     * with RenderScript.
     */
    public BlurPostprocessor(Context context, int radius) {
        this.radius = Math.max(1, Math.min(MAX_RADIUS, radius));
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public void process(Bitmap bitmap) {
        // the pipeline hands over a mutable copy of the decoded image
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, ITERATIONS, radius);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur;radius=" + radius + ";iterations=" + ITERATIONS);
    }
}
