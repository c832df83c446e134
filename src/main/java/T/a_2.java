package T;

/**
 * Fixes the entry type of b_2 to BarEntry.
 */
public interface a_2 extends b_2<com.github.mikephil.charting.data.BarEntry> {
    int A();

    boolean D();

    String[] F();

    int c();

    float h();

    int t();

    int x();
}
