package app.common;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * Asks for one line of text. The OK button passes the text to the result listener only when it
 * matches the pattern, else the field shows an error; the listener dismisses the
 * dialog. The default value is shown as a sample in the empty field.
 */
public class InputDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_HINT = "hint";
    private static final String STATE_PATTERN = "pattern";
    private static final String STATE_INPUT_TYPE = "inputType";
    private static final String STATE_DEFAULT_VALUE = "defaultValue";

    private Pattern pattern;
    private int inputType;
    private String defaultValue;
    private OnResultListener onResultListener;

    public interface OnResultListener {
        void onResult(String value);
    }

    public static InputDialogFragment newInstance(String title, String message, String hint) {
        InputDialogFragment fragment = new InputDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_HINT, hint);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * A dialog that the fragment manager recreates, after a rotation, gets its pattern, input type
     * and default value back here; the host sets its result listener again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pattern = Pattern.compile(savedInstanceState.getString(STATE_PATTERN));
            inputType = savedInstanceState.getInt(STATE_INPUT_TYPE);
            defaultValue = savedInstanceState.getString(STATE_DEFAULT_VALUE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATTERN, pattern.pattern());
        outState.putInt(STATE_INPUT_TYPE, inputType);
        outState.putString(STATE_DEFAULT_VALUE, defaultValue);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TextInputLayout inputLayout = new TextInputLayout(requireContext());
        TextInputEditText editText = new TextInputEditText(inputLayout.getContext());
        editText.setInputType(inputType);
        inputLayout.addView(editText);
        inputLayout.setHint(args.getString(ARG_HINT));
        inputLayout.setPlaceholderText(defaultValue);

        FrameLayout container = new FrameLayout(requireContext());
        int padding = (int) DensityUtils.dpToPx(20, requireContext());
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(inputLayout);

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setView(container)
                .setPositiveButton("OK", null)
                .setNegativeButton("Отмена", null)
                .create();
        // The OK button is wired after show, so a wrong value keeps the dialog open.
        dialog.setOnShowListener(d -> {
            Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            ok.setOnClickListener(v -> {
                String value = editText.getText().toString();
                if (!pattern.matcher(value).matches()) {
                    inputLayout.setError("Неверный формат");
                } else {
                    onResultListener.onResult(value);
                }
            });
        });
        return dialog;
    }
}
