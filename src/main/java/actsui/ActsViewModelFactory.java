/*
 * Hands the stored repository and date source to every ActsViewModel it creates.
 */
package actsui;

import actsremote.ActsDateSource;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.elrinor.data.ElriNorRepository;
import app.viewmodel.ActsViewModel;

/**
 * Makes the acts screen's ActsViewModel.
 */
public class ActsViewModelFactory implements ViewModelProvider.Factory {

    private final ElriNorRepository repository;
    private final ActsDateSource dateSource;

    public ActsViewModelFactory(ElriNorRepository repository, ActsDateSource dateSource) {
        this.repository = repository;
        this.dateSource = dateSource;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never checked and the cast is unchecked, so a request for another
        // ViewModel class still gets an ActsViewModel and fails only where the caller uses it as
        // that class.
        return (T) new ActsViewModel(repository, dateSource);
    }
}
