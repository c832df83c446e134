/*
 * Shows banks as a list in a bottom-sheet dialog backed by BankListAdapter. onCreate requests
 * injection and onCreateView inflates the binding. onViewCreated installs a vertical
 * LinearLayoutManager and the adapter, then calls loadBanks, which needs bankUseCase already set.
 * The fetched providers become BankItem values and go to showBanks, which fills the adapter and
 * attaches the stored click listener.
 */
package app.bank;

import app.bankadapter.BankListAdapter;
import app.bankdata.BankUseCase;
import app.bankmodel.BankIconProvider;
import app.binding.RecyclerListBinding2;
import app.common.ItemClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.zalrenix.mobileportal.MyApplication;

public class SbpBankListBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "SbpBankListBottomSheetF";
    private RecyclerListBinding2 binding;
    /**
     * Package-private so SbpBankListBottomSheetFragmentInjector can assign it; loadBanks and
     * showBanks dereference it, so it must be set before onViewCreated.
     */
    BankUseCase bankUseCase;
    private BankListAdapter adapter;
    /**
     * Passed to the adapter only when a non-empty list is shown, so setListener must be called
     * before the banks arrive.
     */
    private ItemClickListener<BankItem> listener;

    private static BankItem toBankItem(BankIconProvider bank) {
        return new BankItem(bank.getTitle(), bank.getLogoUrl(),bank);
    }

    /**
     * Raw List in and out; each element is cast to BankIconProvider, so an element of any other
     * type throws ClassCastException during collect.
     */
    private static List toBankItems(List banks) {
        return (List) banks.stream().map(bank -> (toBankItem((BankIconProvider) bank))).collect(Collectors.toList());
    }

    private static void logLoadError(Throwable t) {
        Log.e(TAG, "showBankListFragment: ", t);
    }

    private static void logBankCount(List banks) {
        Log.d(TAG, "Successfull load banks count: " + banks.size());
    }

    private void loadBanks() {
        // map comes after observeOn, so the BankItem conversion runs on the main thread; errors
        // from the fetch or the conversion both reach logLoadError.
        bankUseCase.getBanks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(SbpBankListBottomSheetFragment::toBankItems)
                .subscribe(this::showBanks, SbpBankListBottomSheetFragment::logLoadError);
    }

    // With no banks to show, only the full bank list is requested and its size logged.
    private void showBanks(@NonNull List<BankItem> banks) {
        // This chain has no observeOn, so logBankCount runs on an io thread, and the adapter keeps
        // whatever it showed before.
        if (banks.isEmpty()) {
            bankUseCase.getAllBanks()
                    .subscribeOn(Schedulers.io())
                    .subscribe(SbpBankListBottomSheetFragment::logBankCount, SbpBankListBottomSheetFragment::logLoadError);
        } else {
            adapter.setItems(banks);
            adapter.setItemClickListener(listener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Assumes the binding's root is itself the RecyclerView; any other root type throws
        // ClassCastException here.
        RecyclerView listView = (RecyclerView) view;
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BankListAdapter();
        listView.setAdapter(adapter);
        loadBanks();
    }

    public void setListener(ItemClickListener<BankItem> listener) {
        this.listener = listener;
    }
}
