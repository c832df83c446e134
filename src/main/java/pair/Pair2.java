package pair;

import org.apache.commons.lang3.builder.CompareToBuilder;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a pair of two heterogeneous values.
 * <p>
 * The 'key' is called 'left' and the 'value' is called 'right'.
 * </p>
 *
 * @param <L> The left value type.
 * @param <R> The right value type.
 */
public abstract class Pair2<L, R> implements Map.Entry<L, R>, Comparable<Pair2<L, R>>, Serializable {

    /**
     * An empty array of pairs.
     */
    public static final Pair2<?, ?>[] EMPTY = new EmptyPair[0];

    /**
     * An empty pair.
     * @param <L> The left value type.
     * @param <R> The right value type.
     */
    private static final class EmptyPair<L, R> extends Pair2<L, R> {

        /**
         * EmptyPair serves only as the element type of the zero-length EMPTY array; nothing in
         * this class creates one. Both sides read as null.
         */
        @Override
        public L getLeft() {
            return null;
        }

        @Override
        public R getRight() {
            return null;
        }

        /**
         * Read-only: setValue always throws UnsupportedOperationException.
         */
        @Override
        public R setValue(final R value) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int compareTo(final Pair2<L, R> other) {
        // Orders by left first; right decides only when the lefts compare equal. For example (1,b)
        // sorts after (1,a) but before (2,a).
        return new CompareToBuilder().append(getLeft(), other.getLeft())
                .append(getRight(), other.getRight()).toComparison();
    }

    /**
     * Gets the left element from this pair.
     *
     * @return the left element
     */
    public abstract L getLeft();

    /**
     * Gets the right element from this pair.
     *
     * @return the right element
     */
    public abstract R getRight();

    /**
     * Compares this pair to another based on the two elements.
     *
     * @param obj the object to compare to, null returns false
     * @return true if the elements of the pair are equal
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry with an equal key and value counts as equal, so a pair can equal a HashMap
        // entry; hashCode follows the same Map.Entry rule.
        if (obj instanceof Map.Entry<?, ?>) {
            final Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return Objects.equals(getKey(), other.getKey())
                && Objects.equals(getValue(), other.getValue());
        }
        return false;
    }

    /**
     * Final, so the key is always the left. getValue is not final, and overriding it changes
     * equals and hashCode as well.
     */
    @Override
    public final L getKey() {
        return getLeft();
    }

    /**
     * Gets the right element from this pair.
     *
     * <p>This method implements the {@code Map.Entry} interface, returning the
     * right element as the value.</p>
     *
     * @return the right element, may be null
     */
    @Override
    public R getValue() {
        return getRight();
    }

    /**
     * Returns a suitable hash code.
     * The hash code follows the definition in {@code Map.Entry}.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // see Map.Entry API specification
        return Objects.hashCode(getKey())
                ^ Objects.hashCode(getValue());
    }

    /**
     * Returns a String representation of this pair using the format {@code ($left,$right)}.
     *
     * @return a string describing this object, not null
     */
    @Override
    public String toString() {
        // Null sides print as null, e.g. (null,5).
        return "(" + getLeft() + "," + getRight() + ")";
    }
}
