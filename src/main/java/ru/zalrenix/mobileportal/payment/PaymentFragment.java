/*
 * Drives a payment form for one order: an amount field, an email field, optional extra items whose
 * prices change the amount, a list of payment options and a pay button. onCreate injects
 * dependencies and reads the order id. onCreateView attaches the presenter and installs the button
 * and text listeners before any text is set. onViewCreated either asks the presenter to load the
 * order or rebinds a cached invoice through showBalance. The presenter calls back through the
 * PaymentDetailsView methods, and the shared fields amount, email, selectedMethod and invoice feed
 * the payment request and the navigation to the next screen.
 */
package ru.zalrenix.mobileportal.payment;

import app.bank.BankItem;
import app.bank.SbpBankListBottomSheetFragment;
import app.binding.InputFormScreenBinding;
import common.AmountFormatter;
import app.common.TopSmoothScroller;
import app.storage.DataStore;
import app.styles.BaseFragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Optional;

import payment.PaymentDetailsPresenter;
import payment.PaymentDetailsView;
import payment.PaymentFragmentArgs;
import payment.UserPreferences;

import entity.PaymentMethodEntity;

import text.TextHelper;

import ui.list.OptionAdapter;
import ui.list.ProgressItemAdapter;

import model.ItemGroup;
import model.PaymentOption;
import model.SelectableItem;

import org.joda.time.DateTime;
import status.PaymentStatus;

import process.PaymentProcessFragmentArgs;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.paymentProcess.PaymentProcessStatusFragmentArgs;

/**
 * Presenter callbacks arrive through the PaymentDetailsView overrides: showBalance,
 * showTransactions, showPaymentStatus, showContract, loading and error.
 */
public class PaymentFragment extends BaseFragment implements PaymentDetailsView {
    /**
     * Seeded with the session username in onCreateView and replaced only when the email watcher
     * sees a valid address, so invalid input leaves the last valid value.
     */
    private String email;
    /**
     * Taken from navigation arguments; a non-null id with no cached invoice makes onViewCreated
     * request the order.
     */
    private String orderId;
    private InputFormScreenBinding binding;
    /**
     * Running total in rubles, reparsed by the amount watcher on each edit and adjusted by
     * addAmount and subtractAmount; converted to minor units only when paying.
     */
    private Double amount = 0.0;
    private OptionAdapter methodAdapter;
    private FirebaseAnalytics analytics;
    /**
     * Kept across view recreation, so onViewCreated can rebind it without another load.
     */
    private ItemGroup invoice;
    /**
     * Null until showTransactions picks a default or the user chooses; onPayClick and
     * showPaymentStatus call getType on it.
     */
    private PaymentOption selectedMethod;

    /**
     * Package-visible so PaymentFragmentInjector can assign it; its username prefills the email
     * field.
     */
    DataStore userSession;

    /**
     * Attached in onCreateView, stopped in onDestroyView and destroyed in onDestroy.
     */
    PaymentDetailsPresenter presenter;

    UserPreferences router;

    /**
     * Logs the analytics event before telling the presenter which option is chosen and creating
     * the payment; with no presenter the click does nothing.
     */
    private void onPayClick(View view) {
        if (presenter != null) {
            logBeginCheckout();
            presenter.selectOption(selectedMethod);
            // amount in minor currency units
            long amt = Math.round(this.amount * 100);
            // For example, an amount of 1500.5 is sent as 150050; rounding to the nearest kopeck
            // keeps 1024.1 (102409.99999999999 after multiplying by 100) at 102410.
            presenter.createPayment(invoice.getProduct(), email, amt, selectedMethod.getType().toString());
        }
    }

    /**
     * A bank-requiring option opens the bank sheet, whose choice then replaces selectedMethod with
     * a new SBP option built in createSbpPayment.
     */
    private void onMethodSelected(PaymentOption o) {
        selectedMethod = o;
        updatePayButton();
        if (o.isBankRequired()) {
            this.showSbpBankDialog();
        }
    }

    /**
     * Animates optionsList to the given position with TopSmoothScroller; nothing happens while the
     * list has no layout manager.
     */
    private void smoothScrollToPosition(int position) {
        RecyclerView.LayoutManager manager = binding.includedPanel.optionsList.getLayoutManager();
        if (manager != null) {
            RecyclerView.SmoothScroller scroller = new TopSmoothScroller(binding.includedPanel.optionsList.getContext());
            scroller.setTargetPosition(position);
            manager.startSmoothScroll(scroller);
        }
    }

    /**
     * The payment option is built and selected before the sheet is dismissed.
     */
    private void onSbpBankChosen(SbpBankListBottomSheetFragment sheet, BankItem b) {
        this.createSbpPayment(b);
        sheet.dismiss();
    }

    /**
     * Reads invoice, so it must run after showBalance has stored it; item price and event value
     * both carry the current amount.
     */
    private void logBeginCheckout() {
        Bundle b = new Bundle();
        Bundle[] items = {b};
        b.putString(FirebaseAnalytics.Param.ITEM_ID, invoice.getProduct().getNomenclatureCode());
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "обучение");
        b.putString(FirebaseAnalytics.Param.ITEM_BRAND, invoice.getProduct().getGlobalLearnOrganisation());
        b.putDouble(FirebaseAnalytics.Param.PRICE, amount);
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, invoice.getProduct().getType());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CURRENCY, "RUB");
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount);
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
    }

    /**
     * Clamps at zero instead of going negative, e.g. 300 minus 500 gives 0.0, not -200.0.
     */
    private void subtractAmount(Double amount) {
        if (this.amount < amount) {
            this.amount = 0.0;
        } else {
            this.amount -= amount;
        }
        // Rewriting the field also fires the amount watcher, which reparses the shown text.
        binding.nameInput.setText(String.format("%s ₽", AmountFormatter.format(this.amount)));
    }

    /**
     * For example 1000.0 plus an item priced 250.0 gives 1250.0, shown as the formatted number
     * followed by " ₽".
     */
    private void addAmount(Double amount) {
        this.amount += amount;
        binding.nameInput.setText(String.format("%s ₽", AmountFormatter.format(this.amount)));
    }

    /**
     * The new option carries the bank, the current time in milliseconds and a method entity
     * holding the bank code, which showPaymentStatus later passes on.
     */
    private void createSbpPayment(BankItem b) {
        PaymentOption o = new PaymentOption(b.getTitle(), false,
                b.getBank(),
                PaymentOption.PaymentOptionType.sbp,
                DateTime.now().getMillis(),
                new PaymentMethodEntity(b.getBank().getCode())
        );
        presenter.selectOption(o);
        selectedMethod = o;
        updatePayButton();
        // Posting defers the scroll until queued layout work on the list has run.
        binding.recyclerView.post(this::scrollListToTop);
    }

    private void setupClickListeners() {
        binding.saveButton.setOnClickListener(this::onPayClick);
    }

    /**
     * Reparses the amount on each edit, reverts edits that contain a minus sign, re-renders the
     * value with the currency suffix and restores the cursor.
     */
    private void setupAmountWatcher() {
        binding.nameInput.addTextChangedListener(new TextWatcher() {

            // Text as it was just before the current edit, used for reverting and for cursor
            // arithmetic.
            String cached;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cached = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int originalSelection = binding.nameInput.getSelectionStart();
                // With no cursor reported the edit is left untouched and amount is not reparsed.
                if (originalSelection < 0)
                    return;

                // Detached so the setText calls below don't re-enter this watcher; both try blocks
                // catch Exception, so the re-add at the end is reached after a failed parse or
                // format.
                binding.nameInput.removeTextChangedListener(this);
                // Any minus sign reverts the whole edit to the previous text, so typing can't make
                // the amount negative.
                if (s.toString().contains("-")) {
                    binding.nameInput.setText(cached);
                }

                String amountText = binding.nameInput.getText().toString();
                try {
                    // If parsing throws, the assignment never happens and amount keeps its
                    // previous value, which the formatting step below writes back into the field.
                    amount = AmountFormatter.parse(amountText);
                    if (amount > 0.0) {
                        binding.nameLayout.setError(null);
                        // A positive amount enables the button only when the email field also
                        // holds a valid address.
                        binding.saveButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(binding.passwordInput.getText().toString()).matches());
                    } else {
                        binding.nameLayout.setError("Введите сумму оплаты");
                        binding.saveButton.setEnabled(false);
                    }
                } catch (Exception ex) {
                    binding.nameLayout.setError("Недопустимая сумма");
                    binding.saveButton.setEnabled(false);
                }
                try {
                    binding.nameInput.setText(String.format("%s ₽", AmountFormatter.format(amount)));
                    // keep the cursor in place after reformatting, before the currency suffix
                    if (originalSelection >= cached.length() - 2) {
                        // A cursor at or past the last two characters of the old text sits in the
                        // two-character " ₽" suffix, so it moves to just before the suffix.
                        binding.nameInput.setSelection(binding.nameInput.getText().toString().length() - 2);
                    } else {
                        // Otherwise the cursor shifts by how many spaces the new text gained or
                        // lost; e.g. cursor 3, one space before and two after gives 4.
                        int offset = TextHelper.countOccurrences(binding.nameInput.getText(), " ")
                                - TextHelper.countOccurrences(cached, " ");
                        binding.nameInput.setSelection(originalSelection + offset);
                    }
                } catch (Exception e) {
                    Log.e("ProfileFragment", "afterTextChanged: ", e);
                    binding.saveButton.setEnabled(false);
                }
                binding.nameInput.addTextChangedListener(this);


            }
        });
    }
    /**
     * On a valid address it records email and enables the button; otherwise it shows an error,
     * disables the button and keeps the last valid email.
     */
    private void setupEmailWatcher() {
        binding.passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    binding.passwordLayout.setError(null);
                    binding.saveButton.setEnabled(true);
                    email = s.toString();
                } else {
                    binding.passwordLayout.setError("Недопустимая почта");
                    binding.saveButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Only wires the listener; options arrive later via showTransactions, and setupAdapter must
     * run first because it creates methodAdapter.
     */
    private void loadPaymentMethods() {
        methodAdapter.setListener(this::onMethodSelected);
    }

    /**
     * Empty note, discount and footer texts hide their sections instead of showing blanks.
     */
    private void bindInvoice(ItemGroup data) {
        binding.includedPanel.placeholder.setVisibility(View.GONE);
        binding.includedPanel.titleText.setText(data.getTitle());
        binding.includedPanel.subtitleText.setText(data.getSubtitle());
        binding.includedPanel.hintText.setText(data.getHint());
        if (TextUtils.isEmpty(data.getNote())) {
            binding.includedPanel.noteLayout.setVisibility(View.GONE);
        } else {
            binding.includedPanel.noteLayout.setVisibility(View.VISIBLE);
            binding.includedPanel.noteText.setText(data.getNote());
        }
        // Setting this text fires the amount watcher, which, when the field reports a cursor,
        // parses it into amount.
        binding.nameInput.setText(String.format("%s ₽", data.getAmount()));

        if (TextUtils.isEmpty(data.getDiscountText())) {
            binding.includedPanel.discountLayout.setVisibility(View.GONE);
        } else {
            binding.includedPanel.discountText.setText(data.getDiscountText());
            binding.includedPanel.totalText.setText(String.format("%s ₽", data.getAmount()));
            binding.includedPanel.discountLayout.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(data.getFooter())) {
            binding.includedPanel.footerLayout.setVisibility(View.GONE);
        } else {
            binding.includedPanel.footerText.setText(data.getFooter());
            binding.includedPanel.footerLayout.setVisibility(View.VISIBLE);
        }
        // Each bind makes a fresh adapter; toggling an item adds or removes its price through
        // applyBankChoice.
        if (data.getItems() != null) {
            binding.includedPanel.optionsLayout.setVisibility(View.VISIBLE);
            ProgressItemAdapter adapter = new ProgressItemAdapter();
            binding.includedPanel.optionsList.setAdapter(adapter);
            adapter.setItems(data.getItems());
            adapter.setListener(this::applyBankChoice);

            // The first preselected item is scrolled to after layout, found by indexOf on the same
            // list.
            Optional<SelectableItem> selected = data.getItems().stream().filter(SelectableItem::isSelected).findFirst();
            if (selected.isPresent()) {
                int position = data.getItems().indexOf(selected.get());
                binding.includedPanel.optionsList.post(() -> smoothScrollToPosition(position));
            }
        } else {
            binding.includedPanel.optionsLayout.setVisibility(View.GONE);
            binding.includedPanel.optionsList.setAdapter(null);
        }
        // Prefilling fires the email watcher, which validates the address and sets the button
        // state.
        binding.passwordInput.setText(userSession.getUsername());
    }

    /**
     * Restores the plain look after an SBP option was shown, clearing the SBP icon.
     */
    private void showCardButton() {
        binding.saveButton.setIcon(null);
        ColorStateList primaryColor = ContextCompat.getColorStateList(requireContext(), R.color.button_primary_background);
        binding.saveButton.setBackgroundTintList(primaryColor);
        binding.saveButton.setText(getString(R.string.button_text_process));
        ColorStateList secondaryColor = ContextCompat.getColorStateList(requireContext(), R.color.button_dependent_text);
        binding.saveButton.setTextColor(secondaryColor);
    }

    private void showSbpButton() {
        binding.saveButton.setIconResource(R.drawable.sbp_logo_order);
        ColorStateList sbpBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.button_sbp_background);
        binding.saveButton.setBackgroundTintList(sbpBackgroundColor);
        binding.saveButton.setText(getString(R.string.button_text_process_sbp));
        ColorStateList sbpTextColor = ContextCompat.getColorStateList(requireContext(), R.color.button_dependent_text_accent);
        binding.saveButton.setTextColor(sbpTextColor);
    }

    private void showSbpBankDialog() {
        SbpBankListBottomSheetFragment sheet = new SbpBankListBottomSheetFragment();
        // The listener captures the sheet so it can dismiss it once a bank is chosen.
        sheet.setListener(bank -> this.onSbpBankChosen(sheet, bank));
        sheet.show(getParentFragmentManager(), "sbp_tag");
    }

    /**
     * A selected item adds its price and a deselected one subtracts it, clamped at zero by
     * subtractAmount.
     */
    private void applyBankChoice(SelectableItem item) {
        if (item.isSelected()) {
            addAmount(item.getPrice());
        } else {
            subtractAmount(item.getPrice());
        }
    }

    private void updatePayButton() {
        // With nothing selected the button keeps its current look.
        if (selectedMethod != null) {
            if (selectedMethod.getType() == PaymentOption.PaymentOptionType.sbp) {
                showSbpButton();
            } else {
                showCardButton();
            }
        }
    }

    /**
     * A new adapter replaces the old one on every showBalance, so loadPaymentMethods must set its
     * listener again.
     */
    private void setupAdapter() {
        methodAdapter = new OptionAdapter();
        binding.recyclerView.setAdapter(methodAdapter);
    }

    private void scrollListToTop() {
        RecyclerView.LayoutManager manager = binding.recyclerView.getLayoutManager();
        if (manager != null) {
            RecyclerView.SmoothScroller scroller = new TopSmoothScroller(binding.recyclerView.getContext());
            scroller.setTargetPosition(0);
            manager.startSmoothScroll(scroller);
        }
    }

    @Override
    public void showContract(String contract) {
        // The status screen receives "fail" as its required argument and the contract text as its
        // message.
        PaymentProcessStatusFragmentArgs.PaymentProcessStatusFragmentArgsBuilder builder =
                new PaymentProcessStatusFragmentArgs.PaymentProcessStatusFragmentArgsBuilder("fail");
        builder.setMessage(contract);
        Bundle bundle = builder.build().toBundle();
        Navigation.findNavController(requireView()).navigate(R.id.action_paymentFragment_to_paymentProcessStatusFragment, bundle);
    }

    @Override
    public void showTransactions(List<PaymentOption> options) {
        // The first option becomes the default only when nothing is chosen yet, so a user choice
        // or SBP bank survives a reload; an empty list leaves it null.
        if (!options.isEmpty() && selectedMethod == null) {
            selectedMethod = options.get(0);
            updatePayButton();
        }
        methodAdapter.setOptions(options);
    }

    @Override
    public void showPaymentStatus(PaymentStatus status) {
        // Passes the order id and description from the status plus the selected option's type and
        // its method code, or null when it has no method entity.
        PaymentProcessFragmentArgs args = new PaymentProcessFragmentArgs
                .PaymentProcessFragmentArgsBuilder(status.getOrderId(), status.getDescription(), selectedMethod.getType().toString(),
                selectedMethod.getMethodEntity() != null ? selectedMethod.getMethodEntity().getCode() : null)
                .build();
        Navigation.findNavController(requireView()).navigate(R.id.action_paymentFragment_to_paymentProcessFragment, args.toBundle());
    }

    @Override
    public void showLoading() {
        binding.card4.setVisibility(View.VISIBLE);
        binding.saveButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        binding.card4.setVisibility(View.GONE);
        binding.saveButton.setEnabled(true);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because every later callback uses presenter and userSession.
        MyApplication.getAppComponent().inject(this);

        analytics = FirebaseAnalytics.getInstance(requireContext());
        if (getArguments() != null) {
            PaymentFragmentArgs args = PaymentFragmentArgs.fromBundle(getArguments());
            orderId = args.getObjectId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners are installed here, before onViewCreated binds any text, so the bound values
        // pass through the watchers.
        binding = InputFormScreenBinding.inflate(inflater, container, false);

        presenter.attachView(this);
        email = userSession.getUsername();

        setupClickListeners();
        setupAmountWatcher();
        setupEmailWatcher();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view reuses the cached invoice instead of loading the order again.
        if (orderId != null && invoice == null) {
            presenter.loadOrder(orderId);
        } else {
            showBalance(invoice);
        }
    }

    @Override
    public void showBalance(ItemGroup vo) {
        // Order matters: the adapter must exist before its listener is set, and binding runs
        // before the product is requested.
        invoice = vo;
        setupAdapter();
        loadPaymentMethods();
        bindInvoice(vo);
        presenter.loadProduct(vo.getProduct().getUuid());
    }
}
