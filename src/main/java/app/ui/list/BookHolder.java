/*
 * Fills one row of the shared item layout from a BookItem. Views are looked up once in the
 * constructor. On each bind, render first hides status, number and rank. Then, for each remaining
 * field, it sets the text and shows the view or its container when the value is non-empty, and
 * hides it otherwise. Among the holders built on this layout, this is the only one that can show
 * date and badge.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.model.BookItem;
import ru.zalrenix.mobileportal.R;

public class BookHolder extends BaseItemHolder<BookItem> {

    private final View itemView;
    /**
     * Used only to load the owner label string inside render.
     */
    private final Context context;
    private final TextView subtitleText;
    private final TextView titleText;
    private final TextView detailText;
    private final TextView dateText;
    private final TextView infoText;
    private final TextView ownerText;
    private final TextView notesText;
    private final TextView badgeText;
    private final TextView statusText;
    private final TextView numberText;
    private final TextView rankText;
    private final ConstraintLayout notesContainer;
    private final ConstraintLayout dateContainer;
    private final ConstraintLayout infoContainer;
    private final ConstraintLayout ownerContainer;
    private final ConstraintLayout statusContainer;
    private final ConstraintLayout numberContainer;
    private final ConstraintLayout rankContainer;

    /**
     * All lookups happen here once, so render only sets text and visibility. Every id must exist
     * in the inflated layout, or that field stays null and render throws NullPointerException on
     * it.
     */
    public BookHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = itemView.getContext();
        this.subtitleText = itemView.findViewById(R.id.text_item_subtitle);
        this.titleText = itemView.findViewById(R.id.text_item_title);
        this.detailText = itemView.findViewById(R.id.text_item_detail);
        this.dateText = itemView.findViewById(R.id.text_item_date);
        this.infoText = itemView.findViewById(R.id.text_item_info);
        this.ownerText = itemView.findViewById(R.id.text_item_owner);
        this.notesText = itemView.findViewById(R.id.text_item_notes);
        this.badgeText = itemView.findViewById(R.id.text_item_badge);
        this.statusText = itemView.findViewById(R.id.text_item_status);
        this.numberText = itemView.findViewById(R.id.text_item_number);
        this.rankText = itemView.findViewById(R.id.text_item_rank);
        this.notesContainer = itemView.findViewById(R.id.container_item_notes);
        this.dateContainer = itemView.findViewById(R.id.container_item_date);
        this.infoContainer = itemView.findViewById(R.id.container_item_info);
        this.ownerContainer = itemView.findViewById(R.id.container_item_owner);
        this.statusContainer = itemView.findViewById(R.id.container_item_status);
        this.numberContainer = itemView.findViewById(R.id.container_item_number);
        this.rankContainer = itemView.findViewById(R.id.container_item_rank);
    }

    /**
     * Each field gets an explicit visibility on every call. The holder is recycled across rows,
     * and stale text or a stale VISIBLE state would otherwise leak from an earlier book.
     */
    @Override
    void render(BookItem listItem) {
        // Status, number and rank are never filled for books, so their containers are hidden
        // before the per-field checks.
        statusContainer.setVisibility(View.GONE);
        numberContainer.setVisibility(View.GONE);
        rankContainer.setVisibility(View.GONE);

        // A null title and an empty title are treated alike by TextUtils.isEmpty; both hide the
        // title view.
        if (!TextUtils.isEmpty(listItem.getTitle())) {
            titleText.setText(listItem.getTitle());
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getSubtitle())) {
            subtitleText.setText(listItem.getSubtitle());
            subtitleText.setVisibility(View.VISIBLE);
        } else {
            subtitleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getDetail())) {
            detailText.setText(listItem.getDetail());
            detailText.setVisibility(View.VISIBLE);
        } else {
            detailText.setVisibility(View.GONE);
        }

        // Visibility is switched on dateContainer rather than on dateText, so the whole date
        // container disappears when the date is null or "".
        if (!TextUtils.isEmpty(listItem.getDate())) {
            dateText.setText(listItem.getDate());
            dateContainer.setVisibility(View.VISIBLE);
        } else {
            dateContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getInfo())) {
            infoText.setText(listItem.getInfo());
            infoContainer.setVisibility(View.VISIBLE);
        } else {
            infoContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getOwner())) {
            // One space separates the localized label and the value. For example, label L and
            // owner "X" give "L X".
            ownerText.setText(context.getString(R.string.collaborator) + " " + listItem.getOwner());
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getNotes())) {
            notesText.setText(listItem.getNotes());
            notesContainer.setVisibility(View.VISIBLE);
        } else {
            notesContainer.setVisibility(View.GONE);
        }

        // Badge is toggled on the text view itself, since it has no container. A null or empty
        // badge hides it.
        if (!TextUtils.isEmpty(listItem.getBadge())) {
            badgeText.setText(listItem.getBadge());
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }
}
