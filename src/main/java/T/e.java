package T;

import P.k_2;

/**
 * Fixes the entry type to P.k_2.
 */
public interface e extends d_2<k_2> {}
