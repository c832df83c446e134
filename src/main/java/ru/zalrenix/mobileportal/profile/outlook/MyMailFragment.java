/*
 * Shows one mail message. It first fills the header and the HTML body from the fragment arguments,
 * then asks MailPresenter to load the full message, and showMail redraws everything when the
 * presenter calls back. showMail also marks the message read and passes it back to the presenter,
 * builds the horizontal attachment strip and loads the sender photo. Tapping an attachment does
 * one of three things: it opens the attachment's web link, opens a copy already saved in the
 * public Downloads folder, or queues a download through DownloadManager that sends the stored
 * access token. The presenter is attached in onCreateView, cleared in onDestroyView and disposed
 * in onDestroy.
 */
package ru.zalrenix.mobileportal.profile.outlook;

import app.binding.WebDetailBinding;

import app.mail.AttachmentAdapter;
import app.mail.MailDetailView;
import app.mail.MailPresenter;
import app.di2.ServerAddress;

import app.storage.DataStore;

import app.styles.BaseFragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailAttachment;

/**
 * Implements MailDetailView so the presenter can push the loaded message through showMail and
 * toggle the spinner through showProgress and hideProgress.
 */
public class MyMailFragment extends BaseFragment implements MailDetailView {

    @Inject
    MailPresenter presenter;

    @Inject
    Picasso imageLoader;

    /**
     * Public so MyMailFragmentInjector can assign it. Its access token is sent as the bearer
     * header on attachment downloads.
     */
    @Inject
    public DataStore tokenProvider;

    ProgressBar progressBar;
    WebView webView;

    private String body;
    private String mailId;
    private AttachmentAdapter attachmentAdapter;
    private MyMailAttachment attachment;
    private String from, subject, mailTo;
    WebDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView, because onCreateView calls the presenter
        // straight away.
        MyApplication.getAppComponent().inject(this);

        // The arguments are optional. Without them all five fields stay null, and every later use
        // checks for null or empty, so a null mailId means no load is requested.
        if (getArguments() != null) {
            body = getArguments().getString("body");
            mailId = getArguments().getString("mailId");
            from = getArguments().getString("from");
            subject = getArguments().getString("subject");
            mailTo = getArguments().getString("mail_to");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebDetailBinding.inflate(inflater, container, false);

        View view = binding.getRoot();

        // The view is attached before loadMail is called in onViewCreated, so the presenter has a
        // target for its callbacks.
        presenter.attachDetailView(this);

        webView = view.findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        // The body is shown as static HTML with scripts off. Wide viewport plus overview mode
        // scales wide mail layouts down to the screen width, and pinch zoom works while the
        // on-screen zoom buttons stay hidden.
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);

        progressBar = view.findViewById(R.id.progress);

        if (body != null) {
            // Shows the body passed in the arguments at once, with a null base URL. showMail
            // reloads the WebView when the full message arrives.
            webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Argument values act only as a preview header. showMail overwrites these fields with the
        // loaded values where those are non-empty.
        if (!TextUtils.isEmpty(from)) {
            binding.webDetailSubtitle.setText(from);
        }

        if (!TextUtils.isEmpty(subject)) {
            binding.webUrl.setText(subject);
        }

        if (!TextUtils.isEmpty(mailTo)) {
            binding.webDetailPrefix.setText("кому: " + mailTo);
        }

        // A missing mailId skips the network load, so the screen shows only what came in the
        // arguments.
        if (mailId != null && presenter != null) {
            presenter.loadMail(mailId);
        }
    }

    @Override
    public void onDestroy() {
        // Disposed only when the fragment itself ends. clear in onDestroyView runs each time the
        // view is torn down, which can happen more than once.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }


    @Override
    public void showMail(MyMail mail) {
        // A null message is ignored, and the header from the arguments stays as it is.
        if (mail == null) {
            return;
        }

        if (!TextUtils.isEmpty(mail.getSubject())) {
            binding.webUrl.setText(mail.getSubject());
        } else {
            // An empty subject gets a fixed placeholder label. An empty sender or empty recipients
            // keep their earlier values instead.
            binding.webUrl.setText("(Название отсутствует)");
        }

        if (!TextUtils.isEmpty(mail.getSenderName())) {
            binding.webDetailSubtitle.setText(mail.getSenderName());
        }

        if (!TextUtils.isEmpty(mail.getReceivedDateTime())) {
            try {
                // Joda parses the ISO-style timestamp. If parsing or formatting fails, the
                // exception is swallowed and the time field keeps its previous text.
                DateTime received = DateTime.parse(mail.getReceivedDateTime());
                DateTime currentTime = DateTime.now();
                // With received on day 40 and today on day 41 of the same year, the text is the
                // weekday abbreviation plus HH:mm. With both on the same day, only HH:mm is shown.
                if (received.getDayOfYear() < currentTime.getDayOfYear() && received.getYear() <= currentTime.getYear()) {
                    binding.webTitle.setText(received.toString("E, HH:mm"));
                } else {
                    binding.webTitle.setText(received.toString("HH:mm"));
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        if (!TextUtils.isEmpty(mail.getRecipients())) {
            binding.webDetailPrefix.setText("кому: " + mail.getRecipients());
        }

        if (webView != null && mail.getBody() != null) {
            webView.loadDataWithBaseURL(null, mail.getBody(), "text/html", "utf-8", null);

            // update Dark Mode
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Force-dark follows the system night mode bits. Night mode not set or undefined
                // turns it off, and night mode set turns it on. It is applied only when the
                // installed WebView supports FORCE_DARK.
                switch (getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        WebSettingsCompat.setForceDark(webView.getSettings(),
                                WebSettingsCompat.FORCE_DARK_OFF);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        WebSettingsCompat.setForceDark(webView.getSettings(),
                                WebSettingsCompat.FORCE_DARK_ON);
                        break;
                }
            }
        }


        // The button is made visible only when a web link exists. openLink checks for the link
        // again before acting.
        if (!TextUtils.isEmpty(mail.getWebLink())) {
            binding.webDetailsButton.setVisibility(View.VISIBLE);
        }

        binding.webDetailsButton.setOnClickListener(v -> openLink(mail, v));
        // A new adapter is created on every showMail call, so a repeated callback replaces the
        // attachment list rather than appending to it.
        attachmentAdapter = new AttachmentAdapter();
        attachmentAdapter.setListener(this::openAttachment);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.list.setAdapter(attachmentAdapter);

        // A null or empty attachment list hides the strip entirely.
        if (mail.getAttachments() != null && mail.getAttachments().size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            attachmentAdapter.addAttachments(mail.getAttachments());
        } else {
            binding.list.setVisibility(View.GONE);
        }

        //задаем как прочитанное
        mail.setRead(true);

        //отправить для обновления в списке
        this.presenter.updateMail(mail);

        //загружаем аватар
        imageLoader.load("https://api.portal.example:442/api/v1/account/photo/" + mail.getSender())
                .placeholder(R.drawable.photo_none)
                .into(binding.bannerImage);
    }


    private void downloadAttachment(String filename, String id) {
        // Below API 33 a missing write permission only triggers a request with code 1, and nothing
        // is queued in this call. On API 33 and up the download goes ahead whatever the check
        // returns.
        int permissionWrite = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //запрошенно разрешение
        if (Build.VERSION.SDK_INT < 33 && permissionWrite != PackageManager.PERMISSION_GRANTED) {
            getActivity().requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // The download URL is built from this screen's mailId and the attachment id, then
            // passed through ServerAddress.url.
            String url = ServerAddress.url("https://api.portal.example:442/api/v1/account/mail/" + mailId + "/attachment/" + id);

            DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri imageUri = Uri.parse(url);

            // Saves into the public Downloads folder under filename, which is the same path
            // openAttachment checks. The next tap on that attachment therefore opens the local
            // copy instead of downloading again.
            DownloadManager.Request request = new DownloadManager.Request(imageUri)
                    .setTitle(filename)
                    .addRequestHeader("Authorization", "Bearer " + tokenProvider.getAccessToken())
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                    .setVisibleInDownloadsUi(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            dm.enqueue(request);
        }
    }

    /**
     * Tries a Custom Tab first. If that throws, it falls back to a plain ACTION_VIEW intent, and
     * if that also fails it shows a toast. An empty link does nothing.
     */
    private void openLink(MyMail mail, View view) {
        if (TextUtils.isEmpty(mail.getWebLink())) {
            return;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.getWebLink()));
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            Uri uri = Uri.parse(mail.getWebLink());
            customTabsIntent.launchUrl(requireContext(), uri);
        } catch (Exception e) {
            try {
                startActivity(browserIntent);
            } catch (Exception ex) {
                Toast.makeText(getContext(), "Не удалось открыть браузер.", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * A web link takes priority over downloading. Otherwise a local file name is built from the
     * name, the modification date and the extension.
     */
    private void openAttachment(MyMailAttachment attachment) {
        //ссылка на вложение
        this.attachment = attachment;
        if (!TextUtils.isEmpty(attachment.getWebLink())) {
            openUrl(attachment.getWebLink());
            return;
        }

        //получим имя вложения
        int dot = attachment.getName().lastIndexOf(".");
        // The split is at the last dot. For example, "report.v2.pdf" gives the name "report.v2"
        // and the extension ".pdf", and a name with no dot keeps the whole name with an empty
        // extension.
        String name = dot >= 0 ? attachment.getName().substring(0, dot) : attachment.getName();
        String extension = dot >= 0 ? attachment.getName().substring(dot) : "";

        // Example: name "report", extension ".pdf" and a known modification date give "report
        // dd-MM-yyyy.pdf". With no date the result is "report .pdf", keeping the space.
        String date = TextUtils.isEmpty(attachment.getLastModifiedDateTime()) == false ? DateTime.parse(attachment.getLastModifiedDateTime()).toString("dd-MM-yyyy") : "";

        String filepath = name + ' ' + date + extension;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + filepath);

        // The existence check in Downloads decides between opening the saved copy and starting a
        // new download.
        if(file.exists()) {
            openDownloadedFile(filepath);
        } else {
            //загрузка вложения
            downloadAttachment(filepath, attachment.getId());
        }
    }

    /**
     * Turns the saved file into a content URI through FileProvider, takes the MIME type from the
     * resolver and lets another app view it.
     */
    private void openDownloadedFile(String filepath) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, filepath);

        // This must match the authority of a FileProvider declared for the app. Otherwise
        // getUriForFile throws IllegalArgumentException.
        String authority = "ru.masi.mobileportal.fileprovider";

        Uri uri = FileProvider.getUriForFile(getContext(), authority, file);
        String mime = getContext().getContentResolver().getType(uri);

        Intent openFile = new Intent();
        openFile.setAction(Intent.ACTION_VIEW);
        openFile.setDataAndType(uri, mime);
        // Without this grant the receiving app could not read the content URI.
        openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(openFile);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Приложение для открытия файла не установлено.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть файл.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens an attachment link with a plain ACTION_VIEW intent, without trying a Custom Tab. Any
     * failure ends in a toast.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideProgress() {
        // progressBar is null until onCreateView runs, so a presenter callback before that point
        // does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
