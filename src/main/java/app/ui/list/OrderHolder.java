/*
 * Fills one row of the shared item layout from an ActTypeFive. The constructor looks up all views
 * once. On each bind, render hides badge, notes, date, info, status and rank. It then shows
 * subtitle, detail, owner, title and number only when each value is non-empty. The owner line gets
 * a localized label in front, and the number gets a fixed single-character prefix.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.model.ActTypeFive;
import ru.zalrenix.mobileportal.R;

public class OrderHolder extends BaseItemHolder<ActTypeFive> {

    private final View itemView;
    /**
     * Used by render only to load the owner label string.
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
     * Lookups run once per holder. Every id must exist in the inflated layout, or the field is
     * null and render throws NullPointerException when it reaches it.
     */
    public OrderHolder(@NonNull View itemView) {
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
     * Item-driven views get a visibility in both branches, because a recycled holder would
     * otherwise show text from a previous order row.
     */
    @Override
    void render(ActTypeFive listItem) {
        //set default visibility state
        badgeText.setVisibility(View.GONE);
        // Notes, date, info, status and rank are never filled for this type, so their containers
        // are hidden every time before the field checks.
        notesContainer.setVisibility(View.GONE);
        dateContainer.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.GONE);
        rankContainer.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and "" the same, so either value hides the subtitle.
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

        if (!TextUtils.isEmpty(listItem.getOwner())) {
            // A single space joins the localized label and the owner: label L and owner "X" give
            // "L X".
            ownerText.setText(context.getString(R.string.collaborator) + " " + listItem.getOwner());
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }

        // Title is checked after owner. That order is harmless, because each block touches only
        // its own views.
        if (!TextUtils.isEmpty(listItem.getTitle())) {
            titleText.setText(listItem.getTitle());
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getNumber())) {
            numberText.setText("\u2116" + listItem.getNumber());
            numberContainer.setVisibility(View.VISIBLE);
        } else {
            numberContainer.setVisibility(View.GONE);
        }


    }
}
