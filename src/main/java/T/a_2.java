package T;

/**
 * Fixes the entry type of b_2 to P.c_2.
 */
public interface a_2 extends b_2<P.c_2> {
    int A();

    boolean D();

    String[] F();

    int c();

    float h();

    int t();

    int x();
}
