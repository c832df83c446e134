/*
 * Paints the area uncovered when a RecyclerView row is swiped sideways: an optional background
 * color, icon and text on the side the row moved away from. An instance captures one frame's draw
 * arguments in its constructor. The builder then sets colors and labels, and draw() renders them.
 * A swipe to the right (dX > 0) uses the left-side settings and a swipe to the left uses the
 * right-side ones. Icon and text appear only once the offset leaves room for them past a 16dp
 * margin.
 */
package ui.swipe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class SwipeActionsDecorator {

    private Canvas canvas;
    private RecyclerView recyclerView;
    private ViewHolder viewHolder;
    /**
     * Horizontal offset of the row: positive when it moved right, negative when it moved left.
     */
    private float dX;
    private float dY;
    private int actionState;
    private boolean isCurrentlyActive;

    private String rightText;
    private int rightTextColor = Color.DKGRAY;
    private Typeface rightTypeface = Typeface.SANS_SERIF;

    private String leftText;
    private int leftTextColor = Color.DKGRAY;
    /**
     * Takes rightTypeface's value at construction, Typeface.SANS_SERIF; it does not follow later
     * changes to rightTypeface.
     */
    private Typeface leftTypeface = rightTypeface;

    /**
     * TRANSPARENT means draw paints no background at all for that side.
     */
    private int rightBackgroundColor = Color.TRANSPARENT;
    private int leftBackgroundColor = Color.TRANSPARENT;

    /**
     * 0 means no icon; draw checks for 0 before loading a drawable.
     */
    private int rightIconRes = 0;
    private int leftIconRes = 0;

    /**
     * null leaves the icon in its own colors.
     */
    private Integer rightIconTint = null;
    private Integer leftIconTint = null;

    /**
     * Pixel gap from the row edge to icon or text, converted from 16dp in the constructor.
     */
    private int margin;

    /**
     * Read in rightTextUnit, so 14 means 14sp; draw converts it to pixels with applyDimension.
     */
    private float rightTextSize = 14;
    private int rightTextUnit = TypedValue.COMPLEX_UNIT_SP;

    private float leftTextSize = 14;
    private int leftTextUnit = TypedValue.COMPLEX_UNIT_SP;

    private SwipeActionsDecorator() {
    }

    public SwipeActionsDecorator(Canvas canvas,
                                 RecyclerView recyclerView,
                                 ViewHolder viewHolder,
                                 float dX, float dY,
                                 int actionState,
                                 boolean isCurrentlyActive) {
        this();
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
        // Example: at density 2.0, 16dp becomes 32 pixels; the int cast drops any fraction.
        this.margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, recyclerView.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Does nothing for drag gestures or when dX is 0. Any exception is logged and swallowed, so a
     * drawing failure leaves the frame partly painted.
     */
    public void draw() {
        try {
            // Only swipe gestures are decorated
            if(actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
            if(dX > 0) {
                // Clipping to the revealed strip keeps background, icon and text from painting
                // beyond the distance the row has moved.
                canvas.clipRect(viewHolder.itemView.getLeft(),
                        viewHolder.itemView.getTop(),
                        viewHolder.itemView.getLeft() + (int) dX,
                        viewHolder.itemView.getBottom());

                if(leftBackgroundColor != Color.TRANSPARENT) {
                    ColorDrawable background = new ColorDrawable(leftBackgroundColor);
                    background.setBounds(viewHolder.itemView.getLeft(),
                            viewHolder.itemView.getTop(),
                            viewHolder.itemView.getLeft() + (int) dX,
                            viewHolder.itemView.getBottom());
                    background.draw(canvas);
                }

                int iconSize = 0;
                // The icon shows only after the row has moved past the margin; with a 32px margin,
                // a 20px swipe shows only background.
                if(leftIconRes != 0 && dX > margin) {
                    Drawable icon = ContextCompat.getDrawable(recyclerView.getContext(), leftIconRes);
                    if(icon != null) {
                        // The icon's height serves as its size both for vertical centering and for
                        // the text offset.
                        iconSize = icon.getIntrinsicHeight();
                        int iconHalfSize = iconSize / 2;
                        // For a row from top 100 to bottom 300 and a 48px icon: 100 + (100 - 24) =
                        // 176.
                        int iconTop = viewHolder.itemView.getTop() + ((viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2 - iconHalfSize);
                        icon.setBounds(
                                viewHolder.itemView.getLeft() + margin,
                                iconTop,
                                viewHolder.itemView.getLeft() + margin + icon.getIntrinsicWidth(),
                                iconTop + icon.getIntrinsicHeight());
                        if(leftIconTint != null) {
                            icon.setColorFilter(leftIconTint, PorterDuff.Mode.SRC_IN);
                        }
                        icon.draw(canvas);
                    }
                }

                if(leftText != null && leftText.length() > 0) {
                    // Text waits until the strip is wider than margin plus icon, for example 32 +
                    // 48 = 80px.
                    if(dX > margin + iconSize) {
                        TextPaint textPaint = new TextPaint();
                        textPaint.setAntiAlias(true);
                        textPaint.setTextSize(TypedValue.applyDimension(leftTextUnit, leftTextSize, recyclerView.getContext().getResources().getDisplayMetrics()));
                        textPaint.setColor(leftTextColor);
                        textPaint.setTypeface(leftTypeface);

                        // Baseline is the row's middle plus half the text size; a middle of 200
                        // and 40px text gives 220.
                        int textCenter = (int) (viewHolder.itemView.getTop() +
                                (viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2d +
                                textPaint.getTextSize() / 2);

                        // Text starts one margin from the left edge, plus the icon and half a
                        // margin when an icon was drawn: 32 + 48 + 16 = 96px.
                        canvas.drawText(leftText,
                                viewHolder.itemView.getLeft() + margin + iconSize + (iconSize > 0 ? margin / 2 : 0),
                                textCenter,
                                textPaint);
                    }
                }
            } else if(dX < 0) {
                // Mirror of the left case: the strip runs from right + dX, which is left of the
                // right edge since dX is negative, to the right edge.
                canvas.clipRect(viewHolder.itemView.getRight() + (int) dX,
                        viewHolder.itemView.getTop(),
                        viewHolder.itemView.getRight(),
                        viewHolder.itemView.getBottom());

                if(rightBackgroundColor != Color.TRANSPARENT) {
                    ColorDrawable background = new ColorDrawable(rightBackgroundColor);
                    background.setBounds(viewHolder.itemView.getRight() + (int) dX,
                            viewHolder.itemView.getTop(),
                            viewHolder.itemView.getRight(),
                            viewHolder.itemView.getBottom());
                    background.draw(canvas);
                }

                // Stays at the row's right edge when no icon is drawn; the text position checks
                // this to tell the two cases apart.
                int iconLeft = viewHolder.itemView.getRight();
                int iconSize = 0;
                if(rightIconRes != 0 && dX < -margin) {
                    Drawable icon = ContextCompat.getDrawable(recyclerView.getContext(), rightIconRes);
                    if(icon != null) {
                        iconSize = icon.getIntrinsicHeight();
                        int iconHalfSize = iconSize / 2;
                        int iconTop = viewHolder.itemView.getTop() + ((viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2 - iconHalfSize);
                        // Places the icon a margin in from the right edge: with right 1080, a 32px
                        // margin and a 48px icon, it spans 1000 to 1048.
                        iconLeft = viewHolder.itemView.getRight() - margin - iconHalfSize * 2;
                        icon.setBounds(
                                iconLeft,
                                iconTop,
                                viewHolder.itemView.getRight() - margin,
                                iconTop + icon.getIntrinsicHeight());
                        if(rightIconTint != null) {
                            icon.setColorFilter(rightIconTint, PorterDuff.Mode.SRC_IN);
                        }
                        icon.draw(canvas);
                    }
                }

                if(rightText != null && rightText.length() > 0) {
                    // dX is negative here, so this tests that the strip is wider than margin plus
                    // icon.
                    if(dX < -margin - iconSize) {
                        TextPaint textPaint = new TextPaint();
                        textPaint.setAntiAlias(true);
                        textPaint.setTextSize(TypedValue.applyDimension(rightTextUnit, rightTextSize, recyclerView.getContext().getResources().getDisplayMetrics()));
                        textPaint.setColor(rightTextColor);
                        textPaint.setTypeface(rightTypeface);

                        // Needed because drawText places text by its left edge, and the text must
                        // end before the icon.
                        float textWidth = textPaint.measureText(rightText);

                        int textCenter = (int) (viewHolder.itemView.getTop() +
                                (viewHolder.itemView.getBottom() - viewHolder.itemView.getTop()) / 2d +
                                textPaint.getTextSize() / 2);

                        canvas.drawText(rightText,
                                iconLeft - textWidth - (iconLeft == viewHolder.itemView.getRight() ? margin : margin / 2),
                                textCenter,
                                textPaint);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(this.getClass().getName(), e.getMessage());
        }
    }

    /**
     * Applies the same color to both swipe directions.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.rightBackgroundColor = backgroundColor;
        this.leftBackgroundColor = backgroundColor;
    }

    /**
     * Shown when the row is swiped left; null or empty shows no text.
     */
    public void setRightText(String text) {
        this.rightText = text;
    }

    public void setRightTextColor(int textColor) {
        this.rightTextColor = textColor;
    }

    /**
     * Shown when the row is swiped right; null or empty shows no text.
     */
    public void setLeftText(String text) {
        this.leftText = text;
    }

    public void setLeftTextColor(int textColor) {
        this.leftTextColor = textColor;
    }

    /**
     * Creates the decorator up front. Each setter forwards to it and returns the builder for
     * chaining, and build returns that same instance each time it is called.
     */
    public static class SwipeActionsDecoratorBuilder {
        private SwipeActionsDecorator swipeActionsDecorator;

        public SwipeActionsDecoratorBuilder(Canvas canvas,
                                            RecyclerView recyclerView,
                                            ViewHolder viewHolder,
                                            float dX, float dY,
                                            int actionState,
                                            boolean isCurrentlyActive) {
            swipeActionsDecorator = new SwipeActionsDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        public SwipeActionsDecoratorBuilder setBackgroundColor(int backgroundColor) {
            swipeActionsDecorator.setBackgroundColor(backgroundColor);
            return this;
        }

        public SwipeActionsDecoratorBuilder setRightText(String text) {
            swipeActionsDecorator.setRightText(text);
            return this;
        }

        public SwipeActionsDecoratorBuilder setRightTextColor(int textColor) {
            swipeActionsDecorator.setRightTextColor(textColor);
            return this;
        }


        public SwipeActionsDecoratorBuilder setLeftText(String text) {
            swipeActionsDecorator.setLeftText(text);
            return this;
        }

        public SwipeActionsDecoratorBuilder setLeftTextColor(int textColor) {
            swipeActionsDecorator.setLeftTextColor(textColor);
            return this;
        }

        public SwipeActionsDecorator build() {
            return swipeActionsDecorator;
        }

    }

}
