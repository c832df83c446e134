/*
 * Declares, for a chart data set whose entries are of type T, accessors for its label, visibility,
 * axis dependency, colors and gradient colors, dash effect, typeface, legend form and value
 * formatter, next to the entry lookups.
 */
package T;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

/**
 * Entry type T must extend Entry; lookups by index, by x value and by range all return or take T.
 */
public interface d_2<T extends Entry> {
    List<GradientColor> B();

    float C();

    boolean E();

    YAxis.AxisDependency I();

    int J();

    MPPointF K();

    int L();

    boolean M();

    GradientColor N(int index);

    int P(T entry);

    float a();

    float b();

    DashPathEffect d();

    /**
     * Takes the same two float arguments as n, but no DataSet.Rounding.
     */
    T e(float xValue, float closestToY);

    boolean f();

    Legend.LegendForm g();

    String getLabel();

    float i();

    boolean isVisible();

    GradientColor j();

    float k();

    ValueFormatter l();

    /**
     * Setter paired with l(), which returns the ValueFormatter.
     */
    void m(ValueFormatter formatter);

    /**
     * Takes a DataSet.Rounding in addition to the x value and the y value to be closest to.
     */
    T n(float xValue, float closestToY, DataSet.Rounding rounding);

    float o();

    T p(int index);

    float q();

    int r(int index);

    Typeface s();

    boolean u();

    int v(int index);

    List<Integer> w();

    void y(float fromX, float toX);

    List<T> z(float xValue);
}
