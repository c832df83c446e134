/*
 * Extends b_2 as a raw type and adds two int accessors, G and O.
 */
package T;

public interface c_2 extends b_2 {
    int G();

    int O();
}
