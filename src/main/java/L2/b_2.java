package L2;

/**
 * Consumer with four callbacks: b takes a c_2, a takes one item, plus error and completion.
 */
public interface b_2<T> {
    void b(c_2 subscription);

    void a(T item);

    void onError(Throwable throwable);

    void onComplete();
}
