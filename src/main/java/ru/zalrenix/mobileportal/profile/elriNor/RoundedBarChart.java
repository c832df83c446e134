package ru.zalrenix.mobileportal.profile.elriNor;

import app.styles.StyleableIds;

import R.c_2;

import W.b_2;

import X.f;
import X.h_2;
import X.i_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * Bar chart whose renderer draws bars, highlights and shadows with rounded corners, using the same
 * radius for both corner axes.
 */
public class RoundedBarChart extends com.github.mikephil.charting.charts.a_2 {

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Default style attribute and resource are 0, so only the XML attributes and theme can
        // supply the radius.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, StyleableIds.RoundedBarChart, 0, 0);
        try {
            // first attribute of the styleable holds the corner radius
            int cornerRadius = typedArray.getDimensionPixelSize(0, 0);
            setRadius(cornerRadius);
        } finally {
            // Recycled in finally so the TypedArray is returned even if setRadius throws.
            typedArray.recycle();
        }
    }

    /**
     * Each call builds a new renderer instead of changing the radius on the current one.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends b_2 {

        private int radius;
        /**
         * Reused for every shadow bar so the draw loop does not allocate a RectF per entry.
         */
        private RectF bounds = new RectF();

        RoundedBarChartRenderer(S.a_2 chart, M.a_2 animator, i_2
                viewPortHandler, int radius) {
            super(chart, animator, viewPortHandler);
            this.radius = radius;
        }

        @Override
        public void d(Canvas canvas, c_2[] indices) {

            P.a_2 barData = h.getBarData();

            for (c_2 highlight : indices) {

                T.a_2 set = barData.e(highlight.c());

                // Highlights whose data set is not found, or for which set.M() is false, draw
                // nothing.
                if (set == null || !set.M())
                    continue;

                P.c_2 e = set.e(highlight.e(), highlight.g());

                if (h(e, set)) {
                    f trans = h.d(set.I());

                    d.setColor(set.H());
                    d.setAlpha(set.A());

                    float y1, y2;
                    if (highlight.d() >= 0 && e.m()) {
                        if (!h.c()) {
                            R.f range = e.k()
                                    [highlight.d()];

                            throw null;
                        } else {
                            y1 = e.j();
                            y2 = -e.i();
                        }
                    } else {
                        y1 = e.c();
                        y2 = 0.f;
                    }
                    l(e.f(), y1, y2, barData.t() / 2.0f, trans);
                    m(highlight, i);
                    // Drawn with the same radius so highlight corners match the bars.
                    canvas.drawRoundRect(i, radius, radius, d);
                }
            }
        }


        @Override
        public void j(Canvas canvas, T.a_2 dataSet, int index) {

            f trans = h.d(dataSet.I());

            l.setColor(dataSet.c());
            l.setStrokeWidth(h_2.e(dataSet.h()));
            final boolean drawBorder = dataSet.h() > 0.f;

            float phaseX = b.c();
            float phaseY = b.d();

            // draw the bar shadow before the values
            if (h.a()) {
                k.setColor(dataSet.t());

                float barWidth = h.getBarData().t() / 2.f;

                // The count scales with the animation phase, rounded up. For example, 10 entries
                // at phaseX 0.35 give ceil(3.5) = 4. The min keeps the rounding from going past
                // the real count.
                int entryCount = Math.min((int) Math.ceil((float) dataSet.J() * phaseX), dataSet.J());

                for (int j = 0; j < entryCount; j++) {
                    float x = dataSet.p(j).f();

                    bounds.left = x - barWidth;
                    bounds.right = x + barWidth;

                    trans.j(bounds);

                    // make sure the rect is shown
                    if (!a_5.y(bounds.right))
                        continue;

                    if (!a_5.z(bounds.left))
                        break;

                    bounds.top = a_5.j();
                    bounds.bottom = a_5.f();


                    canvas.drawRoundRect(bounds, radius, radius, k);
                }
            }

            // initialize the buffer
            N.b_2 buffer = j[index];
            // The buffer holds four floats per bar, read below as left, top, right, bottom.
            buffer.b(phaseX, phaseY);
            buffer.g(index);
            buffer.h(h.e(dataSet.I()));
            buffer.f(h.getBarData().t());
            buffer.e(dataSet);

            trans.e(buffer.b);

            // A single color is set once here; otherwise the color is set per bar inside the loop.
            final boolean singleColor = dataSet.w().size() == 1;

            if (singleColor)
                c.setColor(dataSet.L());

            // Steps by four floats, so j / 4 is the entry index. For example, j = 8 is bar 2.
            for (int j = 0; j < buffer.c(); j += 4) {

                if (!a_5.y(buffer.b[j + 2]))
                    continue;

                if (!a_5.z(buffer.b[j]))
                    break;

                if (!singleColor)
                    c.setColor(dataSet.r(j / 4));

                if (dataSet.j() != null) {
                    V.a_2 code = dataSet.j();
                    // Vertical gradient from the bar's bottom edge to its top edge, mirrored
                    // outside that span.
                    this.c.setShader(new LinearGradient(buffer.b[j], buffer.b[j + 3], buffer.b[j], buffer.b[j + 1], code.b(), code.a(), Shader.TileMode.MIRROR));
                }

                // Set after the dataSet.j() gradient, so this one wins when both are present.
                if (dataSet.B() != null) {
                    this.c.setShader(new LinearGradient(buffer.b[j], buffer.b[j + 3], buffer.b[j], buffer.b[j + 1], dataSet.N(j / 4).b(), dataSet.N(j / 4).a(), Shader.TileMode.MIRROR));
                }

                canvas.drawRoundRect(
                        buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3],
                        radius, radius, c);

                // Drawn after the fill with the same geometry, so the stroke lies on top. Only
                // drawn when dataSet.h() is above 0.
                if (drawBorder)
                    canvas.drawRoundRect(
                            buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3],
                            radius, radius, l);
            }
        }
    }
}
