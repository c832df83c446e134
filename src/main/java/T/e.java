package T;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Fixes the entry type to PieEntry.
 */
public interface e extends d_2<PieEntry> {}
