/*
 * Shows a contact list loaded through a presenter and, when a Remote Config flag allows, a button
 * that opens a confirmation dialog and then an external chat page. The presenter is attached in
 * onViewCreated and asked to load, and it reaches back through showProgress, hideProgress and
 * showContacts. It is detached in onDestroyView and destroyed in onDestroy. Contact links and the
 * chat link both open in a Custom Tab first, fall back to an ACTION_VIEW intent, and end with a
 * toast if neither starts; opening the chat logs an analytics event first.
 */
package ru.zalrenix.mobileportal.profile.contactus;

import contacts.ContactUsPresenter;
import contacts.ContactUsView;
import contacts.ContactsAdapter;

import contactitems.ContactItem;

import app.binding.FragmentContactUsBinding;
import app.gradebook.DividerDecoration;
import app.storage.DataStore;
import app.styles.BaseFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class ContactUsFragment extends BaseFragment implements ContactUsView {

    FragmentContactUsBinding binding;
    ContactUsPresenter presenter;
    DataStore userSession;
    FirebaseRemoteConfig remoteConfig;
    FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter and userSession are read in onViewCreated and showChatDialog, so they must be
        // filled before the view is created; injecting here in onCreate keeps that order.
        MyApplication.getAppComponent().inject(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContactUsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the flag the button is GONE, taking no layout space, and the dialog cannot be
        // reached.
        if (remoteConfig.getBoolean("rector_chat_allow")) {
            binding.rectorChatButton.setVisibility(View.VISIBLE);
            binding.rectorChatButton.setOnClickListener(this::showChatDialog);
        } else
            binding.rectorChatButton.setVisibility(View.GONE);

        // Attaching first gives the presenter a view for any progress or contacts callback that
        // loadContacts triggers.
        presenter.attachView(this);
        presenter.loadContacts();
    }

    private void showChatDialog(View view) {
        String role = userSession.getUserRole();
        String title;
        String text;

        // Only the exact strings student and teacher get their own Remote Config text and title;
        // any other role uses the default key.
        switch (role) {
            case "student":
                text = remoteConfig.getString("rector_chat_text_students");
                title = "Уважаемый студент!";
                break;
            case "teacher":
                text = remoteConfig.getString("rector_chat_text_teacher");
                title = "Уважаемый преподаватель!";
                break;
            default:
                text = remoteConfig.getString("rector_chat_text_default");
                title = "Диалог с Ректором?";
                break;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(text);

        // Cancel only dismisses; the positive button goes through confirmChatStart to
        // openRectorChat, which logs and then opens the link.
        builder.setNegativeButton("отмена", (ContactUsFragment::dismissDialog));
        builder.setPositiveButton("начать диалог", this::confirmChatStart);

        builder.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmChatStart(DialogInterface dialog, int which) {
        openRectorChat();
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the placeholder's space in the layout, and stopping the shimmer ends its
        // animation while it is hidden.
        binding.progressView.setVisibility(View.INVISIBLE);
        binding.progressView.stopShimmer();
    }

    @Override
    public void showProgress() {
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressView.startShimmer();
    }

    @Override
    public void showContacts(List<ContactItem> contactItemList) {
        // Each call builds a fresh adapter for the given list; tapping a row passes that item's
        // URL to openUrl.
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.setItems(contactItemList);
        adapter.setOnItemClickListener(this::openChatLink);
        // drawable resource used as the list divider
        DividerDecoration divider = new DividerDecoration(getContext(), R.drawable.contacts_divider);

        binding.contactsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contactsList.setAdapter(adapter);
        binding.contactsList.addItemDecoration(divider);
        binding.contactsList.setVisibility(View.VISIBLE);
    }

    private void openChatLink(ContactItem contactItem) {
        openUrl(contactItem.getUrl());
    }

    private void openUrl(String uri) {
        // Открываем внешнюю ссылку
        Intent web_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The ACTION_VIEW intent is started only if the Custom Tab launch throws, and the toast is
        // shown only if that start throws too, so neither failure escapes this method.
        try {
            // Пытаемся открыть ссылку средствами Androidx Custom Tabs
            new CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(uri));
        } catch (Exception e) {
            // Если не вышло, запускаем её в браузере
            try {
                startActivity(web_intent);
            } catch (Exception er) {
                Toast.makeText(getContext(), "Не удалось открыть браузер.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openRectorChat() {
        // Logging comes before the launch, so the event is recorded even when no browser can open
        // the page.
        logChatStart();

        String url = remoteConfig.getString("rector_chat_url");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            new CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url));
        } catch (Exception e) {
            try {
                startActivity(intent);
            } catch (Exception er) {
                Toast.makeText(getContext(), "Не удалось открыть браузер.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void logChatStart() {
        Bundle bundle = new Bundle();

        bundle.putString("action", "start_chat");
        // The email entry is added only when a username exists, and nothing is logged if analytics
        // was not obtained.
        if (userSession.getUsername() != null)
            bundle.putString("email", userSession.getUsername());

        if (analytics != null)
            analytics.logEvent("start_rector_chat", bundle);
    }

    @Override
    public void onDestroyView() {
        // Detached here because the view goes away while the fragment may live on; destroy is left
        // to onDestroy.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
