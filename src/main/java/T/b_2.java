package T;

import P.j_2;

/**
 * T is bounded by P.j_2, as in d_2.
 */
public interface b_2<T extends j_2> extends d_2<T> {
    int H();
}
