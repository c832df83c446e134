package T;

import com.github.mikephil.charting.data.Entry;

/**
 * T is bounded by Entry, as in d_2.
 */
public interface b_2<T extends Entry> extends d_2<T> {
    int H();
}
