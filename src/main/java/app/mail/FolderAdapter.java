/*
 * Shows mail folders as a single-choice list in a RecyclerView and highlights the row at
 * selectedPosition. replaceFolders swaps the whole list. A tap redraws the old and new selected
 * rows around updating selectedPosition and calling the position listener with the folder and its
 * index. applySelection restyles the name on every bind, so a recycled holder never keeps a stale
 * highlight.
 */
package app.mail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.ItemClickListener;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    @NonNull
    private final List<MyMailFolder> folders;

    private ItemClickListener.PositionClickListener<MyMailFolder> listener;
    /**
     * Index of the highlighted folder, starting at the first row. replaceFolders leaves it
     * unchanged, so the same index stays highlighted in the new list.
     */
    private int selectedPosition;

    public FolderAdapter() {
        this.folders = new ArrayList<>();
        this.selectedPosition = 0;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        // Uses the holder's absolute adapter position instead of the position argument, both for
        // the selection test and for the item lookup.
        boolean isSelected = holder.getAbsoluteAdapterPosition() == selectedPosition;

        holder.bind(folders.get(holder.getAbsoluteAdapterPosition()));

        holder.getItemView().setOnClickListener(view -> onFolderClick(holder, view));

        holder.applySelection(isSelected);
    }

    private void onFolderClick(FolderViewHolder holder, View view) {
        // Redraws the previously selected item before moving the selection.
        notifyItemChanged(selectedPosition);

        // The old index is notified before this assignment, otherwise the previous row would not
        // be redrawn without its highlight. Example: tapping row 3 while row 0 is selected rebinds
        // rows 0 and 3.
        selectedPosition = holder.getAbsoluteAdapterPosition();

        // Expects a listener to be set before the first tap.
        listener.onItemClick(
                folders.get(holder.getAbsoluteAdapterPosition()), holder.getAbsoluteAdapterPosition());

        notifyItemChanged(holder.getAbsoluteAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void replaceFolders(@NonNull Collection<MyMailFolder> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
        // A full rebind, since the old and new lists may differ in every row.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener.PositionClickListener<MyMailFolder> listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        private final TextView nameView;

        private final Context context;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.folder_name);
            context = itemView.getContext();
        }

        public void bind(@NonNull MyMailFolder folder) {
            // With an empty display name the text is cleared.
            if (!TextUtils.isEmpty(folder.getDisplayName())) {
                nameView.setText(folder.getDisplayName());
            } else {
                nameView.setText("");
            }
        }

        public void applySelection(boolean isSelected) {

            // The text appearance is applied first and the colour after it, so the explicit colour
            // wins over any colour the style carries.
            nameView.setTextAppearance(isSelected ?
                    R.style.Widget_Mobile_TextView_AppBarTitle :
                    R.style.Widget_Mobile_TextView_ListHeader);

            nameView.setTextColor(
                    context.getColor(isSelected ? R.color.profile_folder_selected : R.color.profile_detail_date)
            );
        }

        public View getItemView() {
            return itemView;
        }
    }
}
