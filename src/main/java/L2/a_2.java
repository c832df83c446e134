package L2;

/**
 * Single-method interface whose a method accepts a b_2 consumer.
 */
public interface a_2<T> {
    void a(b_2<? super T> subscriber);
}
