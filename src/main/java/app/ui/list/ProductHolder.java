/*
 * Fills one row of the shared item layout from an ActTypeThree. The constructor finds each text
 * view and container once. Each bind calls render, which hides badge, date and number and then
 * checks title, subtitle, status, detail, rank, info, owner and notes in turn. A non-empty value
 * is shown, and an empty one hides its view or container. The owner value is prefixed with a
 * localized label taken from resources via the row's Context.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.model.ActTypeThree;
import ru.zalrenix.mobileportal.R;

public class ProductHolder extends BaseItemHolder<ActTypeThree> {

    private final View itemView;
    /**
     * Held so render can call getString for the owner label.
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
     * One lookup per view, done when the adapter creates the holder. A missing id leaves the field
     * null, and render later throws NullPointerException on it.
     */
    public ProductHolder(@NonNull View itemView) {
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
     * Both branches of each check set a visibility, since RecyclerView reuses this holder and old
     * text or a VISIBLE state would otherwise carry over to the next row.
     */
    @Override
    void render(ActTypeThree listItem) {
        //set default visibility state
        badgeText.setVisibility(View.GONE);
        // This type never fills date or number, so both containers are hidden again on each bind.
        dateContainer.setVisibility(View.GONE);
        numberContainer.setVisibility(View.GONE);

        // TextUtils.isEmpty returns true for null as well as "", so either hides the title.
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

        // The status text goes into the inner view while the container is what gets shown or
        // hidden, so an empty status removes the whole container. Rank, info, owner and notes
        // follow the same pattern.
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
            // The label and the value are separated by one space: label L plus owner "X" reads "L
            // X".
            ownerText.setText(context.getString(R.string.collaborator) + " " + listItem.getOwner());
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }

        // Each block handles one field and its own views, so reordering these checks would not
        // change what is displayed.
        if (!TextUtils.isEmpty(listItem.getNotes())) {
            notesText.setText(listItem.getNotes());
            notesContainer.setVisibility(View.VISIBLE);
        } else {
            notesContainer.setVisibility(View.GONE);
        }
    }
}
