/*
 * Draws its image as a circle. The current drawable is turned into a bitmap and wrapped in a
 * clamped BitmapShader, then painted as a circle inside the largest centered square within the
 * padding, with an optional fill behind it and an optional ring border on top. Image setters and
 * setDisableCircularTransformation go through refreshBitmap, while size, padding, border width and
 * overlay changes call setup directly, and setup rebuilds the paints, rectangles, radii and shader
 * matrix. setup does nothing until init has set ready, and a call made before then is marked
 * pending and run by init. The scale type stays CENTER_CROP.
 */
package net.renretia.ottbox.ui.customui;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.renretia.ottbox.R;

public class CircleImageView extends ImageView {
    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private final RectF drawableRect;
    private final RectF borderRect;
    private final Matrix shaderMatrix;
    private final Paint bitmapPaint;
    private final Paint borderPaint;
    private final Paint fillPaint;
    private int borderColor;
    private int borderWidth;
    private int fillColor;
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapHeight;
    private int bitmapWidth;
    private float radius;
    private float borderRadius;
    private ColorFilter colorFilter;
    /**
     * False until init runs, so any setup call before that only sets pendingSetup.
     */
    private boolean ready;
    private boolean pendingSetup;
    private boolean borderOverlay;
    private boolean circularTransformationDisabled;

    public CircleImageView(Context context) {
        super(context);
        this.drawableRect = new RectF();
        this.borderRect = new RectF();
        this.shaderMatrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.borderPaint = new Paint();
        this.fillPaint = new Paint();
        this.borderColor = Color.BLACK;
        this.borderWidth = 0;
        this.fillColor = Color.TRANSPARENT;
        this.init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.drawableRect = new RectF();
        this.borderRect = new RectF();
        this.shaderMatrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.borderPaint = new Paint();
        this.fillPaint = new Paint();
        this.borderColor = Color.BLACK;
        this.borderWidth = 0;
        this.fillColor = Color.TRANSPARENT;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Attributes are read by index 0 to 3 of the CircleImageView styleable as border width,
        // border color, border overlay and fill color. Any that are missing keep the defaults set
        // above.
        this.borderWidth = a.getDimensionPixelSize(0, 0);
        this.borderColor = a.getColor(1, Color.BLACK);
        this.borderOverlay = a.getBoolean(2, false);
        this.fillColor = a.getColor(3, Color.TRANSPARENT);
        a.recycle();
        this.init();
    }

    private void init() {
        // super is used because the override below only rejects other types and never passes the
        // value on.
        super.setScaleType(SCALE_TYPE);
        this.ready = true;
        if (this.pendingSetup) {
            this.setup();
            this.pendingSetup = false;
        }

    }

    private void updateColorFilter() {
        // Only bitmapPaint gets the filter, so the fill and border keep their own colors.
        if (this.bitmapPaint != null) {
            this.bitmapPaint.setColorFilter(this.colorFilter);
        }

    }

    private void refreshBitmap() {
        // With the transformation off, no bitmap is kept and onDraw falls back to ImageView's own
        // drawing.
        if (this.circularTransformationDisabled) {
            this.bitmap = null;
        } else {
            this.bitmap = this.drawableToBitmap(this.getDrawable());
        }

        this.setup();
    }

    private RectF calculateBounds() {
        int availableWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int availableHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // For a 200 by 120 view with 10 px padding on every side, the space is 180 by 100 and the
        // side is 100. The square starts at left 10 + 80 / 2 = 50 and top 10.
        int sideLength = Math.min(availableWidth, availableHeight);
        float left = (float) this.getPaddingLeft() + (availableWidth - sideLength) / 2.0F;
        float top = (float) this.getPaddingTop() + (availableHeight - sideLength) / 2.0F;
        return new RectF(left, top, left + (float) sideLength, top + (float) sideLength);
    }

    // Scales the bitmap to cover the drawable rect and centers it
    private void updateShaderMatrix() {
        this.shaderMatrix.set((Matrix) null);
        float scaleX;
        float scaleY;
        float dx;
        float dy;
        // Compares aspect ratios by cross-multiplying instead of dividing. A relatively wider
        // bitmap has its height matched and the extra width split to both sides, and otherwise the
        // width is matched. For example, a 400x200 bitmap in a 100x100 rect gives 400*100 >
        // 100*200, so the scale is 0.5 and dx = (100 - 200) * 0.5 = -50.
        if ((float) this.bitmapWidth * this.drawableRect.height() > this.drawableRect.width() * (float) this.bitmapHeight) {
            scaleX = this.drawableRect.height() / (float) this.bitmapHeight;
            scaleY = scaleX;
            dx = (this.drawableRect.width() - (float) this.bitmapWidth * scaleX) * 0.5F;
            dy = 0.0F;
        } else {
            scaleX = this.drawableRect.width() / (float) this.bitmapWidth;
            scaleY = scaleX;
            dx = 0.0F;
            dy = (this.drawableRect.height() - (float) this.bitmapHeight * scaleX) * 0.5F;
        }

        this.shaderMatrix.setScale(scaleX, scaleY);
        // The offsets become whole pixels by adding 0.5 and casting to int, and are then moved by
        // the rect's top-left corner.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + this.drawableRect.left, (float) ((int) (dy + 0.5F)) + this.drawableRect.top);
        // shader is non-null here because setup builds it before calling this method.
        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap ex;
                if (drawable instanceof ColorDrawable) {
                    // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is used to hold its
                    // color.
                    ex = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                } else {
                    // A non-positive intrinsic width or height makes createBitmap throw, and the
                    // catch turns that into a null bitmap, so nothing is drawn.
                    ex = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(ex);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return ex;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private void setup() {
        if (this.ready) {
            // When both sizes are zero the view has not been laid out yet, and onSizeChanged calls
            // setup again once it has.
            if (this.getWidth() != 0 || this.getHeight() != 0) {
                if (this.bitmap == null) {
                    // With no bitmap, onDraw paints nothing, so this only clears the old drawing.
                    this.invalidate();
                } else {
                    this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    this.bitmapPaint.setAntiAlias(true);
                    this.bitmapPaint.setShader(this.shader);
                    this.borderPaint.setStyle(Paint.Style.STROKE);
                    this.borderPaint.setAntiAlias(true);
                    this.borderPaint.setColor(this.borderColor);
                    this.borderPaint.setStrokeWidth((float) this.borderWidth);
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    this.fillPaint.setAntiAlias(true);
                    this.fillPaint.setColor(this.fillColor);
                    this.bitmapHeight = this.bitmap.getHeight();
                    this.bitmapWidth = this.bitmap.getWidth();
                    this.borderRect.set(this.calculateBounds());
                    // The stroke is centered on its path, so the ring radius is reduced by half
                    // the border width to keep the stroke inside borderRect. A 100 px square with
                    // a 10 px border gives (100 - 10) / 2 = 45.
                    this.borderRadius = Math.min((this.borderRect.height() - (float) this.borderWidth) / 2.0F, (this.borderRect.width() - (float) this.borderWidth) / 2.0F);
                    this.drawableRect.set(this.borderRect);
                    if (!this.borderOverlay && this.borderWidth > 0) {
                        // Unless the border overlays the image, the image circle is inset by
                        // borderWidth - 1 on each side, leaving its edge one pixel under the ring.
                        // With a 10 px border on a 100 px square, the image radius is (100 - 18) /
                        // 2 = 41.
                        this.drawableRect.inset((float) (this.borderWidth - 1), (float) (this.borderWidth - 1));
                    }
                    this.radius = Math.min(this.drawableRect.height() / 2.0F, this.drawableRect.width() / 2.0F);
                    this.updateColorFilter();
                    // This must follow the bitmap size and drawableRect updates above, because the
                    // matrix is computed from them.
                    this.updateShaderMatrix();
                    this.invalidate();
                }
            }
        } else {
            this.pendingSetup = true;
        }

    }

    public void loadImage(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A null or empty URL keeps the current image. Otherwise Glide shows default_avatar
            // until the image arrives, and the result reaches refreshBitmap through the overridden
            // image setters.
            Glide.with(this.getContext()).load(imageUrl).dontAnimate().placeholder(R.drawable.default_avatar).into(this);
        }

    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Deprecated
    public int getFillColor() {
        return this.fillColor;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws in order fill, image, then border, so the ring always sits on top.
        if (this.circularTransformationDisabled) {
            super.onDraw(canvas);
        } else if (this.bitmap != null) {
            // The fill circle is skipped when the fill color is transparent.
            if (this.fillColor != Color.TRANSPARENT) {
                canvas.drawCircle(this.drawableRect.centerX(), this.drawableRect.centerY(), this.radius, this.fillPaint);
            }

            canvas.drawCircle(this.drawableRect.centerX(), this.drawableRect.centerY(), this.radius, this.bitmapPaint);
            if (this.borderWidth > 0) {
                canvas.drawCircle(this.borderRect.centerX(), this.borderRect.centerY(), this.borderRadius, this.borderPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setup();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            // Passing false is accepted and changes nothing, and passing true throws.
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    public void setBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            // Color changes leave the geometry as it is, so a redraw is enough, unlike border
            // width and overlay, which go through setup.
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }

    }

    @Deprecated
    public void setBorderColorResource(int borderColorRes) {
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            this.setup();
        }

    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.setup();
        }

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by reference, so passing the same filter object again does not redraw.
        if (cf != this.colorFilter) {
            this.colorFilter = cf;
            this.updateColorFilter();
            this.invalidate();
        }

    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.circularTransformationDisabled != disableCircularTransformation) {
            this.circularTransformationDisabled = disableCircularTransformation;
            this.refreshBitmap();
        }

    }

    @Deprecated
    public void setFillColor(int fillColor) {
        if (fillColor != this.fillColor) {
            this.fillColor = fillColor;
            this.fillPaint.setColor(this.fillColor);
            this.invalidate();
        }

    }

    @Deprecated
    public void setFillColorResource(int fillColorRes) {
        this.setFillColor(this.getContext().getResources().getColor(fillColorRes));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so that getDrawable already returns the new image when refreshBitmap
        // reads it.
        super.setImageBitmap(bm);
        this.refreshBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.refreshBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.refreshBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.refreshBitmap();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding moves the drawing square, so setup recalculates the rectangles and the shader
        // matrix.
        this.setup();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.setup();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // CENTER_CROP is accepted and leaves everything as it is, and any other type throws.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        }
    }
}
