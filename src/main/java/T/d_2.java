package T;

import O.i_2;

import P.j_2;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

/**
 * Entry type T must extend P.j_2; lookups by index, by x value and by range all return or take T.
 */
public interface d_2<T extends j_2> {
    List<V.a_2> B();

    float C();

    boolean E();

    i_2.a_2 I();

    int J();

    X.d_2 K();

    int L();

    boolean M();

    V.a_2 N(int index);

    int P(T entry);

    float a();

    float b();

    DashPathEffect d();

    T e(float xValue, float closestToY);

    boolean f();

    O.e.c_2 g();

    String getLabel();

    float i();

    boolean isVisible();

    V.a_2 j();

    float k();

    Q.d_2 l();

    void m(Q.d_2 formatter);

    /**
     * Like e, it finds an entry by x and nearest y, but it also takes a rounding argument.
     */
    T n(float xValue, float closestToY, P.i_2.a_2 rounding);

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
