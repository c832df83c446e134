package S;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Adds axis-keyed lookups and access to the data to ChartInterface.
 */
public interface b_2 extends ChartInterface {
    Transformer d(YAxis.AxisDependency axis);

    boolean e(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();
}
