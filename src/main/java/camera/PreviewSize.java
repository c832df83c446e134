package camera;

import androidx.annotation.NonNull;

/**
 * Ordered by pixel area alone, so compareTo returns 0 for 640x480 and 480x640 although equals is
 * false.
 */
public class PreviewSize implements Comparable<PreviewSize> {

    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(@NonNull PreviewSize other) {
        int area = width * height;
        int otherArea = other.width * other.height;
        return area > otherArea ? 1 : area < otherArea ? -1 : 0;
    }

    public PreviewSize transpose() {
        return new PreviewSize(height, width);
    }

    public PreviewSize fitWithin(PreviewSize other) {
        // Cross-multiplying compares aspect ratios without division. 4x3 against 16x9: 36 >= 48
        // fails, so the height is used, giving 12x9; integer division truncates.
        if (width * other.height >= other.width * height) {
            // Width is the constraint
            return new PreviewSize(other.width, other.width * height / width);
        } else {
            // Height is the constraint
            return new PreviewSize(other.height * width / height, other.height);
        }
    }

    public PreviewSize fillWithin(PreviewSize other) {
        // Same test with the comparison reversed. 4x3 against 16x9: 36 <= 48, giving 16x12.
        if (width * other.height <= other.width * height) {
            // Width is the constraint
            return new PreviewSize(other.width, other.width * height / width);
        } else {
            // Height is the constraint
            return new PreviewSize(other.height * width / height, other.height);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PreviewSize other = (PreviewSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
