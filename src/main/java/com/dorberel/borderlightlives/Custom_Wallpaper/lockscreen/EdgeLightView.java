/*
 * Draws a black screen with a rounded border stroke. The border's colour comes from a
 * SweepGradient of three stops read from AppPrefrences. onSizeChanged builds the gradient centred
 * on the view. onDraw rotates it by an angle from the clock and then requests the next animation
 * frame, so the border spins for as long as the view draws. Speed and thickness are read once, in
 * the constructor.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.view.View;

import com.dorberel.borderlightlives.Utils.AppPrefrences;

/**
 * Border around the screen edges: a SweepGradient of the saved colours, turning at the saved
 * speed, stroked at the saved thickness. Without mix, colour 1 fades into itself instead of colour 2.
 */
public class EdgeLightView extends View {

    /**
     * Three stops with the first colour repeated last, so the sweep meets itself at 0/360 degrees
     * without a hard edge.
     */
    public final int[] colors;
    private final float degreesPerSecond;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private SweepGradient gradient;

    public EdgeLightView(Context context) {
        super(context);
        AppPrefrences appPrefrences = new AppPrefrences(context);
        int color1 = appPrefrences.key_edge_color1();
        int second = appPrefrences.key_edge_mix_color()
                ? appPrefrences.key_edge_color2() : (color1 & 0x00FFFFFF) | 0x40000000;
        colors = new int[]{color1, second, color1};
        // Speed times 3.6 gives degrees per second: speed 100 gives 360, one full turn per second.
        degreesPerSecond = AppPrefrences.key_current_edge_speed(context) * 3.6f;
        float density = getResources().getDisplayMetrics().density;
        radius = 24 * density;
        paint.setStyle(Paint.Style.STROKE);
        // Stroke in dp is 2 plus thickness over 5: thickness 20 gives 6 dp, or 18 px at density 3.
        paint.setStrokeWidth((2 + appPrefrences.key_current_edge_thick() / 5f) * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilt on each size change so the sweep stays centred on the view.
        gradient = new SweepGradient(w / 2f, h / 2f, colors, null);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        // Before the first layout there is no gradient, so only the black fill is drawn.
        if (gradient == null) {
            return;
        }
        // The angle comes from uptime rather than a frame count, so the speed does not depend on
        // frame rate.
        matrix.setRotate(SystemClock.uptimeMillis() * degreesPerSecond / 1000 % 360, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        // Insets the rectangle by half the stroke so the whole line falls inside the view.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, paint);
        // Schedules the next frame, keeping the rotation going.
        postInvalidateOnAnimation();
    }
}
