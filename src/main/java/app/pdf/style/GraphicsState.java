package app.pdf.style;

import com.tom_roush.pdfbox.pdmodel.graphics.PDLineDashPattern;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingIntent;
import app.geometry.AffineMatrix;

/**
 * Drawing state that is saved and restored by cloning.
 */
public final class GraphicsState implements Cloneable {
	public COSBase graphicsCommands;
	public Region clipRegion;
	public boolean clipped;

	/**
	 * Needs textState and shader to be non-null. They get their own copies; the colours, path
	 * effect and clip region stay shared with the original. The copy starts unclipped, so its
	 * first clipPath builds its own copy of the region and leaves the original's region unchanged.
	 */
	@Override
	public GraphicsState clone() {
		try {
			GraphicsState state = (GraphicsState) super.clone();
			state.textState = textState.clone();
			state.shader = this.shader.clone();
			state.strokeStart = this.strokeStart;
			state.strokeEnd = this.strokeEnd;
			state.pathEffect = this.pathEffect;
			state.clipRegion = this.clipRegion;
			state.clipped = false;
			return state;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
	
	/** Intersects the current clip region with the bounds of the given path. */
	public void clipPath(Path path) {
		// setPath needs a clip region, so the path's own bounds, rounded to whole pixels, are used
		// for it.
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		Region region = new Region();
		Rect rect = new Rect();
		bounds.round(rect);
		region.setPath(path, new Region(rect));
		// On the first clip the inherited region (or, with none, the path region) is copied, so
		// the intersect that follows never changes a region shared with the original.
		if (!clipped) {
			clipRegion = new Region(clipRegion != null ? clipRegion : region);
			clipped = true;
		}
		clipRegion.op(region, Region.Op.INTERSECT);
	}
	
	public AffineMatrix shader;
	public PDColorSpace strokeStyle;
	public PDColorSpace fillStyle;
	public PDColor strokeStart;
	public PDColor strokeEnd;
	public Paint.Cap lineCap;
	public Paint.Join lineJoin;
	public float lineWidth;
	public float miterLimit;
	public PDLineDashPattern pathEffect;
	public TextState textState;
	
	public RenderingIntent fontState;
}
