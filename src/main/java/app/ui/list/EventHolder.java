/*
 * Fills one row of the shared item layout from an ActTypeFour. All views are found once in the
 * constructor. Each bind runs render, which hides badge, date and number, then shows or hides
 * title, subtitle, status, detail, rank, info, owner and notes according to whether each value is
 * non-empty. The owner text gets a localized label in front, read through the row's Context.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.model.ActTypeFour;
import ru.zalrenix.mobileportal.R;

public class EventHolder extends BaseItemHolder<ActTypeFour> {

    private final View itemView;
    /**
     * Needed only for context.getString when building the owner line.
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
     * Done once per holder so binding stays cheap. The inflated layout must define every id used
     * here, or the matching field is null and render fails with NullPointerException.
     */
    public EventHolder(@NonNull View itemView) {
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
     * Every view that depends on the item is set in both the empty and the non-empty case. Without
     * that, a reused holder would keep showing a field left over from an earlier row.
     */
    @Override
    void render(ActTypeFour listItem) {
        //set default visibility state
        badgeText.setVisibility(View.GONE);
        // This type has no date or number to show, so both containers are hidden on each bind.
        dateContainer.setVisibility(View.GONE);
        numberContainer.setVisibility(View.GONE);

        // null and "" both count as empty for TextUtils.isEmpty, so both hide the title.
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

        // The status text is set on the inner view, but visibility flips on its container, so an
        // empty status hides the whole container. Rank, info, owner and notes below do likewise.
        if (!TextUtils.isEmpty(listItem.getStatus())) {
            statusText.setText(listItem.getStatus());
            statusContainer.setVisibility(View.VISIBLE);
        } else {
            statusContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getDetail())) {
            detailText.setText(listItem.getDetail());
            detailText.setVisibility(View.VISIBLE);
        } else {
            detailText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getRank())) {
            rankText.setText(listItem.getRank());
            rankContainer.setVisibility(View.VISIBLE);
        } else {
            rankContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getInfo())) {
            infoText.setText(listItem.getInfo());
            infoContainer.setVisibility(View.VISIBLE);
        } else {
            infoContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listItem.getOwner())) {
            // The localized label, one space, then the owner value: label L with owner "X" becomes
            // "L X".
            ownerText.setText(context.getString(R.string.collaborator) + " " + listItem.getOwner());
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }

        // Each block reads one field and touches only its own views, so the order of the checks
        // does not change the output.
        if (!TextUtils.isEmpty(listItem.getNotes())) {
            notesText.setText(listItem.getNotes());
            notesContainer.setVisibility(View.VISIBLE);
        } else {
            notesContainer.setVisibility(View.GONE);
        }
    }
}
